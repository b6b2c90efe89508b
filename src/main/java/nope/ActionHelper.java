/*
 * A single static guard over ActionContext; it returns quietly when both names are present and
 * otherwise throws, so a caller's later steps never run.
 */
package nope;

final class ActionHelper {
    /** Refuses a context whose player or hack name is null or empty, before any command runs. */
    static void check(ActionContext info) {
        // Each name is tested for null before isEmpty, so a null never reaches the method call.
        if (info.playerName == null || info.playerName.isEmpty()
                || info.hackName == null || info.hackName.isEmpty()) {
            throw new IllegalArgumentException("An action needs a player and a hack name");
        }
    }
}
