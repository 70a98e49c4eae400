// Stand-in for the Bukkit API: registers listeners and calls their handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /** Runs each {@code @EventHandler} method that takes this event, lowest priority first; a cancelled event skips those set to ignore it. */
    public void callEvent(PlayerInteractEvent event) throws ReflectiveOperationException {
        for (EventPriority priority : EventPriority.values()) {
            for (Listener listener : listeners) {
                // Only public methods are seen; Bukkit also calls non-public handlers declared on
                // the listener's class.
                for (Method method : listener.getClass().getMethods()) {
                    EventHandler handler = method.getAnnotation(EventHandler.class);
                    if (handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event)
                            && !(handler.ignoreCancelled() && event.isCancelled())) {
                        method.invoke(listener, event);
                    }
                }
            }
        }
    }
}
