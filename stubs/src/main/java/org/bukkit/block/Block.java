// Stand-in for the Bukkit API: the block at one position of a world; components are named as Bukkit's getters.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public record Block(World world, int getX, int getY, int getZ) {

    public Material getType() {
        return getBlockData().getMaterial();
    }

    public BlockData getBlockData() {
        return world.getBlockData(getX, getY, getZ);
    }
}
