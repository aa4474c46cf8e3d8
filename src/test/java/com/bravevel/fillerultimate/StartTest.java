/*
 * Starts the game and checks that the main menu opens. It then uses reflection to check that every
 * public static Image in Assets other than loading is set, and that there are at least 119 of
 * them.
 */
package com.bravevel.fillerultimate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bravevel.framework.Image;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class StartTest extends GameTestBase {

    @Test
    public void startLoadsEveryImageAndOpensTheMainMenu() throws Exception {
        start();
        assertTrue(screen() instanceof MainMenuScreen);
        int images = 0;
        for (Field f : Assets.class.getFields()) {
            if (f.getType() == Image.class && Modifier.isStatic(f.getModifiers()) && !f.getName().equals("loading")) {
                assertNotNull(f.getName(), f.get(null));
                images++;
            }
        }
        assertTrue(images >= 119);
    }
}
