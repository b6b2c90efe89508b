/*
 * Passes a violation's player and hack name to PlayerSnapshot.runActions.
 */
package nope;

final class PunishmentManager {
    static void punish(Violation v) {
        PlayerSnapshot.runActions(new ActionContext(v.player, v.hackName));
    }
}
