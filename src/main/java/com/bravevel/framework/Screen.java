/*
 * One screen of the game: AndroidGame calls update and paint each frame, pause, resume and dispose
 * around switches, and backButton for the back key.
 */
package com.bravevel.framework;

public abstract class Screen {
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void paint(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();

    public abstract void backButton();
}
