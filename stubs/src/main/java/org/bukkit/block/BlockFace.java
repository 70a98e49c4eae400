// Stand-in for the Bukkit API: block faces.
package org.bukkit.block;

public enum BlockFace { NORTH, EAST, SOUTH, WEST }
