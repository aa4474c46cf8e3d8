/*
 * Handle for a loaded picture; AndroidGraphics casts it back to AndroidImage to draw it.
 */
package com.bravevel.framework;

public interface Image {
}
