// Stand-in for the Bukkit API (stubs/): a YAML file's values, read by dotted paths.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Object root;

    /**
     * Loads on construction; Bukkit's FileConfiguration is abstract and filled through load or
     * YamlConfiguration.
     */
    public FileConfiguration(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            root = new Yaml().load(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public long getLong(String path) { return get(path) instanceof Number n ? n.longValue() : 0; }
    public int getInt(String path) { return (int) getLong(path); }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }
}
