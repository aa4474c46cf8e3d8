/*
 * Wires the framework's services to one activity and keeps the current screen, which both the
 * render view's loop and the activity's lifecycle callbacks reach. onCreate builds the services
 * before the first screen, onResume and onPause start and stop the loop around the screen's own
 * resume and pause, and setScreen hands over from screen to screen.
 */
package com.bravevel.framework.implementation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.bravevel.framework.FileIO;
import com.bravevel.framework.Game;
import com.bravevel.framework.Graphics;
import com.bravevel.framework.Input;
import com.bravevel.framework.Screen;

/**
 * The activity that runs the screens: they draw on a 960 x 540 frame buffer, which the render view
 * shows scaled to the display, and read touches in the same 960 x 540 frame.
 */
public abstract class AndroidGame extends Activity implements Game {
    public static final int FRAME_WIDTH = 960;
    public static final int FRAME_HEIGHT = 540;

    AndroidFastRenderView renderView;
    Graphics graphics;
    Input input;
    FileIO fileIO;
    Screen screen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // One bitmap shared by the render view and the graphics, so what screens draw is what gets
        // shown.
        Bitmap frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.RGB_565);
        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        // Registers itself as the render view's touch listener, so the view must already exist.
        input = new AndroidInput(renderView, FRAME_WIDTH, FRAME_HEIGHT);
        // Created after every service, so the first screen can use any of them.
        screen = getInitScreen();
        setContentView(renderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen resumes before the loop posts its first frame.
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The loop stops before the screen pauses, so no frame runs while pausing.
        renderView.pause();
        screen.pause();
        // The last frame shows what pausing left, such as a game's pause menu.
        renderView.paintFrame(0);

        // Disposed only when the activity is going away for good, not on a passing pause.
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity stays open unless the screen finishes it, as the
        // main menu does.
        screen.backButton();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public void setScreen(Screen screen) {
        this.screen.pause();
        this.screen.dispose();
        // The new screen resumes while getCurrentScreen still returns the old one; it becomes
        // current only on the next line.
        screen.resume();
        this.screen = screen;
        // One update with no elapsed time runs at once; when setScreen is called from a screen's
        // update after that screen took the touch list, this update finds no touches waiting.
        screen.update(0);
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    public abstract Screen getInitScreen();
}
