// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    RED_BED, CLOCK, BOOK, BARRIER
}
