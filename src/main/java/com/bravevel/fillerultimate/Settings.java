/*
 * Holds the game's persisted state in static fields and moves it to and from four internal files
 * through the framework's FileIO: statistics, single-game settings, career rewards and single-game
 * rewards. Each value is written as decimal text on its own line, and each load method reads the
 * lines back in the same order its save method wrote them. Callers load before reading the fields
 * and save after changing them. I/O and number-format errors are caught and ignored, so a failed
 * load leaves fields at their defaults or previous values, and a failed save leaves no trace.
 */
package com.bravevel.fillerultimate;

import com.bravevel.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class Settings {
	/**
	 * Defaults that stay in effect until a load method succeeds; loads overwrite these fields in
	 * place.
	 */
	public static int currentLevel = 1, currentScore = 0, localChampionships = 0, worldChampionships = 0,
			hexsize = 32, height = 16, width = 24, player1 = 1, player2 = 2, initialization = 4;
	public static String map = null;
	/**
	 * Filled by loadCareerRewards and written by saveCareerRewards; any screen that assigns or
	 * mutates these lists changes what the next save writes.
	 */
	public static ArrayList<Reward> careerRewards = new ArrayList<Reward>();
	public static ArrayList<Reward> singlegameRewards = new ArrayList<Reward>();

	/**
	 * Writes level, score, local and world championships in the order loadStatistics reads them;
	 * the last value has no trailing newline, which readLine still accepts.
	 */
	public static void saveStatistics(FileIO files) {
		BufferedWriter out = null;

		try {
			out = new BufferedWriter(new OutputStreamWriter(
					files.writeInternalFile("filler_statistics")));
			out.write(Integer.toString(currentLevel));
			out.write("\n");
			out.write(Integer.toString(currentScore));
			out.write("\n");
			out.write(Integer.toString(localChampionships));
			out.write("\n");
			out.write(Integer.toString(worldChampionships));
		} catch (IOException e) {
		} finally {
			// Closing the BufferedWriter flushes its buffer, so skipping close could leave the
			// file empty or partial.
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}

	public static void saveSingleGameSettings(FileIO files) {
		BufferedWriter out = null;

		try {
			out = new BufferedWriter(
					new OutputStreamWriter(
							files.writeInternalFile("filler_singlegameSettings")));
			out.write(Integer.toString(hexsize));
			out.write("\n");
			out.write(Integer.toString(height));
			out.write("\n");
			out.write(Integer.toString(width));
			out.write("\n");
			out.write(Integer.toString(player1));
			out.write("\n");
			out.write(Integer.toString(player2));
			out.write("\n");
			out.write(Integer.toString(initialization));
			out.write("\n");
			// A null map and an empty map both end the file right after the initialization line,
			// so loadSingleGameSettings reads null back; a saved "" returns as null.
			if (map != null)
				out.write(map);
			else
				out.write("");
		} catch (IOException e) {
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}

	public static void saveCareerRewards(FileIO files) {
		BufferedWriter out = null;

		try {
			out = new BufferedWriter(new OutputStreamWriter(
					files.writeInternalFile("filler_careerRewards")));
			// Each reward takes seven lines: the marker "R", then reward, arena, opponent,
			// unlocked, bonus and unlockLevel, which is the order the loaders pass to the Reward
			// constructor.
			for (int i = 0; i < careerRewards.size(); i++) {
				out.write("R");
				out.write("\n");
				out.write(Integer.toString(careerRewards.get(i).getReward()));
				out.write("\n");
				out.write(Integer.toString(careerRewards.get(i).getArena()));
				out.write("\n");
				out.write(Integer.toString(careerRewards.get(i).getOpponent()));
				out.write("\n");
				out.write(Integer.toString(careerRewards.get(i).getUnlocked()));
				out.write("\n");
				out.write(Integer.toString(careerRewards.get(i).getBonus()));
				out.write("\n");
				out.write(Integer.toString(careerRewards.get(i)
						.getUnlockLevel()));
				out.write("\n");
			}
		} catch (IOException e) {
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}

	public static void saveSinglegameRewards(FileIO files) {
		BufferedWriter out = null;

		try {
			out = new BufferedWriter(
					new OutputStreamWriter(
							files.writeInternalFile("filler_singlegameRewards")));
			// Same seven-line record layout as saveCareerRewards, so both files share one loader
			// shape.
			for (int i = 0; i < singlegameRewards.size(); i++) {
				out.write("R");
				out.write("\n");
				out.write(Integer.toString(singlegameRewards.get(i).getReward()));
				out.write("\n");
				out.write(Integer.toString(singlegameRewards.get(i).getArena()));
				out.write("\n");
				out.write(Integer.toString(singlegameRewards.get(i)
						.getOpponent()));
				out.write("\n");
				out.write(Integer.toString(singlegameRewards.get(i)
						.getUnlocked()));
				out.write("\n");
				out.write(Integer.toString(singlegameRewards.get(i).getBonus()));
				out.write("\n");
				out.write(Integer.toString(singlegameRewards.get(i)
						.getUnlockLevel()));
				out.write("\n");
			}
		} catch (IOException e) {
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}

	public static void loadStatistics(FileIO files) {
		BufferedReader in = null;

		try {
			in = new BufferedReader(new InputStreamReader(
					files.readInternalFile("filler_statistics")));
			// Fields are assigned one at a time, so a bad third line leaves level and score
			// updated while both championship counts keep their old values; a missing line gives
			// readLine null, which parseInt rejects with NumberFormatException.
			currentLevel = Integer.parseInt(in.readLine());
			currentScore = Integer.parseInt(in.readLine());
			localChampionships = Integer.parseInt(in.readLine());
			worldChampionships = Integer.parseInt(in.readLine());
		} catch (IOException e) {
		} catch (NumberFormatException e) {
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

	public static void loadSingleGameSettings(FileIO files) {
		BufferedReader in = null;

		try {
			in = new BufferedReader(
					new InputStreamReader(
							files.readInternalFile("filler_singlegameSettings")));
			// The same partial-update rule holds here: a parse failure keeps every later field,
			// including map, at its earlier value.
			hexsize = Integer.parseInt(in.readLine());
			height = Integer.parseInt(in.readLine());
			width = Integer.parseInt(in.readLine());
			player1 = Integer.parseInt(in.readLine());
			player2 = Integer.parseInt(in.readLine());
			initialization = Integer.parseInt(in.readLine());
			map = in.readLine();
		} catch (IOException e) {
		} catch (NumberFormatException e) {
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

	public static void loadCareerRewards(FileIO files) {
		BufferedReader in = null;
		// Clearing before the file is opened means a missing or unreadable file yields an empty
		// list, not the stale one.
		careerRewards.clear();

		try {
			in = new BufferedReader(
					new InputStreamReader(
							files.readInternalFile("filler_careerRewards")));

			while (true) {
				// Only the marker's presence matters; its text is never checked, and null at a
				// record boundary ends the loop normally.
				String line = in.readLine();

				if (line == null)
					break;

				// A truncated record makes parseInt throw, which exits the loop while keeping the
				// rewards already added.
				int reward = Integer.parseInt(in.readLine());
				int arena = Integer.parseInt(in.readLine());
				int opponent = Integer.parseInt(in.readLine());
				int unlocked = Integer.parseInt(in.readLine());
				int bonus = Integer.parseInt(in.readLine());
				int unlockLevel = Integer.parseInt(in.readLine());

				careerRewards.add(new Reward(reward, arena, opponent, unlocked,
						bonus, unlockLevel));
			}
		} catch (IOException e) {
		} catch (NumberFormatException e) {
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

	public static void loadSinglegameRewards(FileIO files) {
		BufferedReader in = null;
		// Cleared first for the same reason as careerRewards: a failed open leaves the list empty.
		singlegameRewards.clear();

		try {
			in = new BufferedReader(
					new InputStreamReader(
							files.readInternalFile("filler_singlegameRewards")));

			while (true) {
				// Reads the marker line and ignores its text, as in loadCareerRewards.
				String line = in.readLine();

				if (line == null)
					break;

				// A truncated final record ends the load through NumberFormatException, keeping
				// the earlier records.
				int reward = Integer.parseInt(in.readLine());
				int arena = Integer.parseInt(in.readLine());
				int opponent = Integer.parseInt(in.readLine());
				int unlocked = Integer.parseInt(in.readLine());
				int bonus = Integer.parseInt(in.readLine());
				int unlockLevel = Integer.parseInt(in.readLine());

				singlegameRewards.add(new Reward(reward, arena, opponent,
						unlocked, bonus, unlockLevel));
			}
		} catch (IOException e) {
		} catch (NumberFormatException e) {
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

}
