/*
 * Builds small boards by writing the private cell grid directly, so each rule can be checked on a
 * known layout. Cells hold owner * 10 + colour, 5 marks a free cell and -1 a masked one. The tests
 * cover the hex-neighbour flood, the end of the game, two AI opponents, level and arena
 * thresholds, and reading settings files that stop partway.
 */
package com.bravevel.fillerultimate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class RulesTest extends GameTestBase {

    /** A board of colour 5, player 1 holding colour 1 and player 2 colour 2, player 1 to move. */
    private GameScreen board(int player1, int player2) {
        start();
        // The constructor builds its own board; the loops below overwrite all 200 cells
        // afterwards.
        open(new GameScreen(game, 32, 10, 20, 1, player1, player2, 4, null, -1, -1, "", "", false));
        GameScreen gs = gameScreen();
        int[][] hex = get(gs, "hex");
        for (int i = 0; i < 10; i++)
            for (int j = 0; j < 20; j++)
                hex[i][j] = 5;
        set(gs, "currentcolors", new int[] {1, 2});
        set(gs, "currentplayer", 1);
        return gs;
    }

    @Test
    public void floodTakesConnectedCellsOfTheColourByTheHexNeighbours() {
        GameScreen gs = board(1, 1);
        int[][] hex = get(gs, "hex");
        hex[9][0] = 11;
        hex[0][19] = 22;
        // odd row 9 touches (8, 0); even row 8 touches (7, 0) and (7, 1), not (7, -1)
        int[][] same = {{9, 1}, {8, 0}, {8, 1}, {7, 1}, {6, 1}};
        for (int[] c : same)
            hex[c[0]][c[1]] = 3;
        hex[9][3] = 3; // apart from the area
        tapColour(3, true);
        for (int[] c : same)
            assertEquals(13, hex[c[0]][c[1]]);
        assertEquals(13, hex[9][0]);
        assertEquals(3, hex[9][3]);
        // Five connected cells of colour 3 plus the start cell give 6; (9, 3) stays out because
        // (9, 2) is still free colour 5.
        assertEquals(6, ((int[]) get(gs, "currentscore"))[0]);
    }

    @Test
    public void theGameEndsWhenPlayerOneCannotGrowAndTheRestGoesToPlayerTwo() {
        GameScreen gs = board(1, 1);
        int[][] hex = get(gs, "hex");
        hex[9][0] = 11;
        hex[9][1] = 5; // a free neighbour: the game goes on
        hex[8][0] = 22;
        hex[8][1] = 22;
        hex[9][2] = 22;
        frame();
        assertEquals(GameScreen.GameState.Running, gs.state);
        hex[9][1] = 22; // walled in, though free cells remain for player 2
        frame();
        assertEquals(GameScreen.GameState.GameOver, gs.state);
        int[] score = get(gs, "currentscore");
        // Once player 1 is walled in, every remaining cell counts for player 2: 200 - 1 = 199.
        assertEquals(1, score[0]);
        assertEquals(199, score[1]);
    }

    @Test
    public void theStepAiPassesMaskedCellsAndTheAdaptiveAiAnswersTheLastPick() {
        int[][] hex = get(board(1, 3), "hex");
        hex[9][0] = 11;
        hex[0][19] = 22;
        hex[0][18] = -1; // a masked cell first on player 2's start row, then a free 4
        hex[0][17] = 4;
        tapColour(3, true);
        frame();
        assertEquals(4, ((int[]) get(gameScreen(), "currentcolors"))[1]);
        assertEquals(24, hex[0][19]);

        hex = get(board(14, 1), "hex");
        hex[9][0] = 11;
        hex[0][19] = 22;
        set(gameScreen(), "currentplayer", 2);
        // Player 2 picks 3 by hand so that the adaptive opponent has a known last pick to answer.
        tapColour(3, false);
        frame();
        assertEquals(6, ((int[]) get(gameScreen(), "currentcolors"))[0]); // 3 answered by 6
    }

    @Test
    public void levelsAndArenaUnlocksFollowTheScore() {
        start();
        GameScreen gs = new GameScreen(game, 32, 10, 20, 1, 1, 1, 4, null, 2, 4, "", "", false);
        // Level 2 starts at 1000 and level 3 at 2500, and currentScore(3) returns that 2500
        // threshold.
        assertEquals(1, gs.currentLevel(999));
        assertEquals(2, gs.currentLevel(1000));
        assertEquals(2, gs.currentLevel(2499));
        assertEquals(3, gs.currentLevel(2500));
        assertEquals(2500, gs.currentScore(3));

        open(new CareerScreen(game));
        open(gs);
        endGame(150);
        // Ending the arena 2 game against opponent 4 unlocks arena 4 but not arena 5.
        assertEquals(1, reward(Settings.careerRewards, 4, 1).getUnlocked());
        assertEquals(0, reward(Settings.careerRewards, 5, 1).getUnlocked());
        open(new GameScreen(game, 32, 10, 20, 1, 1, 1, 4, null, 3, 3, "", "", false));
        endGame(150); // arena 3 is finished only with its fourth opponent
        assertEquals(0, reward(Settings.careerRewards, 5, 1).getUnlocked());
    }

    @Test
    public void settingsFilesKeepWhatWasReadBeforeACut() throws Exception {
        start();
        // The second record stops after three lines, so only the first complete record is kept.
        writeFile("filler_careerRewards", "R\n100\n1\n1\n1\n5\n0\nR\n200\n1\n2\n");
        Settings.loadCareerRewards(game.getFileIO());
        assertEquals(1, Settings.careerRewards.size());
        assertEquals(5, Settings.careerRewards.get(0).getBonus());

        // The non-numeric score line leaves the earlier score of 70 in place, while the level read
        // before it is kept.
        writeFile("filler_statistics", "4\nx\n");
        Settings.currentScore = 70;
        Settings.loadStatistics(game.getFileIO());
        assertEquals(4, Settings.currentLevel);
        assertEquals(70, Settings.currentScore);

        Settings.saveSingleGameSettings(game.getFileIO());
        Settings.hexsize = 0;
        Settings.loadSingleGameSettings(game.getFileIO());
        assertEquals(32, Settings.hexsize);
        assertNull(Settings.map);
    }
}
