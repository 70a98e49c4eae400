// Stand-in for the Bukkit API: the server's static access point.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {

    /** The server's logger. */
    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }
}
