/*
 * Handles clicks in the snooze++ menu, recognised only by its title. The bed switches between
 * "103" and "107", but only at night. The clock switches dreamer mode ("109") at any time. After
 * either one, the player gets a message and the menu closes. Every click inside the menu is
 * cancelled, so items cannot be taken out or moved.
 */
package com.norsafen.snoozepp.listeners;

import com.norsafen.snoozepp.Snoozepp;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class gui_backend implements Listener {

    Snoozepp main;
    public gui_backend(Snoozepp main) {
        this.main = main;
    }

    @EventHandler
    public void gui_event(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        // Matches the title case-insensitively against the same coloured string gui_command
        // builds, so any view with that title is handled as the menu.
        if (event.getView().getTitle().equalsIgnoreCase(ChatColor.GOLD + ChatColor.ITALIC.toString() + "snooze++")) {

            // A click on an empty slot can give a null item. Such clicks skip the switch but are
            // still cancelled below.
            if (event.getCurrentItem() != null) {
                switch (event.getCurrentItem().getType()) {
                    case RED_BED:
                        // Night here means a time above 12000 in the world named "world". For
                        // example, a time of 12000 is refused and 12001 is accepted.
                        if (Bukkit.getServer().getWorld("world").getTime() > 12000) {
                            // Any code outside these cases, such as "101", is echoed back to the
                            // player as an error without changing their status.
                            switch (main.sleeping.get(player)) {
                                case "103":
                                    main.sleeping.replace(player, "107");
                                    player.sendMessage(ChatColor.DARK_GREEN + ChatColor.BOLD.toString() + "You are now sleeping!");
                                    break;

                                case "107":
                                    main.sleeping.replace(player, "103");
                                    player.sendMessage(ChatColor.DARK_RED + ChatColor.BOLD.toString() + "You are no longer sleeping!");
                                    break;
                                case "109":
                                    player.sendMessage(ChatColor.DARK_RED + ChatColor.BOLD.toString() + "You are already sleeping! (Dreamer mode enabled)");
                                    break;
                                default:
                                    player.sendMessage(ChatColor.RED + "ERROR: " + main.sleeping.get(player));
                                    break;
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + ChatColor.BOLD.toString() + "It's not night time yet!");
                        }
                        player.closeInventory();
                        break;
                    case CLOCK:
                        // Both "103" and "107" become "109". Turning dreamer mode off always
                        // returns the player to "103", even if they had chosen to sleep this night
                        // before.
                        switch (main.sleeping.get(player)) {
                            case "103":
                            case "107":
                                main.sleeping.replace(player, "109");
                                player.sendMessage(ChatColor.DARK_GREEN + ChatColor.BOLD.toString() + "Dreamer mode enabled!");
                                break;
                            case "109":
                                main.sleeping.replace(player, "103");
                                player.sendMessage(ChatColor.DARK_RED + ChatColor.BOLD.toString() + "Dreamer mode disabled!");
                                break;
                            default:
                                player.sendMessage(ChatColor.RED + "ERROR: " + main.sleeping.get(player));
                                break;
                        }
                        player.closeInventory();
                        break;
                    case BARRIER:
                        player.closeInventory();
                        break;
                    default:
                        break;
                }
            }

            // Cancelling every click in the menu, including clicks on empty slots, keeps the
            // menu's contents fixed.
            event.setCancelled(true);
        }
    }
}
