// Stand-in for the Bukkit API: the values read from a YAML file.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<String, Object> values) {

    /** The value as text, or null when the key is missing. */
    public String getString(String key) {
        // Top-level keys only; Bukkit also reads dotted paths into nested sections.
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    /** The value as a whole number, or 0 when the key is missing or not a number. */
    public int getInt(String key) {
        return values.get(key) instanceof Number number ? number.intValue() : 0;
    }
}
