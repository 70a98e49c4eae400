// Stand-in for the Paper API: a player that takes Adventure components.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;
import org.bukkit.World;

public class PaperPlayer extends Player {

    public PaperPlayer(World world) {
        super(world);
    }

    /** Shows the component on the action bar. */
    public void sendActionBar(Component message) {
        shown.add("ACTION_BAR: " + LegacyComponentSerializer.legacySection().serialize(message));
    }
}
