/*
 * Taps each main-menu button and checks the screen it opens, with the back key returning to the
 * menu each time, then checks that back on the menu itself finishes the app.
 */
package com.bravevel.fillerultimate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainMenuTest extends GameTestBase {

    @Test
    public void eachButtonOpensItsScreenAndBackClosesTheApp() {
        start();
        Class<?>[] screens = {CareerScreen.class, SingleGameSettingsScreen.class, TwoPlayersSettingsScreen.class,
                AIBattleSettingsScreen.class};
        for (int k = 0; k < screens.length; k++) {
            // y = 150 + 80k hits the middle of each 60-high button, whose rows start at 120, 200,
            // 280 and 360.
            tap(480, 150 + 80 * k);
            assertEquals(screens[k], screen().getClass());
            back();
            assertTrue(screen() instanceof MainMenuScreen);
        }
        // y 470 falls in the fifth button, 440 to 500, which starts the how-to-play game.
        tap(480, 470);
        assertTrue(GameTestBase.<Boolean>get(gameScreen(), "howtoplay"));

        open(new MainMenuScreen(game));
        assertFalse(game.isFinishing());
        back();
        assertTrue(game.isFinishing());
    }
}
