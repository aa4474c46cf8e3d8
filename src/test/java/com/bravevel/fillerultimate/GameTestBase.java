/*
 * Base for the Robolectric tests: each test starts the real activity, feeds it touches and back
 * keys through Android's own dispatch, and advances the main looper's clock one frame at a time,
 * since the game loop is a Handler post on that looper. Screens' private state is read and written
 * by reflection, and Settings and Assets statics are reset before every test.
 */
package com.bravevel.fillerultimate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.bravevel.framework.Screen;
import com.bravevel.framework.implementation.AndroidGame;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

/** Starts SampleGame as a user does and drives it with touches, keys and frames. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public abstract class GameTestBase {
    protected ActivityController<SampleGame> controller;
    protected SampleGame game;

    /**
     * Settings and Assets hold statics that outlive an activity, so each test resets them rather
     * than inheriting the previous test's values.
     */
    @Before
    public void resetStatics() {
        Settings.currentLevel = 1;
        Settings.currentScore = 0;
        Settings.localChampionships = 0;
        Settings.worldChampionships = 0;
        Settings.hexsize = 32;
        Settings.height = 16;
        Settings.width = 24;
        Settings.player1 = 1;
        Settings.player2 = 2;
        Settings.initialization = 4;
        Settings.map = null;
        Settings.careerRewards = new ArrayList<Reward>();
        Settings.singlegameRewards = new ArrayList<Reward>();
        Assets.numberofbridges = 0;
        Assets.map = new int[100][200];
    }

    /** Starts the app and runs frames until the main menu shows. */
    protected void start() {
        // setup() creates, starts and resumes the activity, so onResume has already posted the
        // loop's first frame.
        controller = Robolectric.buildActivity(SampleGame.class).setup();
        game = controller.get();
        frame();
    }

    /** Runs exactly one frame of the game loop. */
    protected void frame() {
        // 16 ms matches FRAME_MILLIS: the loop reposts itself 16 ms after each frame, so advancing
        // the clock by that much runs the one frame now due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    protected Screen screen() {
        return game.getCurrentScreen();
    }

    protected void touch(int action, int x, int y) {
        // The render view is the content view's only child, as setContentView put it there.
        View view = game.getWindow().getDecorView().findViewById(android.R.id.content);
        view = ((android.view.ViewGroup) view).getChildAt(0);
        // Down and event times are 0; x and y are view pixels, which under the 960 x 540
        // configuration the tests write as frame coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A tap, down and up, handled in one frame. */
    protected void tap(int x, int y) {
        // Both events are queued before the frame, so the screen gets them together in one touch
        // list; the main menu acts only on the first, the down.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    protected void back() {
        // The key up makes the activity call onBackPressed, which passes it to the current
        // screen's backButton.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /** Opens a screen as the program does, from the current one. */
    protected void open(Screen next) {
        // Goes through setScreen, so the old screen is paused and disposed and the new one gets
        // its first update before the frame paints it.
        game.setScreen(next);
        frame();
    }

    protected GameScreen gameScreen() {
        return (GameScreen) screen();
    }

    /**
     * Lays a board that player 1 owns in its first p1cells cells (colour 1) and player 2 in the
     * rest (colour 2), with player 1 to move: the next frame ends the game.
     */
    protected void ownBoard(int p1cells) {
        GameScreen gs = gameScreen();
        int[][] hex = get(gs, "hex");
        // Cells are written as ten times the owner plus the colour, 11 and 22; k counts them row
        // by row, so on a 24-wide board 100 covers rows 0 to 3 whole (96 cells) and the first 4 of
        // row 4.
        for (int i = 0, k = 0; i < gs.height; i++)
            for (int j = 0; j < gs.width; j++, k++)
                hex[i][j] = k < p1cells ? 11 : 22;
        set(gs, "currentcolors", new int[] {1, 2});
        set(gs, "currentplayer", 1);
    }

    /** Ends the running game with player 1 owning p1cells cells. */
    protected void endGame(int p1cells) {
        ownBoard(p1cells);
        frame();
    }

    /** The lowest colour that neither side holds. */
    protected static int allowed(int[] colours) {
        int c = 1;
        // For {1, 2} the result is 3, for {3, 1} it is 2.
        while (c == colours[0] || c == colours[1])
            c++;
        return c;
    }

    /** The centre of colour box c, 1 to 6, in the left or the right column. */
    protected void tapColour(int c, boolean left) {
        // Boxes sit 70 apart from y 90, so colour 1 is at 90 and colour 6 at 440; x 47 is the left
        // column, 913 the right.
        tap(left ? 47 : 913, 90 + 70 * (c - 1));
    }

    protected int pixel(int x, int y) {
        // renderView is declared in AndroidGame and is found because field() walks up from
        // SampleGame.
        android.graphics.Bitmap frame = get(get(game, "renderView"), "frameBuffer");
        return frame.getPixel(x, y);
    }

    protected int whitePixels(int x, int y, int width, int height) {
        int n = 0;
        // Only exact white counts, so blended edge pixels add nothing.
        for (int i = x; i < x + width; i++)
            for (int j = y; j < y + height; j++)
                if (pixel(i, j) == android.graphics.Color.WHITE)
                    n++;
        return n;
    }

    protected String readFile(String name) throws java.io.IOException {
        // The same private storage AndroidFileIO reads and writes.
        try (java.io.InputStream in = game.openFileInput(name)) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    protected void writeFile(String name, String text) throws java.io.IOException {
        // Mode 0 is MODE_PRIVATE, so any old contents are replaced.
        try (java.io.OutputStream out = game.openFileOutput(name, 0)) {
            out.write(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    protected static Reward reward(java.util.List<Reward> rewards, int arena, int opponent) {
        // Returns the first match, or null when none matches, which fails at the caller's getter.
        for (Reward r : rewards)
            if (r.getArena() == arena && r.getOpponent() == opponent)
                return r;
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T> T get(Object target, String name) {
        try {
            Field f = field(target.getClass(), name);
            // The cast is unchecked: a wrong type only fails where the caller uses the result,
            // such as an (int) unboxing an Integer.
            return (T) f.get(target);
        } catch (ReflectiveOperationException e) {
            // Wrapping as AssertionError reports a missing field as a test failure, with its cause
            // kept.
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T> T call(Object target, String name) {
        try {
            // Only methods declared by the object's own class and taking no parameters; unlike
            // field(), no superclass is searched.
            java.lang.reflect.Method m = target.getClass().getDeclaredMethod(name);
            m.setAccessible(true);
            return (T) m.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void set(Object target, String name, Object value) {
        try {
            // Field.set unwraps boxed values for primitive fields, so passing 1 for an int field
            // works.
            field(target.getClass(), name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        // Walks up from the runtime class so private fields declared in a superclass are found;
        // the closest declaration wins when names repeat.
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
