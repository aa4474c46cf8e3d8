/*
 * Services a screen reaches through its game, plus setScreen to hand over to the next screen.
 */
package com.bravevel.framework;

public interface Game {

    public Input getInput();

    public FileIO getFileIO();

    public Graphics getGraphics();

    public void setScreen(Screen screen);
}
