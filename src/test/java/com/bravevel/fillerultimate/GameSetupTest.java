/*
 * Walks the three game setups from the main menu, single game, two players and AI battle, with
 * taps in frame coordinates, then reads the started GameScreen's private fields by reflection to
 * check what each setup passed on. A last test plays every listed AI type against a human for
 * three moves each.
 */
package com.bravevel.fillerultimate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class GameSetupTest extends GameTestBase {

    @Test
    public void singleGameKeepsTheChoiceAndStartsItsGame() throws Exception {
        start();
        // The main menu's fourth button, AI battle.
        tap(480, 390);
        tap(240, 310); // AI battle: player 1 the Yield 5 AI, row 7
        tap(800, 87);  // and the World map
        back();
        // The second button, single game.
        tap(480, 230);
        tap(655, 378); // no difficulty chosen yet: Next does nothing
        assertTrue(screen() instanceof SingleGameSettingsScreen);
        tap(685, 165); // hard
        tap(685, 235); // large
        // Read back before Next is pressed: choosing difficulty and size has already saved the
        // settings.
        assertEquals("28\n18\n26\n7\n9\n4\n48world", readFile("filler_singlegameSettings"));
        // the reward for hard on a large board, 800, shows in place of nothing
        assertTrue(whitePixels(385, 360, 90, 38) > 0);
        tap(655, 378);
        GameScreen gs = gameScreen();
        assertEquals(0, (int) get(gs, "arena"));
        assertEquals(9, (int) get(gs, "opponent"));
        assertEquals(9, (int) get(gs, "player2"));
        assertEquals(28, gs.hexsize);
        // the human against the AI, on the whole board: the AI battle's choices don't carry over
        assertEquals(1, (int) get(gs, "player1"));
        // 18 rows of 26 make 468 cells.
        assertEquals(18 * 26, (int) get(gs, "hexnumber"));
    }

    @Test
    public void twoPlayersPickOnTheirOwnColumnsUntilTheBoardIsFull() {
        start();
        // The third button, two players.
        tap(480, 310);
        tap(305, 235); // small
        tap(480, 375);
        GameScreen gs = gameScreen();
        assertEquals(2, (int) get(gs, "gamemode"));
        assertEquals(48, gs.hexsize);
        // The game's own array, read once: later asserts see the moves made in place.
        int[] colours = get(gs, "currentcolors");
        int free = allowed(colours);
        tapColour(free, false); // player 1 has only the left column
        assertEquals(1, (int) get(gs, "currentplayer"));
        tapColour(free, true);
        assertEquals(2, (int) get(gs, "currentplayer"));
        assertEquals(free, colours[0]);
        int other = allowed(colours);
        tapColour(other, true); // player 2 has only the right column
        assertEquals(2, (int) get(gs, "currentplayer"));
        tapColour(other, false);
        assertEquals(1, (int) get(gs, "currentplayer"));

        // With every cell in colours 1 and 2, player 1 picking colour 3 ends the game in this
        // tap's frame.
        ownBoard(100);
        tapColour(3, true);
        assertEquals(GameScreen.GameState.GameOver, gs.state);
        tap(345, 367);
        assertTrue(screen() instanceof TwoPlayersSettingsScreen);
        // A two-player game writes no statistics file.
        assertFalse(Arrays.asList(game.fileList()).contains("filler_statistics"));
        tap(480, 375);
        ownBoard(100);
        tapColour(3, true);
        // The second game-over button, at x 623, goes to the main menu.
        tap(623, 367);
        assertTrue(screen() instanceof MainMenuScreen);
    }

    @Test
    public void aiBattleStartsTheChosenSidesAndRewardsOnlyUnderAThousand() {
        start();
        // The fourth button again, AI battle, whose games run with arena -1.
        tap(480, 390);
        tap(240, 250); // player 1: row 5
        tap(840, 370); // player 2: row 9
        tap(540, 37);  // initialization 2, in the top row beside its marker
        tap(470, 87);  // size 20
        tap(460, 340);
        GameScreen gs = gameScreen();
        assertArrayEquals(new int[] {5, 9, 2, 20, -1},
                new int[] {get(gs, "player1"), get(gs, "player2"), get(gs, "initialization"), gs.hexsize,
                        get(gs, "arena")});
        set(gs, "player1", 1);
        endGame(500);
        // Starting from 0, ending with 500 cells leaves the score at 500.
        assertEquals(500, Settings.currentScore);

        tap(345, 367);
        tap(480, 390);
        tap(120, 130); // player 1: human
        tap(630, 87);  // the Mediterranean map
        // Raised to 1000 before the game starts; ending it with 1000 cells leaves the score
        // unchanged.
        Settings.currentScore = 1000;
        tap(460, 340);
        assertEquals("48mediterra", get(gameScreen(), "map"));
        endGame(1000);
        assertEquals(1000, Settings.currentScore);

        tap(345, 367);
        tap(480, 390);
        tap(320, 87);  // size 24, after the map: the map goes
        tap(460, 340);
        assertNull(get(gameScreen(), "map"));
        // 22 rows of 32 make 704 cells, the whole board.
        assertEquals(22 * 32, (int) get(gameScreen(), "hexnumber"));
    }

    @Test
    public void everyAiTypePicksAnAllowedColour() {
        start();
        for (int type : new int[] {2, 3, 5, 6, 7, 8, 9, 11, 12, 14, 15}) {
            // Player 1 against AI type type on a board of 22 rows and 32 columns, with no map.
            open(new GameScreen(game, 24, 22, 32, 1, 1, type, 4, null, -1, -1, "", "", false));
            GameScreen gs = gameScreen();
            int[] colours = get(gs, "currentcolors");
            for (int move = 0; move < 3; move++) {
                // The human takes the lowest free colour from the left column, and the extra frame
                // lets the AI answer; the AI must then hand the turn back with a colour from 1 to
                // 6 that differs from its old one and from the human's new one.
                int free = allowed(colours);
                tapColour(free, true);
                int own = colours[1];
                frame();
                assertEquals(1, (int) get(gs, "currentplayer"));
                assertNotEquals("type " + type, own, colours[1]);
                assertNotEquals("type " + type, free, colours[1]);
                assertTrue("type " + type, colours[1] >= 1 && colours[1] <= 6);
            }
        }
    }
}
