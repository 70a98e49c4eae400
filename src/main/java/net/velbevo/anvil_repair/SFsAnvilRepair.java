package net.velbevo.anvil_repair;

import org.bukkit.plugin.java.JavaPlugin;

import shadow.io.papermc.paperlib.PaperLib;

public class SFsAnvilRepair extends JavaPlugin {


    /**
     * Executes when the plugin is enabled. Initializes the plugin's configuration, registers event listeners,
     * and suggests Paper if the server isn't running it.
     */
    @Override
    public void onEnable() {
        // Writes the bundled config.yml only when none exists, so user edits are kept.
        this.saveDefaultConfig();
        // The listener holds this config object, so the default file has to be written before it
        // is registered.
        getServer().getPluginManager().registerEvents(new EventListener(this.getConfig()), this);
        PaperLib.suggestPaper(this);
    }
}
