// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerBedEnterEvent extends PlayerEvent implements Cancellable {
    private boolean cancelled;

    public PlayerBedEnterEvent(Player who, boolean cancelled) {
        super(who);
        this.cancelled = cancelled;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
