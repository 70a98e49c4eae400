// Stand-in for the Paper/Spigot server: loads plug-ins and delivers clicks.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** A Paper server when Adventure's classes load, a Spigot server when they don't. */
    public boolean isPaper() {
        try {
            Class.forName("net.kyori.adventure.text.Component");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Loads the plug-in in the jar (or classes folder) by its plugin.yml, with its data folder in plugins, and enables it. */
    public void loadPlugin(File jar, File plugins) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(plugins, (String) description.get("name")));
        // An exception from onEnable reaches the caller here; Bukkit catches and logs it.
        plugin.onEnable();
    }

    /** Delivers a right-click on the block for the main hand, which uses up the click. */
    public void rightClick(Player player, Block block) throws ReflectiveOperationException {
        pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block, EquipmentSlot.HAND, false));
    }
}
