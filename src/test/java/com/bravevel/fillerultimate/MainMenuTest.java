package com.bravevel.fillerultimate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainMenuTest extends GameTestBase {

    @Test
    public void eachButtonOpensItsScreenAndBackClosesTheApp() {
        start();
        tap(480, 150);
        assertTrue(screen() instanceof CareerScreen);
        back();
        tap(480, 230);
        assertTrue(screen() instanceof SingleGameSettingsScreen);
        back();
        tap(480, 310);
        assertTrue(screen() instanceof TwoPlayersSettingsScreen);
        back();
        tap(480, 390);
        assertTrue(screen() instanceof AIBattleSettingsScreen);
        back();
        assertTrue(screen() instanceof MainMenuScreen);
        tap(480, 470);
        assertTrue(GameTestBase.<Boolean>get(gameScreen(), "howtoplay"));
        back();
        back();
        back();
        assertTrue(screen() instanceof GameScreen);

        open(new MainMenuScreen(game));
        assertFalse(game.isFinishing());
        back();
        assertTrue(game.isFinishing());
    }
}
