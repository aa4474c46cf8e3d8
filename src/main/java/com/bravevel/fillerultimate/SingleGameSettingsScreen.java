/*
 * Lets the player choose an AI opponent strength and a board size, then starts a single game
 * against that AI. The constructor loads the saved statistics, settings and single-game rewards,
 * merges the saved unlock and bonus data into twelve fixed reward entries, and writes that list
 * back. Each update reads one touch, changes the local choices, launches a GameScreen from the
 * next button, and copies the choices into Settings and saves them. Paint highlights the current
 * choices and shows the reward for the current opponent and size pairing.
 */
package com.bravevel.fillerultimate;

import android.graphics.Color;

import com.bravevel.framework.Game;
import com.bravevel.framework.Graphics;
import com.bravevel.framework.Input;
import com.bravevel.framework.Screen;

import java.util.ArrayList;
import java.util.List;

public class SingleGameSettingsScreen extends Screen {
	/**
	 * Working copies of the Settings values; touches edit these, and update writes them back every
	 * frame.
	 */
	private int hexsize = 32, height = 16, width = 24, player1 = 1, player2 = 2,
			initialization = 4;
	private String map = "";
	private ArrayList<Reward> rewards = new ArrayList<Reward>();

	public SingleGameSettingsScreen(Game game) {
		super(game);
		Settings.loadStatistics(game.getFileIO());
		Settings.loadSingleGameSettings(game.getFileIO());
		player1 = Settings.player1;
		player2 = Settings.player2;
		initialization = Settings.initialization;
		map = Settings.map;
		hexsize = Settings.hexsize;
		height = Settings.height;
		width = Settings.width;

		// Opponent ids 1 to 12 are the values DiffSizeToOpponent produces, three strengths for
		// each of four sizes; reward amounts always come from this table, never from the file.
		rewards.add(new Reward(50, 0, 1, 1, 0, 0));
		rewards.add(new Reward(150, 0, 2, 1, 0, 0));
		rewards.add(new Reward(300, 0, 3, 1, 0, 0));
		rewards.add(new Reward(100, 0, 4, 1, 0, 0));
		rewards.add(new Reward(250, 0, 5, 1, 0, 0));
		rewards.add(new Reward(500, 0, 6, 1, 0, 0));
		rewards.add(new Reward(150, 0, 7, 1, 0, 0));
		rewards.add(new Reward(300, 0, 8, 1, 0, 0));
		rewards.add(new Reward(800, 0, 9, 1, 0, 0));
		rewards.add(new Reward(250, 0, 10, 1, 0, 0));
		rewards.add(new Reward(500, 0, 11, 1, 0, 0));
		rewards.add(new Reward(1000, 0, 12, 1, 0, 0));
		Settings.loadSinglegameRewards(game.getFileIO());
		// Saved entries are matched on arena and opponent, and only unlocked and bonus are taken
		// over; saved entries that match no default are dropped when the list is saved.
		for (int i = 0; i < Settings.singlegameRewards.size(); i++) {
			for (int j = 0; j < rewards.size(); j++) {
				if (Settings.singlegameRewards.get(i).getArena() == rewards
						.get(j).getArena()
						&& Settings.singlegameRewards.get(i).getOpponent() == rewards
								.get(j).getOpponent()) {
					rewards.get(j).setUnlocked(
							Settings.singlegameRewards.get(i).getUnlocked());
					rewards.get(j).setBonus(
							Settings.singlegameRewards.get(i).getBonus());
				}
			}
		}

		// Settings now holds this same list object, so later changes to rewards are visible
		// through Settings.singlegameRewards.
		Settings.singlegameRewards = rewards;

		// save settings
		Settings.saveSinglegameRewards(game.getFileIO());
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		// Handles at most the first event each frame; later events in the same batch are ignored.
		int len = Math.min(touchEvents.size(), 1);

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			if (event.type != Input.TouchEvent.TOUCH_DOWN)
				continue;

			// NPC
			// easy
			if (inBounds(event, 230, 140, 150, 50)) {
				player2 = 5;
				initialization = 4;
			}

			// medium
			if (inBounds(event, 430, 140, 150, 50)) {
				player2 = 6;
				initialization = 4;
			}

			// hard
			if (inBounds(event, 610, 140, 150, 50)) {
				player2 = 9;
				initialization = 4;
			}

			// small
			if (inBounds(event, 230, 210, 150, 50)) {
				// Each size preset sets hexsize, height and width together; hexsizeToInt
				// identifies the preset by hexsize alone.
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
			if (inBounds(event, 575, 353, 160, 50)) {
				// player1 and map are kept only for the AI battle, which shares Settings: a single
				// game is the human against the chosen AI on a board without a map.
				// A player2 other than 5, 6 or 9, for instance one read from the file, makes the
				// next button do nothing.
				switch (player2) {
				case 5:
					game.setScreen(new GameScreen(game, hexsize, height, width,
							1, 1, player2, initialization, null, 0,
							DiffSizeToOpponent(), "beginner", "Duel", false));
					break;
				case 6:
					game.setScreen(new GameScreen(game, hexsize, height, width,
							1, 1, player2, initialization, null, 0,
							DiffSizeToOpponent(), "advanced", "Duel", false));
					break;
				case 9:
					game.setScreen(new GameScreen(game, hexsize, height, width,
							1, 1, player2, initialization, null, 0,
							DiffSizeToOpponent(), "expert", "Duel", false));
					break;
				}

			}

		}

		// store settings set
		Settings.hexsize = hexsize;
		Settings.height = height;
		Settings.width = width;
		Settings.player1 = player1;
		Settings.player2 = player2;
		Settings.initialization = initialization;
		Settings.map = map;
		// Runs on every update call, whether or not a touch changed anything, so the settings file
		// is rewritten every frame.
		Settings.saveSingleGameSettings(game.getFileIO());
	}

