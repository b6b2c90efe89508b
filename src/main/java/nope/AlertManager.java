/*
 * Builds one alert line from a violation and sends it to every online player holding the alerts
 * permission.
 */
package nope;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

final class AlertManager {
    /** Tells each online player holding anticheat.alerts of the violation. */
    static void alert(Violation v) {
        // With value "hit the bot 8 times" and chance 2, this gives the alert line the kill aura
        // test expects.
        String message = Tags.TAG + " " + v.player + " failed " + v.hackName + ": " + v.value
                + " (level " + v.chance + ")";
        for (Player staff : Bukkit.getOnlinePlayers()) {
            if (staff.hasPermission("anticheat.alerts")) {
                staff.sendMessage(message);
            }
        }
    }
}
