/*
 * Static shortcuts to Main's instance and config, usable only after Main.onEnable stores the
 * instance.
 */
package nope;

import org.bukkit.configuration.file.FileConfiguration;

final class AntiCheat {
    static Main getPlugin() {
        return Main.getPlugin();
    }

    static FileConfiguration getConfig() {
        return Main.getPlugin().getConfig();
    }
}
