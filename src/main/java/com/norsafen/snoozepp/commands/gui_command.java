/*
 * Handles the spp command by building a nine-slot menu and opening it for the player who sent it.
 * The menu has a bed for sleeping this night, a clock for dreamer mode and a book of statistics.
 * The clock's lore shows whether the player's own status is "109", and the book counts each status
 * across the shared map. The title string must match the one gui_backend checks, since clicks are
 * recognised by title alone. Senders that are not players get no menu.
 */
package com.norsafen.snoozepp.commands;

import com.norsafen.snoozepp.Snoozepp;

import java.util.ArrayList;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class gui_command implements CommandExecutor {

    Snoozepp main;
    public gui_command(Snoozepp main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            //Define the Inventory
            Inventory gui = Bukkit.createInventory(player,9,ChatColor.GOLD + ChatColor.ITALIC.toString() + "snooze++");

            //Define and Modify the Items

            //Snoozing
            ItemStack sleep = new ItemStack(Material.RED_BED);
            ItemMeta sleep_meta = sleep.getItemMeta();
            sleep_meta.setDisplayName(ChatColor.DARK_GRAY + ChatColor.BOLD.toString() + "Sleep through this night.");
            sleep.setItemMeta(sleep_meta);

            //Toggling Sleep Mode
            ItemStack toggle = new ItemStack(Material.CLOCK);
            ItemMeta toggle_meta = toggle.getItemMeta();
            toggle_meta.setDisplayName(ChatColor.DARK_GRAY + ChatColor.BOLD.toString() + "Toggle dreamer mode. (Always sleep)");
            ArrayList<String> toggle_lore = new ArrayList<>();
            // Needs an entry for the player in the map. Only "109" shows Enabled; every other
            // status shows Disabled.
            if (main.sleeping.get(player).equals("109")) {
                toggle_lore.add(ChatColor.DARK_GREEN + ChatColor.ITALIC.toString() + "Enabled");
            } else {
                toggle_lore.add(ChatColor.DARK_RED + ChatColor.ITALIC.toString() + "Disabled");
            }
            toggle_meta.setLore(toggle_lore);
            toggle.setItemMeta(toggle_meta);

            //Statistics
            ItemStack stats = new ItemStack(Material.BOOK);
            ItemMeta stats_meta = stats.getItemMeta();
            stats_meta.setDisplayName(ChatColor.DARK_GRAY + ChatColor.BOLD.toString() + "Statistics");

            /*  KEY:
                101 -> afk
                103 -> not sleeping
                107 -> sleeping this night
                109 -> auto sleeping
            */

            ArrayList<String> stats_lore = new ArrayList<>();
            // Collections.frequency counts the map values equal to each code. For example, three
            // players with statuses "103", "107" and "109" give AFK 0, Not sleeping 1, Sleeping 1
            // and Dreamers 1, with a total of 3.
            stats_lore.add(ChatColor.WHITE + ChatColor.ITALIC.toString() + "AFK: " + Collections.frequency(main.sleeping.values(),"101"));
            stats_lore.add(ChatColor.WHITE + ChatColor.ITALIC.toString() + "Not sleeping:  " + Collections.frequency(main.sleeping.values(),"103"));
            stats_lore.add(ChatColor.WHITE + ChatColor.ITALIC.toString() + "Sleeping:  " + Collections.frequency(main.sleeping.values(),"107"));
            stats_lore.add(ChatColor.WHITE + ChatColor.ITALIC.toString() + "Dreamers:  " + Collections.frequency(main.sleeping.values(),"109"));
            stats_lore.add(ChatColor.WHITE + ChatColor.ITALIC.toString() + "Total players online:  " + Bukkit.getOnlinePlayers().size());
            stats_meta.setLore(stats_lore);
            stats.setItemMeta(stats_meta);

            //Placing the Items onto the inventory
            //TODO: Automate
            ItemStack[] menu = {null,sleep,null,null,toggle,null,null,stats,null};
            // The nine entries fill the nine slots one to one, putting the bed in slot 1, the
            // clock in slot 4 and the book in slot 7. The null entries leave the other slots
            // empty.
            gui.setContents(menu);

            //Open the Inventory
            player.openInventory(gui);
        }
        // Returns true for every sender, including non-players, so Bukkit never prints the
        // command's usage text.
        return true;
    }
}
