/*
 * Lets two human players choose a board size and then starts a game between them. Touches on four
 * size buttons set hexsize, height and width together, and the next button passes them to a new
 * GameScreen. Unlike the single-game screen, nothing here is loaded from or saved to Settings.
 */
package com.bravevel.fillerultimate;

import android.graphics.Color;

import com.bravevel.framework.Game;
import com.bravevel.framework.Graphics;
import com.bravevel.framework.Input;
import com.bravevel.framework.Screen;

import java.util.List;

public class TwoPlayersSettingsScreen extends Screen {
	/**
	 * Starts at the medium preset every time the screen is created, because the choice is never
	 * stored.
	 */
	private int hexsize = 32, height = 16, width = 24;

	public TwoPlayersSettingsScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		int len = Math.min(touchEvents.size(), 1);

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			if (event.type != Input.TouchEvent.TOUCH_DOWN)
				continue;

			// small
			if (inBounds(event, 230, 210, 150, 50)) {
				hexsize = 48;
				height = 10;
				width = 16;
			}

			// medium
			if (inBounds(event, 430, 210, 150, 50)) {
				hexsize = 32;
				height = 16;
				width = 24;
			}

			// large
			if (inBounds(event, 610, 210, 150, 50)) {
				hexsize = 28;
				height = 18;
				width = 26;
			}

			// ultra
			if (inBounds(event, 810, 210, 150, 50)) {
				hexsize = 24;
				height = 22;
				width = 32;
			}

			// next button
			if (inBounds(event, 400, 350, 160, 50)) {
				// Only the board dimensions vary; all other GameScreen arguments are fixed for a
				// human-versus-human game.
				game.setScreen(new GameScreen(game, hexsize, height, width, 2,
						1, 1, 4, null, -5, -5, "Human", "Duel", false));
			}

		}
	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		// Exclusive edges: a button at x = 400 with width 160 accepts event.x from 401 to 558.
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	/**
	 * Any hexsize other than the four presets maps to 1; here that cannot happen, because only the
	 * presets are ever assigned.
	 */
	private int hexsizeToInt() {
		int i = 1;
		if (hexsize == 48)
			i = 1;
		else if (hexsize == 32)
			i = 2;
		else if (hexsize == 28)
			i = 3;
		else if (hexsize == 24)
			i = 4;

		return i;
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.twoplayerssettingsscreen, 0, 0);
		// Draws the marker 200 pixels apart per size index; the ultra preset (index 4) gives x =
		// 805.
		g.drawRect((hexsizeToInt() - 1) * 200 + 205, 228, 20, 20, Color.WHITE);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void backButton() {
		goToMenu();
	}

	private void goToMenu() {
		nullify();
		game.setScreen(new MainMenuScreen(game));
	}

	/**
	 * Only requests garbage collection before returning to the main menu.
	 */
	public static void nullify() {
		System.gc();
	}
}
