/*
 * On bed entry, moves the player to "107" (sleeping this night) unless they are already at "107"
 * or "109". If the entry was cancelled, it then drops them to "103", so a refused bed does not
 * count toward skipping the night.
 */
package com.norsafen.snoozepp.listeners;

import com.norsafen.snoozepp.Snoozepp;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;

public class bed_user implements Listener {

    Snoozepp main;
    public bed_user(Snoozepp main) {
        this.main = main;
    }

    @EventHandler
    public void bed_event(PlayerBedEnterEvent event) {
        Player player = event.getPlayer();
        // This runs before the cancel check. As a result, a player who had already picked "107"
        // from the menu also falls back to "103" when their bed entry is cancelled.
        if (!main.sleeping.get(player).equals("107") && !main.sleeping.get(player).equals("109")) {
            main.sleeping.replace(player, "107");
        }

        // A cancelled bed entry sets 103, but a dreamer keeps 109.
        if (event.isCancelled() && !main.sleeping.get(player).equals("109")) {
            main.sleeping.replace(player, "103");
        }
    }
}
