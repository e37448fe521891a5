// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public interface Inventory {
    void setContents(ItemStack[] items);
}
