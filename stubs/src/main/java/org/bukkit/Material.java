// Stand-in for the Bukkit API: block and item types.
package org.bukkit;

import java.util.Locale;

import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Directional;

public enum Material {
    AIR, STONE, ANVIL, CHIPPED_ANVIL, DAMAGED_ANVIL, IRON_INGOT, GOLD_INGOT;

    /** The material of that name in any case, with or without "minecraft:", or null when none has it. */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase(Locale.ROOT).replaceFirst("^MINECRAFT:", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** New block data of this material: directional for the anvils. */
    public BlockData createBlockData() {
        return name().endsWith("ANVIL") ? new Directional(this) : () -> this;
    }
}
