/*
 * Drawing calls a screen makes while painting; in AndroidGraphics every call lands on the 960 x
 * 540 frame buffer, in its pixel coordinates, with colours as packed ARGB ints.
 */
package com.bravevel.framework;

import android.graphics.Paint;

public interface Graphics {

    public static enum ImageFormat {
        RGB565
    }

    public Image newImage(String fileName, ImageFormat format);

    public void drawImage(Image image, int x, int y);

    /** Fills the rectangle. */
    public void drawRect(int x, int y, int width, int height, int color);

    public void drawLine(int x1, int y1, int x2, int y2, int color);

    public void drawString(String text, int x, int y, Paint paint);
}
