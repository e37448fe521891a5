/*
 * Keeps one sleep status code per online player in a shared map, and registers the listeners, the
 * command and the repeating task that read and change it. Players already online when the plugin
 * is enabled are seeded as not sleeping, because the handlers look up each player's entry and
 * expect it to be there.
 */
package com.norsafen.snoozepp;

import com.norsafen.snoozepp.commands.gui_command;
import com.norsafen.snoozepp.listeners.bed_user;
import com.norsafen.snoozepp.listeners.gui_backend;
import com.norsafen.snoozepp.listeners.join;
import com.norsafen.snoozepp.listeners.leave;
import com.norsafen.snoozepp.tasks.night;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Snoozepp extends JavaPlugin {
    /**
     * Holds a status code for each player, using the codes listed in the menu's key. Join adds
     * entries, quit removes them, and the menu, bed listener and night task change the values.
     */
    public HashMap<Player, String> sleeping = new HashMap<>();

    @Override
    public void onEnable() {
        // Bootstrapping the plugin functions...
        getServer().getOnlinePlayers().forEach(player -> sleeping.put(player, "103")); //players online before enable
        // Starts with no delay and repeats every tick, so the night check runs about twenty times
        // a second.
        new night(this).runTaskTimer(this,0L,1L); //night check
        getServer().getPluginManager().registerEvents(new join(this), this); //join start
        getServer().getPluginManager().registerEvents(new leave(this), this); //join end
        getServer().getPluginManager().registerEvents(new bed_user(this), this); //initial bed usage.
        getServer().getPluginManager().registerEvents(new gui_backend(this), this); //gui back-end.
        getCommand("spp").setExecutor(new gui_command(this)); //gui frontend
    }
}
