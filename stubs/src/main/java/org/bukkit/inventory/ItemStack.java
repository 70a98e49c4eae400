// Stand-in for the Bukkit API: a stack of items.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private Material type;
    private int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        setAmount(amount);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    /** Sets the amount; 0 or less empties the stack. */
    public void setAmount(int amount) {
        this.amount = Math.max(amount, 0);
        if (amount <= 0) {
            type = Material.AIR;
        }
    }
}
