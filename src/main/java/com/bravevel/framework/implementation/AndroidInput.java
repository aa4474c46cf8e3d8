/*
 * Registers itself as the view's touch listener and buffers each finger-down and finger-up as a
 * TouchEvent; getTouchEvents hands the whole buffer over and starts a new one. Touch callbacks and
 * the game loop both run on the main thread, so the buffer is filled and taken on the same thread.
 */
package com.bravevel.framework.implementation;

import android.view.MotionEvent;
import android.view.View;

import com.bravevel.framework.Input;

import java.util.ArrayList;
import java.util.List;

/** Takes the view's touches, scaled from the view's size to the frame's. */
public class AndroidInput implements Input, View.OnTouchListener {
    private final int frameWidth, frameHeight;
    private List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();

    public AndroidInput(View view, int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchEvent.type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_UP:
                touchEvent.type = TouchEvent.TOUCH_UP;
                break;
            default:
                // Moves and every other action are dropped, but still reported as handled so the
                // view keeps sending the rest of the gesture.
                return true;
        }
        // Float maths, then truncated: on a 1920-wide view, x 1000 becomes 1000 * 960 / 1920 =
        // 500.
        touchEvent.x = (int) (event.getX() * frameWidth / view.getWidth());
        touchEvent.y = (int) (event.getY() * frameHeight / view.getHeight());
        touchEvents.add(touchEvent);
        return true;
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = touchEvents;
        // The returned list is never added to again; later touches go to the fresh list.
        touchEvents = new ArrayList<TouchEvent>();
        return events;
    }
}
