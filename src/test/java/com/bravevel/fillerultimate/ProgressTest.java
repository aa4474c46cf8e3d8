/*
 * Plays a lost single game and a won career game, then runs the controller through pause, stop and
 * destroy and clears the static state. It starts the game again and checks that settings, bonuses,
 * score and unlocks were read back from storage.
 */
package com.bravevel.fillerultimate;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProgressTest extends GameTestBase {

    @Test
    public void progressIsReadBackAfterARestart() {
        start();
        tap(480, 230);
        tap(305, 165); // easy
        tap(305, 235); // small
        tap(655, 378);
        // 11 / 2 = 5.5, rounded up to the 6 checked after the restart.
        endGame(11); // lost: the bonus grows by 6
        open(new CareerScreen(game));
        tap(255, 165);
        tap(480, 165);
        endGame(200); // won: 100 + 200
        controller.pause().stop().destroy();

        resetStatics();
        start();
        tap(480, 230);
        assertEquals(48, Settings.hexsize);
        assertEquals(5, Settings.player2);
        assertEquals(6, reward(Settings.singlegameRewards, 0, 1).getBonus());
        back();
        tap(480, 150);
        // 300 is the win's 100 plus the 200 cells.
        assertEquals(300, Settings.currentScore);
        assertEquals(1, reward(Settings.careerRewards, 1, 2).getUnlocked());
    }
}
