// Stand-in for the Bukkit API: a Spigot player, keeping what it was shown.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.inventory.PlayerInventory;

public class Player {
    private final World world;
    private final PlayerInventory inventory = new PlayerInventory();
    private GameMode gameMode = GameMode.SURVIVAL;
    /** What the player was shown, each as "CHANNEL: text" with section colour codes. */
    public final List<String> shown = new ArrayList<>();

    public Player(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    /** Shows the text in chat. */
    public void sendMessage(String message) {
        shown.add("CHAT: " + message);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    /** The player's BungeeCord chat API. */
    public class Spigot {

        public void sendMessage(ChatMessageType type, BaseComponent component) {
            shown.add(type + ": " + component.toPlainText());
        }
    }
}
