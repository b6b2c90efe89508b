/*
 * Runs the plugin end to end. Each run writes the plugin's config.yml from the test resource with
 * one text replacement, resets the captured output, and feeds typed event lines to StandInServer,
 * whose printed packets, messages and console commands the tests then search. Static server state
 * such as the online players survives after run returns, which the snapshot test relies on. Tests
 * that call run more than once check each returned string separately.
 */
package nope;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;

class AntiCheatTest {
    /**
     * HIT_BOT names no online player, so the server parses the target as entity id 2147483647, the
     * id of KillAura's first bot.
     */
    static final String FIGHT = "attack Alice Bob\n", HIT_BOT = "attack Alice 2147483647\n";
    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Staff, with alerts, and Bob join first; the default config has from made to. */
    String run(String events, String from, String to) throws Exception {
        // Written before the server starts; saveDefaultConfig only copies when no file exists, so
        // this edited copy is the one loaded.
        Path config = Path.of("plugins/AntiCheat/config.yml");
        Files.createDirectories(config.getParent());
        // The resource is read whole and one plain-text replace is made, e.g. "delay: 500" to
        // "delay: 10", so a test only changes something if its text really occurs.
        Files.writeString(config, new String(getClass().getResourceAsStream("/config.yml").readAllBytes()).replace(from, to));
        // Reset on each run so the returned text holds only that run's output; the punishment test
        // also reads out directly after run.
        out.reset();
        StandInServer.run(new BufferedReader(new StringReader("join Staff anticheat.alerts\njoin Bob\n" + events)),
                new PrintStream(out, true));
        return out.toString();
    }

    String run(String events) throws Exception {
        return run(events, "", "");
    }

    @Test
    void killAuraShowsTheBotAndPunishesQuickHitsOnIt() throws Exception {
        // One fight hit between players fires the damage event that spawns the bot, then nine hits
        // on the bot's id follow, one tick apart; a console kick is expected.
        String out = run("join Alice\n" + FIGHT + HIT_BOT.repeat(9));
        // The spawn packet shows the first bot's id, Integer.MAX_VALUE.
        assertTrue(out.contains("[packet to Alice] NAMED_ENTITY_SPAWN {ints=[2147483647]"));
        assertFalse(out.contains("[packet to Bob]"));
        assertTrue(out.contains("[console] kick Alice"));
    }

    @Test
    void killAuraAlertsWhenAWindowClosesNearTheLimitAndIgnoresSlowHits() throws Exception {
        // Seven bot hits, then wait 45 advances 45 ticks of 50 ms, 2.25 s; an alert at level 2 is
        // expected, but no command and no message to a player.
        String out = run("join Alice\n" + FIGHT + HIT_BOT.repeat(7) + "wait 45\n");
        assertTrue(out.contains("[to Staff] [AntiCheat] Alice failed KillAura: hit the bot 8 times (level 2)"));
        assertFalse(out.contains("[console]") || out.contains("[to Alice]") || out.contains("[to Bob]"));
        // With the max delay cut from 500 to 10, hits one 50 ms tick apart are too slow to count,
        // so no kick follows.
        assertFalse(run("join Alice\n" + FIGHT + HIT_BOT.repeat(9), "delay: 500", "delay: 10").contains("[console]"));
    }

    @Test
    void exemptPlayersAndADisabledCheckGetNoBot() throws Exception {
        String fight = FIGHT + HIT_BOT.repeat(9);
        // Three runs: an operator, a holder of the bypass node, and a config whose killaura
        // enabled value, the true just before values, is flipped to false.
        for (String out : new String[] {run("join Alice op\n" + fight), run("join Alice anticheat.bypass.killaura\n" + fight),
                run("join Alice\n" + fight, "true\n  values", "false\n  values")}) {
            assertFalse(out.contains("NAMED_ENTITY_SPAWN") || out.contains("[console]"));
        }
    }

    @Test
    void moreInventoryStopsWalkingWithItemsInTheGrid() throws Exception {
        // A stone is put in top slot 1, a crafting grid slot, then a plain move of one block along
        // x follows.
        String out = run("join Alice\nput Alice 1 STONE\nmove Alice 1 0\n");
        // Order matters: the inventory is closed before the staff alert is printed.
        assertTrue(out.contains("[Alice's inventory closed]\n[to Staff] [AntiCheat] Alice failed MoreInventory"));
        assertTrue(out.contains("[Alice's move cancelled]"));
        assertFalse(out.contains("[to Alice]") || out.contains("[to Bob]"));
    }

    @Test
    void moreInventoryLetsEmptyGridsPushesAndExemptPlayersMove() throws Exception {
        // Four moves must not be cancelled: air in the grid, a push whose velocity matches the
        // move, a bypass holder, and the moreinventory switch set false.
        for (String out : new String[] {run("join Alice\nput Alice 1 AIR\nmove Alice 1 0\n"),
                run("join Alice\nput Alice 1 STONE\npush Alice 1 0\n"),
                run("join Alice anticheat.bypass.moreinventory\nput Alice 1 STONE\nmove Alice 1 0\n"),
                run("join Alice\nput Alice 1 STONE\nmove Alice 1 0\n", "y:\n  enabled: true", "y:\n  enabled: false")}) {
            assertFalse(out.contains("cancelled"));
        }
    }

    @Test
    void punishmentRunsEachActionWithPlaceholdersAndRefusesAnEmptyName() throws Exception {
        // No events are played; this only starts the plugin, with the single kick action replaced
        // by a say with two placeholders followed by kick.
        run("", "- kick", "- say <hack> & <hack>\n- kick");
        PunishmentManager.punish(new Violation(Check.KILL_AURA, "Alice", 3, "", -1, 0));
        // Each action becomes one console command, in config order, with <hack> filled in as
        // KillAura.
        assertTrue(out.toString().endsWith("[console] say KillAura § KillAura\n[console] kick Alice §c[AntiCheat] KillAura\n"));
        out.reset();
        // A violation with an empty player name must throw before any console command is printed.
        assertThrows(IllegalArgumentException.class,
                () -> PunishmentManager.punish(new Violation(Check.KILL_AURA, "", 3, "", -1, 0)));
        assertEquals("", out.toString());
    }

    @Test
    void snapshotKeepsLocationAndSneaking() throws Exception {
        run("join Alice\nmove Alice 2 3\n");
        // Players stay in the static map after run returns, so this lookup finds the player of the
        // last run.
        Player alice = Bukkit.getPlayer("Alice");
        alice.setSneaking(true);
        PlayerSnapshot snapshot = new PlayerSnapshot(alice);
        assertTrue(snapshot.sneaking);
        // Players start at x 0 and z 0, so moving by 2 and 3 gives 2 + 3 = 5.
        assertEquals(5, snapshot.location.getX() + snapshot.location.getZ());
    }

    @Test
    void stringDecoderShiftsCharactersAndReadsTheSpaceMarker() {
        assertEquals("a b", StringDecoder.decode("N\u25A0O"));
    }
}
