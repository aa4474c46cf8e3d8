/*
 * Draws through one Canvas wrapped around the frame buffer, so every call changes the bitmap the
 * render view later copies to the display; nothing shows before that copy. Images are decoded from
 * the app's assets and wrapped in AndroidImage.
 */
package com.bravevel.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import com.bravevel.framework.Graphics;
import com.bravevel.framework.Image;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
    private final AssetManager assets;
    private final Canvas canvas;
    /**
     * Shared by drawRect and drawLine, each setting its colour first; drawString uses the caller's
     * Paint instead.
     */
    private final Paint paint = new Paint();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
    }

    /** Decodes an image of the assets; one with transparency keeps its alpha channel. */
    @Override
    public Image newImage(String fileName, ImageFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = null;
        // The stream closes even when decoding fails; an open error is left to the null check
        // below.
        try (InputStream in = assets.open(fileName)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
        }
        // A missing asset and data BitmapFactory can't decode both leave bitmap null, which fails
        // here with the file name.
        if (bitmap == null)
            throw new RuntimeException("Couldn't load image '" + fileName + "'");
        return new AndroidImage(bitmap);
    }

    @Override
    public void drawImage(Image image, int x, int y) {
        // Only AndroidImage handles work here; another Image type fails the cast. With no Paint
        // the bitmap is drawn as it is, its top-left corner at (x, y).
        canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        paint.setColor(color);
        paint.setStyle(Style.FILL);
        // Width and height become the right and bottom edges: drawRect(10, 20, 30, 40) fills x 10
        // to 40 and y 20 to 60.
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    @Override
    public void drawLine(int x1, int y1, int x2, int y2, int color) {
        paint.setColor(color);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    @Override
    public void drawString(String text, int x, int y, Paint paint) {
        canvas.drawText(text, x, y, paint);
    }
}
