// Stand-in for the Bukkit API: a block's material and state.
package org.bukkit.block.data;

import org.bukkit.Material;

public interface BlockData {
    Material getMaterial();
}
