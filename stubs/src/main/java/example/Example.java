// Stand-in host run: loads the plug-in jar as a server does and right-clicks one block with a held stack.
package example;

import java.io.File;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Directional;
import org.bukkit.entity.PaperPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Example {

    /** Arguments: plug-in jar, block, held item, amount, [clicks], [CREATIVE]. */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.loadPlugin(new File(args[0]), new File("plugins"));
        World world = new World();
        Player player = setUp(server.isPaper() ? new PaperPlayer(world) : new Player(world),
                Material.valueOf(args[1]), Material.valueOf(args[2]), Integer.parseInt(args[3]));
        player.setGameMode(GameMode.valueOf(args.length > 5 ? args[5] : "SURVIVAL"));
        Block block = world.getBlockAt(0, 0, 0);
        ItemStack held = player.getInventory().getItemInMainHand();
        for (int i = 1; i <= (args.length > 4 ? Integer.parseInt(args[4]) : 1); i++) {
            server.rightClick(player, block);
            System.out.println("click " + i + ": " + block.getType() + " facing " + ((Directional) block.getBlockData()).getFacing()
                    + ", held " + held.getType() + " x" + held.getAmount() + ", shown " + player.shown + ", sounds " + world.sounds);
        }
    }

    /** Puts the block, facing EAST, at 0,0,0 and the stack in the player's main hand. */
    public static Player setUp(Player player, Material block, Material item, int amount) {
        Directional data = new Directional(block);
        data.setFacing(BlockFace.EAST);
        player.getWorld().setBlockData(new Location(player.getWorld(), 0, 0, 0), data);
        player.getInventory().setItemInMainHand(new ItemStack(item, amount));
        return player;
    }
}
