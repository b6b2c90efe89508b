// Stand-in for the Bukkit API (stubs/): a plug-in's base; its config is plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    File configFile;
    private FileConfiguration config;

    public void onEnable() {}

    /** Copies the config.yml resource there unless an admin's copy is there already. */
    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                Files.copy(in, configFile.toPath());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Reads only the file; Bukkit also falls back to the bundled config.yml for missing
            // keys.
            config = new FileConfiguration(configFile);
        }
        return config;
    }
}
