/*
 * Drives the career from the main menu through its arenas and the championship with real taps in
 * 960 x 540 frame coordinates, then checks Settings' statics, the saved rewards file and the games
 * started. Boards are ended through GameTestBase.endGame, and GameScreen fields are read by name
 * through reflection, so renaming those fields breaks these tests.
 */
package com.bravevel.fillerultimate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CareerTest extends GameTestBase {

    private void openCareer() {
        start();
        // The main menu's first button spans y 120 to 180.
        tap(480, 150);
        assertTrue(screen() instanceof CareerScreen);
    }

    @Test
    public void careerMergesSavedProgressOpensUnlockedArenasOnly() throws Exception {
        start();
        // Written before the career opens, so what opening loads is this saved state.
        writeFile("filler_statistics", "2\n1500\n0\n0");
        // arena 3's first opponent unlocked and a bonus on arena 1's second, as saved
        writeFile("filler_careerRewards", "R\n500\n3\n1\n1\n0\n4\nR\n200\n1\n2\n0\n77\n2\n");
        tap(480, 150);
        // The two saved records are merged into a full list of 20, not used alone.
        assertEquals(20, Settings.careerRewards.size());
        assertEquals(1, reward(Settings.careerRewards, 3, 1).getUnlocked());
        assertEquals(77, reward(Settings.careerRewards, 1, 2).getBonus());
        assertEquals(1, reward(Settings.careerRewards, 1, 2).getUnlocked()); // level 2 unlocks it
        assertEquals(0, reward(Settings.careerRewards, 2, 1).getUnlocked());
        // Each record starts with "R\n", so splitting leaves one leading empty piece: 20 records
        // give 21 pieces, hence the minus one.
        assertEquals(20, readFile("filler_careerRewards").split("R\n").length - 1);

        // the level's digit shows; arena 2 lies under its locked overlay, arena 3 does not
        assertTrue(whitePixels(385, 85, 30, 38) > 0);
        int lockedArena2 = pixel(330, 140), openArena3 = pixel(200, 320);
        // The two spots are only compared with each other: they must differ, whatever their
        // colours.
        assertNotEquals(lockedArena2, openArena3);

        tap(420, 165); // arena 2 is locked
        assertTrue(screen() instanceof CareerScreen);
        // Arena 3 opens, its first opponent unlocked by the saved record.
        tap(260, 360);
        assertTrue(screen() instanceof ArenaScreen);
        back();
        assertTrue(screen() instanceof CareerScreen);
        back();
        assertTrue(screen() instanceof MainMenuScreen);
    }

    @Test
    public void arenaStartsUnlockedOpponentsWithTheirBoardAndMap() {
        openCareer();
        tap(255, 165);
        assertTrue(screen() instanceof ArenaScreen);
        tap(480, 235); // Student is locked until level 2
        assertTrue(screen() instanceof ArenaScreen);
        tap(480, 165);
        GameScreen gs = gameScreen();
        assertEquals(32, gs.hexsize);
        assertEquals(2, (int) get(gs, "player2"));
        assertEquals(1, (int) get(gs, "opponent"));

        // Set directly rather than earned; a fresh CareerScreen is then opened under the new
        // level.
        Settings.currentLevel = 4;
        open(new CareerScreen(game));
        tap(260, 360);
        tap(480, 165);
        gs = gameScreen();
        assertEquals("32slit", get(gs, "map"));
        assertEquals(1, ((int[][]) get(gs, "hexmap"))[0][15]);
        // Back from an arena returns to the career even when the arena was opened directly.
        open(new ArenaScreen(game, 3));
        back();
        assertTrue(screen() instanceof CareerScreen);
    }

    @Test
    public void championshipRoundsGrowTheFinalBonusAndTheFinalPaysOut() {
        Settings.currentLevel = 8;
        openCareer();
        // With level 8 set, this tap opens the championship.
        tap(405, 250);
        assertTrue(screen() instanceof ChampionshipScreen);
        String[] titles = {"Round of 16", "Quarterfinals", "Semifinal", "Final"};
        int bonus = 0;
        for (int round = 1; round <= 4; round++) {
            // Starts the next round; the asserts expect the opponent number to equal the round.
            tap(490, 380);
            GameScreen gs = gameScreen();
            assertEquals(titles[round - 1], get(gs, "title"));
            assertEquals(round, (int) get(gs, "opponent"));
            // Player 1 ends with 300 cells, which the asserts treat as a won round.
            endGame(300);
            if (round < 4) {
                bonus += 300;
                assertEquals(1, reward(Settings.careerRewards, 4, round + 1).getUnlocked());
                // The final's bonus grows by each won round's 300: 300, 600, then 900.
                assertEquals(bonus, reward(Settings.careerRewards, 4, 4).getBonus());
                assertEquals(0, Settings.localChampionships);
            }
            // The first game-over button, at x 345, returns to the championship.
            tap(345, 367);
            assertTrue(screen() instanceof ChampionshipScreen);
        }
        assertEquals(1, Settings.localChampionships);
        // With the bonus at 900 after three rounds: 3000 + 900 + 300 = 4200.
        assertEquals(3000 + bonus + 300, Settings.currentScore);
        // Winning the final pays the bonus out, sends the championship back to round 1 and unlocks
        // arena 5.
        assertEquals(0, reward(Settings.careerRewards, 4, 4).getBonus());
        assertEquals(0, reward(Settings.careerRewards, 4, 2).getUnlocked());
        assertEquals(1, reward(Settings.careerRewards, 5, 1).getUnlocked());

        // a lost round adds half its score to the final's bonus and starts over
        tap(490, 380);
        endGame(300);
        tap(345, 367);
        tap(490, 380);
        endGame(100);
        // Round 1 won with 300 sets the bonus to 300; round 2 lost with 100 cells adds half of
        // that, 50.
        assertEquals(300 + 50, reward(Settings.careerRewards, 4, 4).getBonus());
        assertEquals(0, reward(Settings.careerRewards, 4, 2).getUnlocked());
    }

    @Test
    public void championshipBackButtonAndBackKeyReturnToCareer() {
        Settings.currentLevel = 8;
        openCareer();
        tap(405, 250);
        // The championship screen's own back button, before the back key is tried.
        tap(100, 375);
        assertTrue(screen() instanceof CareerScreen);
        tap(405, 250);
        back();
        assertTrue(screen() instanceof CareerScreen);
    }
}
