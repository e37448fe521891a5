// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import standin.StandInServer;

public abstract class BukkitRunnable implements Runnable {
    /** Runs this task on the server's thread after delay ticks, then every period ticks. */
    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return ((StandInServer) Bukkit.getServer()).schedule(this, delay, period);
    }
}
