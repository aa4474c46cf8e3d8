/*
 * Names the loading screen as the first screen; AndroidGame.onCreate asks for it only after the
 * game's services exist.
 */
package com.bravevel.fillerultimate;

import com.bravevel.framework.Screen;
import com.bravevel.framework.implementation.AndroidGame;

/** The launcher activity. */
public class SampleGame extends AndroidGame {

    @Override
    public Screen getInitScreen() {
        return new LoadingScreen(this);
    }
}
