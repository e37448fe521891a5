/*
 * On quit, removes the player's entry, so the statistics and the night task's counts cover only
 * players who are still online.
 */
package com.norsafen.snoozepp.listeners;

import com.norsafen.snoozepp.Snoozepp;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class leave implements Listener {

    Snoozepp main;
    public leave(Snoozepp main) {
        this.main = main;
    }

    @EventHandler
    public void leave_event(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        main.sleeping.remove(player);
    }
}
