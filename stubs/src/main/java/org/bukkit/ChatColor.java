// Stand-in for the Bukkit API: legacy colour codes.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    /** Turns {@code altChar} into the section sign wherever it stands before a colour or format code. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        // Unlike Bukkit, the code letter keeps its case here and x is not a code.
        return text.replaceAll(Pattern.quote(String.valueOf(altChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
