package net.velbevo.anvil_repair;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Directional;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

/**
 * Repairs a chipped or damaged anvil by one stage per right-click with the configured item.
 */
public class EventListener implements Listener {
    private static FileConfiguration CONFIG;

    public EventListener(FileConfiguration config){
        // The field is static, so the config given to the most recently built listener is used by
        // every instance.
        CONFIG = config;
    }

    /**
     * Event listener that handles when a player right-clicks an anvil block.
     *
     * @param event the event object representing the player interacting with a block
     *
     * This event is handled only if the action performed is right-clicking on a block
     * and the event is fired for the main hand, which holds the repair item.
     * The purpose of this code is to handle repairing anvils ("chipped and damaged") by using
     * the configured repair item (iron ingot by default) and to update the anvil's material accordingly.
     * If the config's 'usageCost' is > 1, then it also checks that the player has enough
     * items in their hand for repair
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onAnvilBlockClick(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        // Only the main-hand event goes on: opening the anvil uses up the click for the off hand.
        if (event.getHand() != EquipmentSlot.HAND) {
            return;
        }

        Block clickedBlock = event.getClickedBlock();
        Player player = event.getPlayer();
        if (clickedBlock == null) {
            return;
        }
        Material clickedBlockMaterial = clickedBlock.getType();
        if (clickedBlockMaterial != Material.CHIPPED_ANVIL && clickedBlockMaterial != Material.DAMAGED_ANVIL) {
            return;
        }


        BlockFace clickedBlockFace = getAnvilFacing(clickedBlock);
        // A fresh Location with the block's integer coordinates, in the player's world, is used
        // for the rewrite and the sound.
        Location location = new Location(player.getWorld(), clickedBlock.getX(), clickedBlock.getY(), clickedBlock.getZ());

        ItemStack itemInMainHand = player.getInventory().getItemInMainHand();
        // A missing key falls back to iron ingot. An unknown name makes matchMaterial return null,
        // which no held item's type equals.
        Material repairItem = CONFIG.getString("repairItem") != null ? Material.matchMaterial(CONFIG.getString("repairItem")) : Material.IRON_INGOT;
        // A missing key reads as 0.
        int usageCost = CONFIG.getInt("usageCost");

        // A player holding too few of the repair item gets the message. A cost of 1 or less skips it.
        if (usageCost > 1 && itemInMainHand.getType() == repairItem && itemInMainHand.getAmount() < usageCost) {
            ActionBarMessageUtil.sendActionBar(player,CONFIG.getString("lessUsageCostMessage").replace("{count}", String.valueOf(usageCost)));
            return;
        }
        if (itemInMainHand.getType() == repairItem) {
            Material newMaterial = null;
            // Damaged becomes chipped, and chipped becomes a full anvil. A full anvil was filtered
            // out above.
            if (clickedBlockMaterial == Material.DAMAGED_ANVIL) {
                newMaterial = Material.CHIPPED_ANVIL;
            } else if (clickedBlockMaterial == Material.CHIPPED_ANVIL) {
                newMaterial = Material.ANVIL;
            }
            if (newMaterial != null) {
                setNewAnvilState(newMaterial, location, clickedBlockFace);
                if (player.getGameMode() != GameMode.CREATIVE) {
                    // Creative players keep their items. In Bukkit, an amount of 0 or less empties
                    // the stack.
                    itemInMainHand.setAmount(itemInMainHand.getAmount() - usageCost);
                }
            }
        }
    }

    /**
     * This method takes a Block as input and returns the BlockFace that the anvil is facing.
     *
     * @param block The Block object representing the anvil.
     * @return The BlockFace the anvil is facing, or BlockFace.NORTH if the block data is not an instance of Directional.
     */
    private static BlockFace getAnvilFacing(Block block) {
        BlockData blockData = block.getBlockData();


        if (blockData instanceof Directional directional) {
            return directional.getFacing();
        } else {
            // NORTH is the fallback for block data that has no facing.
            return BlockFace.NORTH;
        }
    }

    /**
     * Sets the new state of an anvil block at a given location.
     *
     * @param newAnvilMaterial The new material for the anvil block.
     * @param location         The location of the anvil block.
     * @param facingDirection  The direction the anvil block should face.
     */
    private static void setNewAnvilState(Material newAnvilMaterial, Location location, BlockFace facingDirection) {
        World world = location.getWorld();
        // New block data is built, so only the facing is carried over from the old anvil.
        BlockData anvilBlockData = newAnvilMaterial.createBlockData();
        if (anvilBlockData instanceof Directional directional) {
            directional.setFacing(facingDirection);
        }
        world.setBlockData(location, anvilBlockData);
        world.playSound(location, Sound.ENTITY_IRON_GOLEM_REPAIR, SoundCategory.AMBIENT, 0.5f, 1f);
    }
}
