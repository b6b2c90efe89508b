/*
 * Callback handed to Npc.show; KillAura uses it to record a player's first-hit entries.
 */
package nope;

public interface NpcCallback {
    /** Called by the bot once it is shown. */
    void done(Npc npc);
}
