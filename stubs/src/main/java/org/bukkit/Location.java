// Stand-in for the Bukkit API: a position in a world.
package org.bukkit;

public record Location(World getWorld, double x, double y, double z) {

    /** The block coordinates, as "x,y,z". */
    public String toBlockString() {
        return (int) Math.floor(x) + "," + (int) Math.floor(y) + "," + (int) Math.floor(z);
    }
}
