/*
 * Runs the game loop on the main thread: resume posts run to a main-looper Handler, and each run
 * measures the elapsed seconds, updates the current screen, paints it and reposts itself until
 * pause clears running and removes the pending post. Painting goes into a bitmap shared with
 * AndroidGraphics, which is then stretched onto the surface.
 */
package com.bravevel.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game loop: while running, each frame updates and paints the current screen on the frame
 * buffer, then shows the frame where the surface is valid.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
    /**
     * A delay after each frame's work, not a fixed period, so there are at most about 60 frames a
     * second, and fewer when frames are slow.
     */
    static final long FRAME_MILLIS = 16;

    private final AndroidGame game;
    private final Bitmap frameBuffer;
    private final SurfaceHolder holder;
    /**
     * Posting to the main looper means update and paint run on the same thread as touch and key
     * callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Rect dstRect = new Rect();
    private boolean running = false;
    private long lastTime;

    public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
    }

    public void resume() {
        running = true;
        // Reset so the first frame after a pause measures only the time since resuming, not the
        // pause itself.
        lastTime = System.nanoTime();
        handler.post(this);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!running)
            return;
        long now = System.nanoTime();
        // Nanoseconds to seconds: a 16 ms gap gives 0.016.
        float deltaTime = (now - lastTime) / 1000000000.0f;
        lastTime = now;

        game.getCurrentScreen().update(deltaTime);
        paintFrame(deltaTime);
        // Checked again so that a pause reached during this frame's update or paint leaves no
        // further frame posted.
        if (running)
            handler.postDelayed(this, FRAME_MILLIS);
    }

    /** Paints the current screen on the frame buffer and shows the frame. */
    void paintFrame(float deltaTime) {
        // The screen paints even when the surface can't be shown, so the buffer always holds the
        // latest frame.
        game.getCurrentScreen().paint(deltaTime);
        Surface surface = holder.getSurface();
        if (surface == null || !surface.isValid())
            return;
        Canvas canvas = holder.lockCanvas();
        if (canvas == null)
            return;
        // The buffer is stretched to the locked canvas's clip bounds; dstRect is reused rather
        // than allocated each frame.
        canvas.getClipBounds(dstRect);
        canvas.drawBitmap(frameBuffer, null, dstRect, null);
        holder.unlockCanvasAndPost(canvas);
    }
}
