/* Stand-in for the Paper API (see README). */
package org.bukkit;

public enum ChatColor {
    GOLD('6'), WHITE('f');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "§" + code; }

    // The given char before a color or format code becomes '§'.
    public static String translateAlternateColorCodes(char alternate, String text) {
        return text.replaceAll("\\Q" + alternate + "\\E(?=[0-9a-fk-orA-FK-OR])", "§");
    }
}
