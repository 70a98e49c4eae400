// Stand-in for the Bukkit API: a player clicking with one hand; components are named as Bukkit's getters.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;

/**
 * Cancel state is fixed at creation; Bukkit lets handlers call setCancelled.
 */
public record PlayerInteractEvent(Player getPlayer, Action getAction, Block getClickedBlock, EquipmentSlot getHand, boolean isCancelled) {
}
