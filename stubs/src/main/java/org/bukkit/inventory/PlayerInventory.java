// Stand-in for the Bukkit API: a player's inventory, main hand only.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private ItemStack mainHand = new ItemStack(Material.AIR, 0);

    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        mainHand = item;
    }
}
