package slient.ban;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

// One start, as in the game: each start registers the listeners again.
class SilentBanTest {
    static final Path FILE = Path.of("config/silentban/banned.txt");
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static final MinecraftServer SERVER = new MinecraftServer("Steve", "Alex");

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(FILE);
        System.setOut(new PrintStream(OUT, true));
        SERVER.start();
    }

    @AfterEach
    void unban() {
        run("/silentunban Steve");
    }

    static List<String> run(String line) {
        OUT.reset();
        SERVER.line(line);
        return OUT.toString().lines().toList();
    }

    static boolean banned(String name) {
        return SlinetBan.manager.isBanned(new class_3222(name).method_5667());
    }

    @Test
    void consoleBansAndUnbans() throws Exception {
        assertEquals(List.of("§8[Silent] Steve has been silently banned."), run("/silentban Steve"));
        assertTrue(banned("Steve"));
        assertEquals(List.of("5627dd98-e6be-3c21-b8a8-e92344183641"), Files.readAllLines(FILE));
        assertEquals(List.of("§aSteve has been silently unbanned."), run("/silentunban Steve"));
        assertFalse(banned("Steve"));
        assertEquals(List.of(), Files.readAllLines(FILE));
    }

    @Test
    void lowLevelPlayersAndUnknownNamesBanNobody() {
        // Alex's lines carry permission level 0, so the expected reply is the dispatcher's
        // unknown-command message, which is what it gives when a requirement refuses the source.
        assertEquals(List.of("Unknown or incomplete command: silentban Steve"), run("Alex /silentban Steve"));
        assertEquals(List.of("No player was found"), run("/silentban Nobody"));
        assertFalse(banned("Steve") || banned("Nobody"));
    }

    @Test
    void bannedActionsGetFakeLag() {
        run("/silentban Steve");
        for (String action : List.of("break", "useblock", "useitem", "useentity", "attack")) {
            List<String> out = run("Steve " + action);
            assertTrue(out.get(0).matches("\\[to Steve] §c\\[Server] §f(Connection|High latency|Packet|Server is|Timeout) .*\\.\\.\\."));
            // The fake message comes first, then the action is stopped, and nothing else is
            // printed.
            assertEquals(List.of(out.get(0), "Steve " + action + ": stopped"), out);
            assertEquals(List.of("Alex " + action + ": allowed"), run("Alex " + action));
        }
    }

    @Test
    void bannedChatAndCommandsAreFaked() {
        run("/silentban Steve");
        assertEquals(List.of("[to Steve] §7[Server] §fMessage sent!"), run("Steve hello"));
        assertEquals(List.of("[to Steve] §c[Server] §fAn error occurred, please try again."), run("Steve /say hi"));
        assertEquals(List.of("[to Steve] <Alex> hi", "[to Alex] <Alex> hi"), run("Alex hi"));
    }

    @Test
    void bansSurviveRestartPastBadLines() throws Exception {
        run("/silentban Steve");
        // An empty line and a line that is not a UUID are put ahead of the real entry. A fresh
        // manager, as after a restart, must still find the ban.
        Files.write(FILE, List.of("", "not-a-uuid", Files.readAllLines(FILE).get(0)));
        SlinetBan.manager = new SilentBanManager();
        assertTrue(banned("Steve"));
    }
}
