/*
 * On join, adds the player as "103" only if they have no entry yet. An entry seeded at enable is
 * kept, and every later lookup of this player finds a value.
 */
package com.norsafen.snoozepp.listeners;

import com.norsafen.snoozepp.Snoozepp;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class join implements Listener {

    Snoozepp main;
    public join(Snoozepp main) {
        this.main = main;
    }

    @EventHandler
    public void join_event(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (!main.sleeping.containsKey(player)) {
            main.sleeping.put(player, "103");
        }
    }
}
