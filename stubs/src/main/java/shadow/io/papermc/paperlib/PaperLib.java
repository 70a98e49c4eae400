// Stand-in for PaperLib: suggests Paper when the server isn't Paper.
package shadow.io.papermc.paperlib;

import org.bukkit.plugin.java.JavaPlugin;

public final class PaperLib {

    /** Logs one warning through the plug-in's logger when the server isn't Paper. */
    public static void suggestPaper(JavaPlugin plugin) {
        if (!plugin.getServer().isPaper()) {
            plugin.getLogger().warning("This server is not Paper; consider Paper.");
        }
    }
}
