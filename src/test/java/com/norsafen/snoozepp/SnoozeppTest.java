package com.norsafen.snoozepp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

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

    private String press(String name, int slot) {
        return run(name + " /spp", "click " + name + " " + slot);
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

    @Test
    void bedAndClockButtons() {
        run("join Alex", "time 12000");
        assertTrue(press("Alex", 1).contains("It's not night time yet!\n[Alex] Menu closed"));
        assertEquals("103", status("Alex"));
        run("time 12001");
        assertTrue(press("Alex", 1).contains("You are now sleeping!"));
        assertEquals("107", status("Alex"));
        assertTrue(press("Alex", 1).contains("You are no longer sleeping!"));
        assertEquals("103", status("Alex"));
        run("bed Alex");
        assertTrue(press("Alex", 4).contains("Dreamer mode enabled!"));
        assertEquals("109", status("Alex"));
        assertTrue(press("Alex", 1).contains("You are already sleeping!"));
        assertTrue(press("Alex", 4).contains("Dreamer mode disabled!"));
        assertEquals("103", status("Alex"));
    }

    @Test
    void playersOnlineBeforeAReloadUseTheMenuAndBeds() {
        run("join Alex", "join Bea", "Alex /spp", "reload");
        assertTrue(run("click Alex 4").contains("Dreamer mode enabled!"));
        assertTrue(run("Alex /spp").contains("sleep) [§2§oEnabled]"));
        run("bed Bea");
        assertEquals("107", status("Bea"));
    }

    @Test
    void everyClickInTheMenuIsCancelledAndAnEmptySlotOrTheBookDoNothingElse() {
        run("join Alex", "Alex /spp");
        printed.reset();
        assertTrue(((Cancellable) server.run("click Alex 0")).isCancelled());
        assertTrue(((Cancellable) server.run("click Alex 7")).isCancelled());
        assertEquals("", printed.toString());
        assertEquals("103", status("Alex"));
    }

    @Test
    void bedsAndTheNightSkip() {
        assertEquals("", run("time 13000", "tick"));
        run("join Alex", "join Bea", "join Cy", "Bea /spp", "click Bea 4");
        run("bed Alex", "bed Bea", "bed Cy cancelled");
        assertEquals("107", status("Alex"));
        assertEquals("109", status("Bea"));
        assertEquals("103", status("Cy"));
        assertEquals("", run("tick"));
        run("time 1000", "bed Cy");
        assertEquals("", run("tick"));
        assertEquals("[broadcast] §8§lJust skipped this night.\n", run("time 13000", "tick", "tick"));
        assertEquals(101, server.getWorld("world").getTime());
        assertEquals("103", status("Alex"));
        assertEquals("109", status("Bea"));
    }
}
