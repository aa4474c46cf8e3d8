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
        Settings.map = "";
        Settings.careerRewards = new ArrayList<Reward>();
        Settings.singlegameRewards = new ArrayList<Reward>();
        Assets.numberofbridges = 0;
        Assets.map = new int[100][200];
    }

    /** Starts the app and runs frames until the main menu shows. */
    protected void start() {
        controller = Robolectric.buildActivity(SampleGame.class).setup();
        game = controller.get();
        frame();
    }

    protected void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    protected Screen screen() {
        return game.getCurrentScreen();
    }

    protected void touch(int action, int x, int y) {
        View view = game.getWindow().getDecorView().findViewById(android.R.id.content);
        view = ((android.view.ViewGroup) view).getChildAt(0);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A tap, down and up, handled in one frame. */
    protected void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    protected void back() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T get(Object target, String name) {
        try {
            Field f = field(target.getClass(), name);
            return (T) f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void set(Object target, String name, Object value) {
        try {
            field(target.getClass(), name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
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
