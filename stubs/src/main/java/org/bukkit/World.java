// Stand-in for the Bukkit API: a world's blocks and the sounds played in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;

public class World {
    private final Map<String, BlockData> blocks = new HashMap<>();
    /** Each sound played, as "SOUND at x,y,z". */
    public final List<String> sounds = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    /** The data of the block at that position: AIR where nothing was set. */
    public BlockData getBlockData(int x, int y, int z) {
        // Gives the stored object, so editing it edits the world; Bukkit gives a copy.
        return blocks.getOrDefault(new Location(this, x, y, z).toBlockString(), Material.AIR.createBlockData());
    }

    public void setBlockData(Location location, BlockData data) {
        blocks.put(location.toBlockString(), data);
    }

    public void playSound(Location location, Sound sound, SoundCategory category, float volume, float pitch) {
        sounds.add(sound + " at " + location.toBlockString());
    }
}
