/*
 * Drives whole games by tapping screen coordinates and reads the game's private fields by
 * reflection to check the results. Covers the colour rules and the AI's reply, career rewards
 * after a win, a loss and a draw, and the game-over buttons. Also covers pause, resume and back
 * handling, and the how-to-play pages. Each test calls start() before anything else, then works on
 * whatever screen its taps open.
 */
package com.bravevel.fillerultimate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayTest extends GameTestBase {

    /**
     * Cells are stored as owner * 10 + colour, so player 1's cells are 11 to 19 and player 2's are
     * 21 to 29; free cells (below 10) and masked cells (-1) fall outside both ranges.
     */
    private int owned(GameScreen gs, int player) {
        int[][] hex = get(gs, "hex");
        int n = 0;
        for (int i = 0; i < gs.height; i++)
            for (int j = 0; j < gs.width; j++)
                if (hex[i][j] > player * 10 && hex[i][j] < player * 10 + 10)
                    n++;
        return n;
    }

    @Test
    public void aMoveTakesAnAllowedColourAndTheAiAnswers() {
        start();
        tap(480, 230);
        tap(305, 165); // easy
        tap(655, 378);
        GameScreen gs = gameScreen();
        // The test keeps these array references and checks them after each move, so it expects the
        // screen to update the arrays in place rather than replace them.
        int[] colours = get(gs, "currentcolors");
        int[] score = get(gs, "currentscore");
        tapColour(colours[1], true); // the rival's colour is refused
        tapColour(colours[0], false); // and so is the own one
        // Both refused taps leave the turn with player 1.
        assertEquals(1, (int) get(gs, "currentplayer"));
        int free = allowed(colours);
        int rival = colours[1];
        tapColour(free, false); // in a single game the right column serves player 1 too
        assertEquals(free, colours[0]);
        // After an accepted move the turn passes to player 2, and a single frame lets the AI reply
        // and hand the turn back.
        assertEquals(2, (int) get(gs, "currentplayer"));
        frame();
        assertEquals(1, (int) get(gs, "currentplayer"));
        // The AI's new colour must differ from its previous one and from the colour player 1 just
        // took.
        assertNotEquals(rival, colours[1]);
        assertNotEquals(free, colours[1]);
        // The running scores must match a fresh count of owned cells.
        assertEquals(owned(gs, 1), score[0]);
        assertEquals(owned(gs, 2), score[1]);
    }

    @Test
    public void winLossAndDrawSettleTheRewards() {
        // A known starting score makes the payout exact: 900 plus 500, plus the stored bonus of
        // 30, plus 200 cells gives 1630.
        Settings.currentScore = 900;
        start();
        open(new CareerScreen(game));
        reward(Settings.careerRewards, 1, 3).setUnlocked(1);
        reward(Settings.careerRewards, 1, 3).setBonus(30);
        // Saving before the arena opens means the arena reads the unlocked opponent 3 and its
        // bonus.
        Settings.saveCareerRewards(game.getFileIO());
        open(new ArenaScreen(game, 1));
        tap(480, 305);
        endGame(200); // 200 of 384 cells
        assertEquals(GameScreen.GameState.GameOver, gameScreen().state);
        assertEquals(900 + 500 + 30 + 200, Settings.currentScore);
        // 1630 passes the 1000 threshold of level 2; the win also uses up the bonus and unlocks
        // the next opponent and arenas 2 and 3.
        assertEquals(2, Settings.currentLevel);
        assertEquals(0, reward(Settings.careerRewards, 1, 3).getBonus());
        assertEquals(1, reward(Settings.careerRewards, 1, 4).getUnlocked());
        assertEquals(1, reward(Settings.careerRewards, 2, 1).getUnlocked());
        assertEquals(1, reward(Settings.careerRewards, 3, 1).getUnlocked());
        tap(345, 367);
        assertTrue(screen() instanceof ArenaScreen);

        tap(480, 165);
        endGame(101); // lost: half of 101, rounded up
        // A loss adds nothing to the score (it stays 1630) and puts half of the cells into the
        // bonus: 101 / 2 = 50.5, stored as 51.
        assertEquals(51, reward(Settings.careerRewards, 1, 1).getBonus());
        assertEquals(1630, Settings.currentScore);
        tap(623, 367);
        assertTrue(screen() instanceof CareerScreen);

        open(new ArenaScreen(game, 1));
        tap(480, 165);
        endGame(192); // a draw: its score goes to the bonus, then sudden death
        GameScreen sudden = gameScreen();
        assertEquals("Sudden Death", get(sudden, "title"));
        assertEquals(10, sudden.height);
        assertEquals(20, sudden.width);
        // 192 is exactly half of the 384 cells; the drawn score is added to the bonus of 51, and a
        // smaller 10 by 20 board follows.
        assertEquals(51 + 192, reward(Settings.careerRewards, 1, 1).getBonus());
    }

    @Test
    public void gameOverButtonsOfSingleGamesAndAiBattles() {
        start();
        // The two screens differ only in the arguments 0, 1 and -1, -1, which decide where the
        // game-over buttons lead.
        open(new GameScreen(game, 32, 16, 24, 1, 1, 5, 4, null, 0, 1, "", "", false));
        endGame(300);
        tap(623, 367);
        assertTrue(screen() instanceof SingleGameSettingsScreen);
        open(new GameScreen(game, 32, 16, 24, 1, 1, 5, 4, null, -1, -1, "", "", false));
        endGame(3);
        tap(345, 367);
        assertTrue(screen() instanceof MainMenuScreen);
    }

    @Test
    public void pauseResumeAndBack() {
        start();
        tap(480, 390);
        tap(460, 340);
        GameScreen gs = gameScreen();
        // Pausing the controller must also draw the paused image; the check compares one pixel
        // with the same point of that image.
        controller.pause();
        assertEquals(GameScreen.GameState.Paused, gs.state);
        assertEquals(pixelOf(Assets.paused, 290, 400), pixel(290, 400));
        controller.resume();
        frame();
        assertEquals(GameScreen.GameState.Running, gs.state);

        // Back toggles the pause: the first press pauses, and a second press or a tap on resume
        // makes the game run again.
        back();
        assertEquals(GameScreen.GameState.Paused, gs.state);
        tap(290, 400);
        assertEquals(GameScreen.GameState.Running, gs.state);
        back();
        back();
        assertEquals(GameScreen.GameState.Running, gs.state);
        back();
        tap(650, 400);
        assertTrue(screen() instanceof MainMenuScreen);

        // pausing the app over a finished game neither reopens nor pays it again
        tap(480, 390);
        tap(460, 340);
        endGame(300);
        int score = Settings.currentScore;
        controller.pause();
        controller.resume();
        frame();
        // The pause and resume must not pay out the finished game a second time.
        assertEquals(score, Settings.currentScore);
        back();
        assertTrue(screen() instanceof MainMenuScreen);
    }

    /**
     * Reads one pixel straight from the image's private bitmap field, so screen pixels can be
     * compared with the asset.
     */
    private int pixelOf(com.bravevel.framework.Image image, int x, int y) {
        return GameTestBase.<android.graphics.Bitmap>get(image, "bitmap").getPixel(x, y);
    }

    @Test
    public void howToPlayShowsFivePagesAndTheBestColour() {
        start();
        tap(480, 470);
        GameScreen gs = gameScreen();
        assertEquals(1, (int) get(gs, "currentrule"));
        for (int page = 2; page <= 5; page++) {
            tap(705, 270);
            assertEquals(page, (int) get(gs, "currentrule"));
            if (page == 3) {
                // Colours run from 1 to 6, so the best colour from Yield1Color picks its box at
                // index best - 1.
                int best = GameTestBase.<int[]>call(gs, "Yield1Color")[0];
                com.bravevel.framework.Image[] boxes = {Assets.boxblue, Assets.boxgreen, Assets.boxpurple,
                        Assets.boxred, Assets.boxyellow, Assets.boxwhite};
                assertEquals(pixelOf(boxes[best - 1], 30, 30), pixel(425, 210));
            }
        }
        // From page 5 this button jumps to rule 7.
        tap(555, 270);
        assertEquals(7, (int) get(gs, "currentrule"));
    }
}
