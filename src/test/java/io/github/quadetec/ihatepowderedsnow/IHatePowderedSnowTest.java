/* Runs each job on the plugin as the stand-in server loads it from the test class path. */
package io.github.quadetec.ihatepowderedsnow;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class IHatePowderedSnowTest {

    private static final String GUIDE = HelpGuide.REPOSITORY + "/tree/main/IHatePowderedSnow";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Server server;

    public IHatePowderedSnowTest() throws Exception {
        // Output goes to this buffer so that both the stub server's println calls and player
        // messages can be read back, and JUnit makes a new instance, so a fresh server, for each
        // test.
        System.setOut(new PrintStream(out, true, UTF_8));
        // Loading plugin.yml from the test class path enables the plugin here, so its help topic
        // and populator exist before any line runs.
        server = new Server(getClass().getClassLoader());
    }

    private String run(String... lines) {
        // Clearing first keeps earlier output out, and tasks queued during a line print within
        // that same tick, so they land in this result.
        out.reset();
        for (String line : lines)
            server.tick(line);
        return out.toString(UTF_8);
    }

    @Test
    public void newChunkTurnsPowderSnowIntoSnowBlocks() {
        // Chunk -2 -2 spans x and z from -32 to -17, so the snow at the lowest and highest heights
        // should change, stone should not, and the blocks at x or z -16 lie just outside.
        run("set -32 -64 -32 POWDER_SNOW", "set -17 319 -17 POWDER_SNOW", "set -32 0 -17 STONE",
                "set -16 0 -17 POWDER_SNOW", "set -17 0 -16 POWDER_SNOW", "generate -2 -2");
        assertEquals("SNOW_BLOCK\nSNOW_BLOCK\nSTONE\nPOWDER_SNOW\nPOWDER_SNOW\n", run("get -32 -64 -32",
                "get -17 319 -17", "get -32 0 -17", "get -16 0 -17", "get -17 0 -16"));
    }

    @Test
    public void consoleHelpShowsAdminSectionAndLinkLines() {
        String text = run("help IHatePowderedSnow");
        // With no name after the topic, the sender passes every permission check, so the admin
        // section is expected.
        assertTrue(text, text.startsWith("§bIHatePowderedSnow§f") && text.endsWith("powder snow.\n§6Full "
                + "guide: §f" + GUIDE + "\n§6Report an issue: §f" + HelpGuide.REPOSITORY + "/issues\n"));
    }

    @Test
    public void playerHelpHidesAdminSectionAndSendsLinksNextTick() {
        // The line of help.txt, its admin line with the permission, then the links message.
        assertEquals(2, run("help IHatePowderedSnow Alex").split("\n").length);
        String[] lines = run("help IHatePowderedSnow Alex ihatepowderedsnow.admin").split("\n");
        assertTrue(lines[2], lines.length == 3
                && lines[2].matches(".*open_url\",\"value\":\"" + GUIDE + ".*open_url.*/issues\".*"));
        // Asked for a player who is offline, the help must queue nothing that prints on the
        // following empty tick.
        server.getHelpTopic("IHatePowderedSnow").getFullText(new Player() {
            @Override
            public boolean isOnline() { return false; }
        });
        assertEquals("", run(""));
    }
}