	/**
	 * Edges are exclusive on both sides: with x = 230 and width = 150, only event.x from 231 to
	 * 378 counts.
	 */
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	/**
	 * Maps the size and strength choices onto opponent ids 1 to 12; for example, hexsize 28 gives
	 * 3 and player2 6 gives 2, so the result is (3 - 1) * 3 + 2 = 8.
	 */
	private int DiffSizeToOpponent() {
		return (hexsizeToInt() - 1) * 3 + playerTwoToInt();
	}

	/**
	 * Any player2 other than 5, 6 or 9, such as the Settings default of 2, counts as 1, so the
	 * easy box is highlighted.
	 */
	private int playerTwoToInt() {
		int i = 1;
		if (player2 == 5)
			i = 1;
		else if (player2 == 6)
			i = 2;
		else if (player2 == 9)
			i = 3;

		return i;
	}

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
		g.drawImage(Assets.singlegamesettingsscreen, 0, 0);
		GameScreen.drawIntegerMedium(Settings.currentLevel, g, 400, 85);
		GameScreen.drawIntegerMedium(Settings.currentScore, g, 740, 85);

		// Highlight x is 205 plus 200 per index step; index 3 gives 605, just left of the hard
		// button at 610.
		g.drawRect((playerTwoToInt() - 1) * 200 + 205, 158, 20, 20,
				Color.WHITE);
		g.drawRect((hexsizeToInt() - 1) * 200 + 205, 228, 20, 20, Color.WHITE);

		// Shows reward plus bonus for the entry whose opponent id matches the current choices;
		// with twelve unique ids, exactly one entry matches.
		for (int i = 0; i < rewards.size(); ++i) {
			if (rewards.get(i).getOpponent() == DiffSizeToOpponent()) {
				int reward = rewards.get(i).getReward();
				GameScreen.drawIntegerMedium(
						rewards.get(i).getBonus() + reward, g, 430, 360);
			}
		}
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
	 * Only asks the JVM to run garbage collection before the screen is replaced.
	 */
	public static void nullify() {
		System.gc();
	}
}
