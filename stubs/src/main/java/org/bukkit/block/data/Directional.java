// Stand-in for the Bukkit API: block data that faces one way.
package org.bukkit.block.data;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class Directional implements BlockData {
    private final Material material;
    private BlockFace facing = BlockFace.NORTH;

    public Directional(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }

    public BlockFace getFacing() {
        return facing;
    }

    public void setFacing(BlockFace facing) {
        this.facing = facing;
    }
}
