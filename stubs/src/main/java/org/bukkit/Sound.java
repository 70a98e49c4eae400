// Stand-in for the Bukkit API: sounds.
package org.bukkit;

public enum Sound { ENTITY_IRON_GOLEM_REPAIR }
