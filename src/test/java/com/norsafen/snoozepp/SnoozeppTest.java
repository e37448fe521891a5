package com.norsafen.snoozepp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** Each test starts a fresh stand-in server, which loads the plug-in from plugin.yml. */
class SnoozeppTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        server = new StandInServer(new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    /** Types the console lines and gives what they printed. */
    private String run(String... lines) {
        printed.reset();
        for (String line : lines) {
            server.run(line);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    private String status(String name) {
        return ((Snoozepp) server.plugin).sleeping.get(server.getPlayer(name));
    }

    @Test
    void joiningPlayerIsAwakeAndQuittingDropsTheEntry() {
        run("join Alex");
        assertEquals("103", status("Alex"));
        Player alex = server.getPlayer("Alex");
        run("quit Alex");
        assertFalse(((Snoozepp) server.plugin).sleeping.containsKey(alex));
    }

    @Test
    void menuShowsTheItemsAndTheStatistics() {
        run("join Alex", "join Bea", "join Cy", "bed Bea", "Alex /spp", "click Alex 4");
        String menu = run("Alex /spp");
        assertTrue(menu.contains(" 1: RED_BED ") && menu.contains(" 4: CLOCK ") && menu.contains("sleep) [§2§oEnabled]"), menu);
        assertTrue(menu.contains(" 7: BOOK §8§lStatistics [§f§oAFK: 0, §f§oNot sleeping:  1, §f§oSleeping:  1,"
                + " §f§oDreamers:  1, §f§oTotal players online:  3]"), menu);
        assertTrue(run("Cy /spp").contains("sleep) [§4§oDisabled]"));
        assertEquals("", run("console /spp"));
    }
}
