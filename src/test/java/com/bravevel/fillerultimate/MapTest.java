/*
 * Checks map loading two ways: each map asset is read directly and compared with the board a
 * GameScreen builds from it, and a career duel on 38indonesia checks how an area spreads and that
 * masked cells stay out of play. The last test checks that a plain board after a map game keeps
 * none of that map's mask.
 */
package com.bravevel.fillerultimate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class MapTest extends GameTestBase {

    private int[] file(String name) throws Exception {
        try (InputStream in = game.getAssets().open(name)) {
            // One integer per line, with surrounding blank space ignored; a line that isn't a
            // number fails with NumberFormatException.
            String[] lines = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim().split("\n");
            int[] values = new int[lines.length];
            for (int k = 0; k < lines.length; k++)
                values[k] = Integer.parseInt(lines[k].trim());
            return values;
        }
    }

    @Test
    public void everyMapMasksItsCellsAndStartsOnTheBoard() throws Exception {
        start();
        String[][] maps = {{"32slit", "32slit.txt"}, {"32circle", "32circle.txt"}, {"32caros", "32caros3.txt"},
                {"32diamond", "32diamond.txt"}, {"38mediterra", "38mediterranean_sea2.txt"}, {"38usa", "38usa.txt"},
                {"38indonesia", "38indonesia.txt"}, {"38world", "38world.txt"},
                {"48mediterra", "48mediterranean_sea2.txt"}, {"48world", "48world.txt"}};
        for (String[] map : maps) {
            int[] f = file(map[1]);
            // Three header values come first, height, width and f[2], then 4 values for each of
            // the f[2] entries, then the height x width mask: with f[2] = 2 the mask starts at
            // index 11.
            int height = f[0], width = f[1], cells = 3 + 4 * f[2];
            // Widths 32 and 38 get hex sizes 24 and 20; any other width gets 16.
            int hexsize = width == 32 ? 24 : width == 38 ? 20 : 16;
            open(new GameScreen(game, hexsize, height, width, 1, 1, 1, 4, map[0], -1, -1, "", "", false));
            GameScreen gs = gameScreen();
            int[][] hex = get(gs, "hex");
            int board = 0;
            for (int i = 0; i < height; i++)
                for (int j = 0; j < width; j++, cells++) {
                    // A 1 in the mask must leave the cell at -1; every other cell counts toward
                    // hexnumber.
                    if (f[cells] == 1)
                        assertEquals(map[0], -1, hex[i][j]);
                    else
                        board++;
                }
            assertEquals(map[0], board, (int) get(gs, "hexnumber"));
            int[] p1 = get(gs, "startp1"), p2 = get(gs, "startp2");
            // Each start cell must be owned: 11 to 19 for player 1, above 20 for player 2.
            assertTrue(map[0], hex[p1[0]][p1[1]] > 10 && hex[p1[0]][p1[1]] < 20);
            assertTrue(map[0], hex[p2[0]][p2[1]] > 20);
        }
    }

    /** Arena 5's third duel, played on 38indonesia. */
    private void openIndonesia() {
        Settings.currentLevel = 9;
        start();
        open(new CareerScreen(game));
        // Arena 5, then its third opponent.
        tap(410, 360);
        tap(480, 305);
    }

    @Test
    public void anAreaCrossesABridgeAndMaskedCellsStayUnowned() {
        openIndonesia();
        GameScreen gs = gameScreen();
        assertEquals("38indonesia", get(gs, "map"));
        int[][] hex = get(gs, "hex");
        // Every unmasked cell becomes unowned colour 2, so no neighbour has colour 4 and ordinary
        // spreading takes nothing.
        for (int i = 0; i < gs.height; i++)
            for (int j = 0; j < gs.width; j++)
                if (hex[i][j] != -1)
                    hex[i][j] = 2;
        hex[16][8] = 11; // player 1 holds one end of the bridge to (20, 10)
        hex[20][37] = 23;
        set(gs, "currentcolors", new int[] {1, 3});
        // Player 1 picks colour 4 from the left column.
        tapColour(4, true);
        // The far end is taken in the new colour even though it held colour 2.
        assertEquals(14, hex[20][10]);
        assertEquals(14, hex[16][8]);
        assertEquals(2, hex[21][10]); // the far end's neighbours of another colour stay free
        assertEquals(-1, hex[25][0]);
    }

    @Test
    public void aBoardWithoutAMapKeepsNoMaskOfAnEarlierMap() {
        openIndonesia();
        back();
        tap(650, 400);
        tap(480, 390);
        // Starts an AI battle with no map chosen; every cell must be above 0, so no -1 from the
        // earlier mask is left.
        tap(460, 340);
        GameScreen gs = gameScreen();
        int[][] hex = get(gs, "hex");
        for (int i = 0; i < gs.height; i++)
            for (int j = 0; j < gs.width; j++)
                assertTrue(hex[i][j] > 0);
    }
}
