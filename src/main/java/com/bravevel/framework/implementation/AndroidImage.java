/*
 * Wraps a decoded Bitmap; the package-private field lets AndroidGraphics draw it.
 */
package com.bravevel.framework.implementation;

import android.graphics.Bitmap;

import com.bravevel.framework.Image;

public class AndroidImage implements Image {
    final Bitmap bitmap;

    AndroidImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
