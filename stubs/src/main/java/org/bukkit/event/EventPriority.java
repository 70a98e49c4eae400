// Stand-in for the Bukkit API: handler priorities, called lowest first.
package org.bukkit.event;

public enum EventPriority { LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR }
