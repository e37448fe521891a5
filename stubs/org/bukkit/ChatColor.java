// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), DARK_GRAY('8'), RED('c'), WHITE('f'), BOLD('l'), ITALIC('o');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
