// Stand-in for the Bukkit API: sound categories.
package org.bukkit;

public enum SoundCategory { AMBIENT }
