/*
 * Sends a colour-coded action-bar message to a player, using either the Adventure API or the
 * BungeeCord chat API. init checks for Adventure classes. When they are missing, it looks up the
 * Spigot sendMessage method and the ACTION_BAR constant by reflection and keeps them in static
 * fields. sendActionBar runs init on first use, normalises colour codes, sends through one of the
 * two paths and falls back to plain chat on any exception.
 */
package net.velbevo.anvil_repair;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ActionBarMessageUtil {

    // Кэшированные рефлексивные методы для оптимизации
    private static Method sendMessageMethod;
    private static Object actionBarType;
    /**
     * Starts true, and only the Spigot branch sets it false, so it stays true if Spigot setup
     * throws.
     */
    private static boolean isPaper = true;
    /**
     * Set only after detection completes; if setup throws, this stays false and the next send runs
     * init again.
     */
    private static boolean initialized = false;

    /**
     * Инициализация и определение типа API (Paper или Spigot)
     */
    public static void init() {
        if (initialized) return;

        try {
            // Пытаемся загрузить Paper-классы
            Class.forName("net.kyori.adventure.text.Component");
            Class.forName("net.kyori.adventure.text.TextComponent");
            isPaper = true;
            Bukkit.getLogger().info("[ActionBar] Using Paper API");
        } catch (ClassNotFoundException e) {
            setupSpigotAPI();
            isPaper = false;
            Bukkit.getLogger().info("[ActionBar] Using Spigot API");
        }

        initialized = true;
    }

    /**
     * Настройка рефлексивных методов для Spigot API
     */
    private static void setupSpigotAPI() {
        try {
            // Загрузка рефлексивных классов
            Class<?> chatMessageTypeClass = Class.forName("net.md_5.bungee.api.ChatMessageType");
            Class<?> baseComponentClass = Class.forName("net.md_5.bungee.api.chat.BaseComponent");

            // Кэширование ACTION_BAR enum
            actionBarType = chatMessageTypeClass.getDeclaredField("ACTION_BAR").get(null);

            // Получение метода spigot() у Player
            Class<?> spigotClass = Player.class.getMethod("spigot").getReturnType();

            // Поиск метода sendMessage
            for (Method method : spigotClass.getMethods()) {
                // Takes the first sendMessage(ChatMessageType, BaseComponent) overload. If none
                // matches, the field stays null and the later invoke throws, which sendActionBar
                // catches.
                if (method.getName().equals("sendMessage")
                        && method.getParameterCount() == 2
                        && method.getParameterTypes()[0].equals(chatMessageTypeClass)
                        && method.getParameterTypes()[1].equals(baseComponentClass)) {
                    sendMessageMethod = method;
                    break;
                }
            }
        } catch (Exception e) {
            // This escapes to the caller, because sendActionBar calls init outside its try block.
            throw new RuntimeException("Failed to setup Spigot API", e);
        }
    }

    /**
     * Отправка ActionBar сообщения с поддержкой цветных кодов
     *
     * @param player  Игрок, которому отправляется сообщение
     * @param message Сообщение с цветными кодами (&)
     */
    public static void sendActionBar(Player player, String message) {
        if (!initialized) {
            init();
        }

        // Turns section signs into ampersands so both code styles reach the ampersand-based
        // handling: "§cHi" becomes "&cHi", which both paths show in red. The chat fallback sends
        // this ampersand form unchanged.
        String formattedMsg = message.replace('§', '&'); // Конвертация цветных кодов

        try {
            if (isPaper) {
                sendViaAdventureAPI(player, formattedMsg);
            } else {
                sendViaSpigotAPI(player, formattedMsg);
            }
        } catch (Exception e) {
            // Catches any reflection failure here, including an exception thrown inside the
            // invoked method.
            Bukkit.getLogger().warning("Error " + e);
            player.sendMessage(formattedMsg); // Фолбэк на обычный чат
        }
    }

    /**
     * Работа с Spigot API через рефлексию
     */
    private static void sendViaSpigotAPI(Player player, String message) throws Exception {
        // Создаем TextComponent
        Class<?> textComponentClass = Class.forName("net.md_5.bungee.api.chat.TextComponent");
        Constructor<?> constructor = textComponentClass.getConstructor(String.class);
        // The legacy TextComponent expects section-sign codes, so the ampersands are translated
        // back before it is built.
        Object textComponent = constructor.newInstance(ChatColor.translateAlternateColorCodes('&', message));

        // Получаем spigot() объект
        Object spigot = Player.class.getMethod("spigot").invoke(player);

        // Вызываем sendMessage
        sendMessageMethod.invoke(spigot, actionBarType, textComponent);
    }

    /**
     * Looks up the serializer and Component type again on every call instead of caching them, then
     * calls sendActionBar on the player's runtime class.
     */
    private static void sendViaAdventureAPI(Player player, String message) throws Exception {
        Class<?> componentClass = Class.forName("net.kyori.adventure.text.Component");
        Class<?> legacySerializerClass = Class.forName("net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer");

        // LegacyComponentSerializer.legacyAmpersand()
        Method legacyAmpersandMethod = legacySerializerClass.getMethod("legacyAmpersand");
        // legacyAmpersand is a static factory, so invoke gets null as its target.
        Object serializer = legacyAmpersandMethod.invoke(null);

        // LegacyComponentSerializer.deserialize(message)
        Method deserializeMethod = legacySerializerClass.getMethod("deserialize", String.class);
        Object component = deserializeMethod.invoke(serializer, message);

        // player.sendActionBar(component)
        player.getClass().getMethod("sendActionBar", componentClass).invoke(player, component);
    }
}
