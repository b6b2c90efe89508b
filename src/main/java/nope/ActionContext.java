/*
 * Holds the fixed player and hack names handed to a punishment's actions, built by
 * PunishmentManager from a violation.
 */
package nope;

/**
 * The player and hack that a punishment's actions are run for.
 */
public final class ActionContext {
    public final String playerName;
    public final String hackName;

    public ActionContext(String playerName, String hackName) {
        this.playerName = playerName;
        this.hackName = hackName;
    }
}
