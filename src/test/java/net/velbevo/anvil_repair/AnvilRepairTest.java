/*
 * Tests the anvil repair plug-in end to end, from a written config through right-clicks to what
 * the player sees and hears. Each test may write a config.yml into a temporary plugins folder and
 * loads the plug-in from target/classes. It then uses Example.setUp to place a block facing EAST
 * at 0,0,0 and fill the main hand, and fires interact events through the server's PluginManager.
 * Assertions read the block type and facing, the held amount, the player's shown list and the
 * world's sounds list. World and block are instance fields, so each test method gets its own under
 * JUnit's default lifecycle.
 */
package net.velbevo.anvil_repair;

import static example.Example.setUp;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Directional;
import org.bukkit.entity.PaperPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in as the stand-in server loads it, on a Paper class path. */
class AnvilRepairTest {
    /**
     * With a cost of 3, stacks of 1 or 2 fall short, and the tests expect {count} to appear as 3.
     */
    static final String MESSAGE = "usageCost: 3\nlessUsageCostMessage: '&cNeed §e{count}'\n";

    /**
     * A test that enables more than once uses subfolders such as "edited" and "unknown", so each
     * server gets its own AnvilRepair data folder.
     */
    @TempDir
    Path dir;
    final World world = new World();
    final Block block = world.getBlockAt(0, 0, 0);

    /** Writes config.yml when given, then loads and enables the plug-in from target/classes. */
    static Server enable(Path plugins, String config) throws Exception {
        // With null nothing is written and the plug-in must copy the bundled file itself; a given
        // config exists before enabling, so saveDefaultConfig leaves it as written.
        if (config != null) {
            Files.createDirectories(plugins.resolve("AnvilRepair"));
            Files.writeString(plugins.resolve("AnvilRepair/config.yml"), config);
        }
        Server server = new Server();
        // The plugin.yml and classes come from target/classes, so the main sources must be
        // compiled before these tests run.
        server.loadPlugin(new File("target/classes"), plugins.toFile());
        return server;
    }

    /**
     * An emptied stack reads 0, because setAmount clamps negatives and turns the stack to AIR.
     */
    static int held(Player player) {
        return player.getInventory().getItemInMainHand().getAmount();
    }

    @Test
    void startWritesTheDefaultConfigAndKeepsAnEditedOne() throws Exception {
        enable(dir, null);
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")),
                Files.readString(dir.resolve("AnvilRepair/config.yml")));

        // A file holding only repairItem is kept, and one gold ingot then repairs DAMAGED_ANVIL to
        // CHIPPED_ANVIL.
        Server server = enable(dir.resolve("edited"), "repairItem: GOLD_INGOT\n");
        server.rightClick(setUp(new PaperPlayer(world), DAMAGED_ANVIL, GOLD_INGOT, 1), block);
        assertEquals(CHIPPED_ANVIL, block.getType());
    }

    @Test
    void eachClickRepairsOneStageAndUsesTheCost() throws Exception {
        // Cost 2 on 5 ingots: the first click leaves 3 and the second leaves 1, each stepping the
        // anvil up one stage.
        Server server = enable(dir, "usageCost: 2\n");
        Player player = setUp(new PaperPlayer(world), DAMAGED_ANVIL, IRON_INGOT, 5);
        server.rightClick(player, block);
        assertEquals(CHIPPED_ANVIL, block.getType());
        assertEquals(3, held(player));
        server.rightClick(player, block);
        assertEquals(ANVIL, block.getType());
        // The repaired anvil keeps the EAST facing that setUp gave it.
        assertEquals(BlockFace.EAST, ((Directional) block.getBlockData()).getFacing());
        assertEquals(1, held(player));
        assertEquals(List.of("ENTITY_IRON_GOLEM_REPAIR at 0,0,0", "ENTITY_IRON_GOLEM_REPAIR at 0,0,0"), world.sounds);
    }

    @Test
    void tooFewItemsShowTheCountInColourOnTheActionBar() throws Exception {
        Server server = enable(dir, MESSAGE);
        Player player = setUp(new PaperPlayer(world), DAMAGED_ANVIL, IRON_INGOT, 2);
        server.rightClick(player, block);
        assertEquals(List.of("ACTION_BAR: §cNeed §e3"), player.shown);
        assertEquals(DAMAGED_ANVIL, block.getType());
        assertEquals(2, held(player));

        // A player type without sendActionBar makes the Paper path fail: the text goes to chat.
        Player plain = setUp(new Player(world), DAMAGED_ANVIL, IRON_INGOT, 1);
        // The plain Player has no sendActionBar, so the message falls back to chat.
        server.rightClick(plain, block);
        assertEquals(List.of("CHAT: &cNeed &e3"), plain.shown);
    }

    @Test
    void otherClicksChangeNothing() throws Exception {
        Server server = enable(dir, MESSAGE);
        // In creative the anvil is repaired but the 3 ingots stay untouched.
        Player creative = setUp(new PaperPlayer(world), DAMAGED_ANVIL, IRON_INGOT, 3);
        creative.setGameMode(GameMode.CREATIVE);
        server.rightClick(creative, block);
        assertEquals(CHIPPED_ANVIL, block.getType());
        assertEquals(3, held(creative));

        // A full anvil and a block that is no anvil, even with too few items; then a wrong item.
        for (Material type : new Material[] {ANVIL, STONE}) {
            Player player = setUp(new PaperPlayer(world), type, IRON_INGOT, 1);
            server.rightClick(player, block);
            assertEquals(type, block.getType());
            assertEquals(List.of(), player.shown);
        }
        server.rightClick(setUp(new PaperPlayer(world), DAMAGED_ANVIL, GOLD_INGOT, 3), block);
        server.getPluginManager().callEvent(new PlayerInteractEvent(creative, Action.LEFT_CLICK_BLOCK, block, EquipmentSlot.HAND, false));
        // Cancelled by another plug-in.
        server.getPluginManager().callEvent(new PlayerInteractEvent(creative, Action.RIGHT_CLICK_BLOCK, block, EquipmentSlot.HAND, true));
        // The creative player still holds 3 iron ingots, yet an unknown repairItem repairs
        // nothing.
        enable(dir.resolve("unknown"), "repairItem: NO_SUCH_ITEM\n").rightClick(creative, block);
        assertEquals(DAMAGED_ANVIL, block.getType());
        // Only the creative repair played a sound.
        assertEquals(1, world.sounds.size());
    }

    /** Runs alone in the "spigot" Surefire execution, whose class path leaves Adventure out. */
    static class Spigot {

        @Test
        void actionBarGoesThroughTheBungeeCordChatApi(@TempDir Path dir) throws Exception {
            Server server = enable(dir, MESSAGE);
            // One ingot against a cost of 3 triggers the message on a plain Player, which here is
            // expected on the action bar through spigot().sendMessage.
            Player player = setUp(new Player(new World()), DAMAGED_ANVIL, IRON_INGOT, 1);
            server.rightClick(player, player.getWorld().getBlockAt(0, 0, 0));
            assertEquals(List.of("ACTION_BAR: §cNeed §e3"), player.shown);
        }
    }
}
