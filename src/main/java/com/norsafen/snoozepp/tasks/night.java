/*
 * Runs every tick and skips the night in the world named "world" once enough players are asleep.
 * When it skips, it sets the time back to morning, returns this night's sleepers to "103" and
 * broadcasts a message. Dreamers keep "109" and so count again on the next night without doing
 * anything.
 */
package com.norsafen.snoozepp.tasks;

import com.norsafen.snoozepp.Snoozepp;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitRunnable;

public class night extends BukkitRunnable {

    Snoozepp main;
    public night(Snoozepp main) {
        this.main = main;
    }

    @Override
    public void run() {
        // The check needs a time of 12000 or later and at least one player online. Without the
        // player check, an empty server would satisfy 0 == 0 and skip the night at once.
        if (Bukkit.getServer().getWorld("world").getTime() > 11999 && Bukkit.getOnlinePlayers().size() > 0) {
            // Skip the night once every non-AFK player is sleeping or a dreamer
            if (Collections.frequency(main.sleeping.values(), "107") + Collections.frequency(main.sleeping.values(), "109") == Bukkit.getOnlinePlayers().size() - Collections.frequency(main.sleeping.values(), "101")) {
                // Setting the time to 100, well below 12000, makes the next tick's check fail, so
                // each night is skipped only once.
                Bukkit.getServer().getWorld("world").setTime(100);
                // Replacing the values of existing keys does not change the map's structure, so it
                // is allowed during forEach.
                main.sleeping.forEach((k, v) -> {
                    if (main.sleeping.get(k).equals("107")) {
                        main.sleeping.replace(k, "103");
                    }
                });
                Bukkit.broadcastMessage(ChatColor.DARK_GRAY + ChatColor.BOLD.toString() + "Just skipped this night.");
            }
        }
    }
}
