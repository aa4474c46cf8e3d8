package com.bravevel.framework;

import java.util.List;

public interface Input {

    public static class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;

        public int type;
        public int x, y;
    }

    /** The touches that came since the last call, in a new list that the caller may change. */
    public List<TouchEvent> getTouchEvents();
}
