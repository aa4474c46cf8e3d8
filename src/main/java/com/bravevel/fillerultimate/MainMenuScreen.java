package com.bravevel.fillerultimate;

import android.app.Activity;

import com.bravevel.framework.Game;
import com.bravevel.framework.Graphics;
import com.bravevel.framework.Input;
import com.bravevel.framework.Screen;

import java.util.List;

/**
 * Main menu: five buttons, one under the other, open Career, Single game, Two players, AI battle
 * and How to play.
 */
public class MainMenuScreen extends Screen {

	public MainMenuScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		// Only the first touch event of each frame is handled.
		int len = Math.min(touchEvents.size(), 1);

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			if (event.type != Input.TouchEvent.TOUCH_DOWN)
				continue;

			if (inBounds(event, 330, 120, 300, 60)) {
				nullify();
				game.setScreen(new CareerScreen(game));
			} else if (inBounds(event, 330, 200, 300, 60)) {
				nullify();
				game.setScreen(new SingleGameSettingsScreen(game));
			} else if (inBounds(event, 330, 280, 300, 60)) {
				nullify();
				game.setScreen(new TwoPlayersSettingsScreen(game));
			} else if (inBounds(event, 330, 360, 300, 60)) {
				nullify();
				game.setScreen(new AIBattleSettingsScreen(game));
			} else if (inBounds(event, 330, 440, 300, 60)) {
				// How to play: the single game's default board against the easy AI. Arena -1 makes
				// the game-over buttons lead back to this menu.
				nullify();
				game.setScreen(new GameScreen(game, 32, 16, 24, 1, 1, 5, 4, null, -1, -1, "beginner",
						"How to play", true));
			}
		}
	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.menu, 0, 0);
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
		((Activity) game).finish();
	}

	public static void nullify() {
		System.gc();
	}
}
