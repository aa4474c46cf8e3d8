/*
 * Runs one match of a two-player colour-flooding game on an offset hexagonal grid. On each turn a
 * player picks one of six colours; their whole area takes that colour and absorbs every touching
 * cell of it. update drives a state machine: Ready builds the board once, Running takes a touch or
 * an AI choice and applies it through calculateHex and calculateScore, and GameOver waits for a
 * menu button. paint draws the board, buttons, scores and tutorial pages from the same fields. The
 * searching AIs try moves on the live board and restore it from the helphex snapshot layers,
 * sharing hex, currentplayer, currentinput and currentscore as working state. At the end of a
 * match, rewards, bonuses, unlocks and level in Settings are updated and saved.
 */
package com.bravevel.fillerultimate;

import android.graphics.Color;
import android.graphics.Paint;

import com.bravevel.framework.Game;
import com.bravevel.framework.Graphics;
import com.bravevel.framework.Image;
import com.bravevel.framework.Input;
import com.bravevel.framework.Screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameScreen extends Screen {
	/**
	 * Left edge in pixels of column 0 on even rows. The constructor replaces this default so that
	 * the board is centred on x = 480.
	 */
	public int xposfield = 102;
	/**
	 * Top edge in pixels of row 0. Each further row is drawn three quarters of a hex size lower.
	 */
	public int yposfield = 70;
	/**
	 * 1 lets the player1 and player2 codes select AIs and gives player 1 both button columns. 2
	 * has no AI, gives each player one column, and ends the game once every playable cell is
	 * owned.
	 */
	private int gamemode = 1;
	/**
	 * Codes choosing who moves for each side in gamemode 1. 1, 4, 10 and 13 wait for touches; the
	 * other codes are dispatched to an AI in updateRunning.
	 */
	private int player1 = 1;
	private int player2 = 1;
	/**
	 * -1 settles a local reward list that is never stored, 0 settles singlegameRewards, and higher
	 * values settle careerRewards. 4 follows the championship rules in updateRunning and
	 * drawGameOverUI.
	 */
	private int arena = -1;
	/**
	 * Matched against each Reward's opponent number to find this game's entry. In arena 4 it is
	 * compared with OpponentsInArena to tell the final from earlier rounds.
	 */
	private int opponent = -1;
	private String playername = "";
	private String title = "";
	/**
	 * Turns on the tutorial pages drawn by paint and the page buttons handled in updateRunning.
	 */
	private boolean howtoplay = false;
	/**
	 * Null for a plain random board. Otherwise it is a key that the constructor matches to a map
	 * file and start cells, and that paint matches to its labels.
	 */
	private String map = null;
	/**
	 * Start cell of player 1 as {row, column}. It defaults to the bottom-left cell, and most map
	 * keys override it.
	 */
	private int[] startp1 = new int[2];
	/**
	 * Start cell of player 2. The constructor always replaces the initial {1, 1}, by default with
	 * the top-right cell.
	 */
	private int[] startp2 = { 1, 1 };

	/**
	 * Ready lasts until the first update, which builds the board and switches to Running in the
	 * same frame.
	 */
	enum GameState {
		Ready, Running, Paused, GameOver, GameOverReady
	}

	GameState state = GameState.Ready;
	/**
	 * Board as [row][column], sized for at most 32 rows and 48 columns. 1 to 6 is a free colour,
	 * 11 to 16 is player 1's, 21 to 26 is player 2's, and -1 is a masked cell.
	 */
	private int[][] hex = new int[32][48];
	/**
	 * 1 marks a cell outside the map shape. initialize masks such cells in hex, and paint skips
	 * them.
	 */
	private int[][] hexmap = new int[32][48];
	/**
	 * Snapshot layers of hex for the AI searches. Layer 0 holds the board before a search, and
	 * layer d holds it after d simulated moves, so each try can be undone by copying a layer back.
	 */
	private int[][][] helphex = new int[32][48][10];
	/**
	 * Colour played at each search depth per player, so that the next depth can skip repeating it.
	 */
	private int[][] helpcurrentcolors = new int[2][10];
	/**
	 * This field and the next hold YieldStep's running best. The other searches declare locals
	 * with the same names and leave these fields alone.
	 */
	private int bestcolor = 1;
	private int highestscore = 0;
	/**
	 * Per-row reach, filled by calcXPositions. [0][row] is player 1's rightmost owned column, and
	 * [1][row] is player 2's farthest distance from the right edge. Only indices below height are
	 * used.
	 */
	private int[][] positions = new int[2][50];
	/**
	 * Neighbour counter for calcsamecolor and calcsameOwner. Callers reset it to 0 before each
	 * cell, because both methods only add to it.
	 */
	private int samecolor = 0;
	/**
	 * 1 or 2. calculateHex, calc, the distance metrics and every AI act for this player, so it
	 * must be set before any of them runs.
	 */
	private int currentplayer = 0;
	/**
	 * Colour of the pending or last applied move. The AIs overwrite it while trying colours and
	 * leave their choice in it.
	 */
	private int currentinput = 0;
	/**
	 * Area colour of each player. Both colours are barred as the next pick for either side, as the
	 * button tests and the AIs check.
	 */
	private int[] currentcolors = new int[2];
	/**
	 * Owned cells per player, recounted by calculateScore. AI trials that call calculateScore
	 * leave it describing their last simulated board until updateRunning recounts it.
	 */
	private int[] currentscore = new int[2];
	/**
	 * Set when this frame produced a legal move. updateRunning then applies the move and passes
	 * the turn.
	 */
	private boolean correctinput = false;
	/**
	 * Tutorial page shown by paint, from 1 to 5. 7 matches no page and so hides the overlay.
	 */
	private int currentrule = 1;
	/**
	 * Points credited when the game ended. It is 0 on a loss and on a non-final championship
	 * round, and drawGameOverUI picks its banner from it.
	 */
	private int win = 0;
	public int hexsize;
	public int height;
	public int width;
	/**
	 * Board generator. 2 rerolls cells that have same-coloured neighbours, 3 mirrors the board,
	 * and 4 rerolls the middle columns then mirrors. Other values keep the plain random fill.
	 */
	private int initialization;
	private Image hexblue, hexgreen, hexpurple, hexred, hexyellow, hexwhite, hexframe;
	private Image hexstart, hexstartopponent;
	private Image hexbridge;
	private Random random;
	/**
	 * Playable cells: height * width less the masked ones. A gamemode 2 game ends when both scores
	 * add up to it.
	 */
	private int hexnumber;
	private Paint paintmapannotation;
	private Paint paintleft;
	private Paint paintright;
	private Paint paintcenter;
	/**
	 * Construction time in milliseconds. It drives the two-second intro card and the tutorial
	 * blinking.
	 */
	private long time;
	/**
	 * Set by any touch while running, which hides the intro card early.
	 */
	private boolean clicked;
	private long gameovertime;
	/**
	 * Left button column x and first button y. Each colour button is 60 px square and sits 70 px
	 * below the previous one.
	 */
	public static final int HORIDIST = 17;
	public static final int YPOSBUTTON = 60;
	public static final int RIVAL = 3;
	private boolean gameover;

	public GameScreen(Game game, int hexsize, int height, int width, int gamemode, int player1, int player2,
			int initialization, String map, int arena, int opponent, String playername, String title,
			boolean howtoplay) {
		super(game);

		this.hexsize = hexsize;
		this.height = height;
		this.width = width;
		this.gamemode = gamemode;
		this.player1 = player1;
		this.player2 = player2;
		this.initialization = initialization;
		this.map = map;
		this.arena = arena;
		this.opponent = opponent;
		this.playername = playername;
		this.title = title;
		this.howtoplay = howtoplay;
		// Centres the board: half the board width is placed left of 480, plus a quarter hex
		// because odd rows shift half a hex left. For width 20 and hexsize 32, this gives 480 -
		// 320 + 8 = 168.
		xposfield = (int) (480 - width * hexsize / 2.0 + hexsize / 4);

		// Images default to the 24-pixel set, and the branches below swap in another set for sizes
		// 16, 20, 28, 32 and 48. hexframe changes only for 32, and hexbridge is set only for 16
		// and 20.
		hexblue = Assets.hexblue24;
		hexgreen = Assets.hexgreen24;
		hexpurple = Assets.hexpurple24;
		hexred = Assets.hexred24;
		hexyellow = Assets.hexyellow24;
		hexwhite = Assets.hexwhite24;
		hexframe = Assets.hexframe24;
		hexstart = Assets.hexstart24;
		hexstartopponent = Assets.hexstartopponent24;
		if (hexsize == 16) {
			hexblue = Assets.hexblue16;
			hexgreen = Assets.hexgreen16;
			hexpurple = Assets.hexpurple16;
			hexred = Assets.hexred16;
			hexyellow = Assets.hexyellow16;
			hexwhite = Assets.hexwhite16;
			hexstart = Assets.hexstart16;
			hexstartopponent = Assets.hexstartopponent16;
			hexbridge = Assets.hexbridge16;
		} else if (hexsize == 20) {
			hexblue = Assets.hexblue20;
			hexgreen = Assets.hexgreen20;
			hexpurple = Assets.hexpurple20;
			hexred = Assets.hexred20;
			hexyellow = Assets.hexyellow20;
			hexwhite = Assets.hexwhite20;
			hexstart = Assets.hexstart20;
			hexstartopponent = Assets.hexstartopponent20;
			hexbridge = Assets.hexbridge20;
		} else if (hexsize == 28) {
			hexblue = Assets.hexblue28;
			hexgreen = Assets.hexgreen28;
			hexpurple = Assets.hexpurple28;
			hexred = Assets.hexred28;
			hexyellow = Assets.hexyellow28;
			hexwhite = Assets.hexwhite28;
			hexstart = Assets.hexstart28;
			hexstartopponent = Assets.hexstartopponent28;
		} else if (hexsize == 32) {
			hexblue = Assets.hexblue32;
			hexgreen = Assets.hexgreen32;
			hexpurple = Assets.hexpurple32;
			hexred = Assets.hexred32;
			hexyellow = Assets.hexyellow32;
			hexwhite = Assets.hexwhite32;
			hexstart = Assets.hexstart32;
			hexstartopponent = Assets.hexstartopponent32;
			hexframe = Assets.hexframe32;
		} else if (hexsize == 48) {
			hexblue = Assets.hexblue48;
			hexgreen = Assets.hexgreen48;
			hexpurple = Assets.hexpurple48;
			hexred = Assets.hexred48;
			hexyellow = Assets.hexyellow48;
			hexwhite = Assets.hexwhite48;
			hexstart = Assets.hexstart48;
			hexstartopponent = Assets.hexstartopponent48;
		}
		// Default starts are opposite corners: bottom-left for player 1 and top-right for player
		// 2.
		startp1[0] = height - 1;
		startp1[1] = 0;
		startp2[0] = 0;
		startp2[1] = width - 1;
		// Clears the mask inside height by width, so a board without a map has every cell
		// playable.
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				hexmap[i][j] = 0;
			}
		}
		for (int i = 0; i < height; i++) {
			positions[0][i] = 0;
			positions[1][i] = 0;
		}
		// Each map key loads its file into Assets and sets its own start cells; "europe" keeps the
		// corner starts. With an unknown key no file is loaded, but getHexMap below is still
		// called.
		if (map != null) {
			if (map.equals("europe"))
				Assets.loadMap(game.getFileIO(), "48europe.txt");
			else if (map.equals("48mediterra")) {
				Assets.loadMap(game.getFileIO(), "48mediterranean_sea2.txt");
				startp1[0] = 19;
				startp1[1] = 17;
				startp2[0] = 11;
				startp2[1] = 21;
			} else if (map.equals("38mediterra")) {
				Assets.loadMap(game.getFileIO(), "38mediterranean_sea2.txt");
				startp1[0] = 15;
				startp1[1] = 14;
				startp2[0] = 9;
				startp2[1] = 17;
			} else if (map.equals("48world")) {
				Assets.loadMap(game.getFileIO(), "48world.txt");
				startp1[0] = 23;
				startp1[1] = 15;
				startp2[0] = 18;
				startp2[1] = 25;
			} else if (map.equals("38world")) {
				Assets.loadMap(game.getFileIO(), "38world.txt");
				startp1[0] = 6;
				startp1[1] = 0;
				startp2[0] = 4;
				startp2[1] = 37;
			} else if (map.equals("48indonesia")) {
				Assets.loadMap(game.getFileIO(), "48indonesia.txt");
				startp1[0] = 1;
				startp1[1] = 0;
				startp2[0] = 26;
				startp2[1] = 47;
			} else if (map.equals("38indonesia")) {
				Assets.loadMap(game.getFileIO(), "38indonesia.txt");
				startp1[0] = 1;
				startp1[1] = 0;
				startp2[0] = 20;
				startp2[1] = 37;
			} else if (map.equals("48usa")) {
				Assets.loadMap(game.getFileIO(), "48usa.txt");
				startp1[0] = 13;
				startp1[1] = 2;
				startp2[0] = 15;
				startp2[1] = 40;
			} else if (map.equals("38usa")) {
				Assets.loadMap(game.getFileIO(), "38usa.txt");
				startp1[0] = 11;
				startp1[1] = 0;
				startp2[0] = 12;
				startp2[1] = 33;
			} else if (map.equals("48circle")) {
				Assets.loadMap(game.getFileIO(), "48circle.txt");
				startp1[0] = 16;
				startp1[1] = 0;
				startp2[0] = 15;
				startp2[1] = 47;
			} else if (map.equals("48diamond")) {
				Assets.loadMap(game.getFileIO(), "48diamond.txt");
				startp1[0] = 16;
				startp1[1] = 0;
				startp2[0] = 15;
				startp2[1] = 47;
			} else if (map.equals("38diamond")) {
				Assets.loadMap(game.getFileIO(), "38diamond.txt");
				startp1[0] = 13;
				startp1[1] = 0;
				startp2[0] = 12;
				startp2[1] = 37;
			} else if (map.equals("48caro")) {
				Assets.loadMap(game.getFileIO(), "48caro.txt");
				startp1[0] = 16;
				startp1[1] = 0;
				startp2[0] = 15;
				startp2[1] = 47;
			} else if (map.equals("48slit")) {
				Assets.loadMap(game.getFileIO(), "48slit.txt");
				startp1[0] = 16;
				startp1[1] = 0;
				startp2[0] = 15;
				startp2[1] = 47;
			} else if (map.equals("38slit")) {
				Assets.loadMap(game.getFileIO(), "38slit.txt");
				startp1[0] = 13;
				startp1[1] = 0;
				startp2[0] = 12;
				startp2[1] = 37;
			} else if (map.equals("32slit")) {
				Assets.loadMap(game.getFileIO(), "32slit.txt");
				startp1[0] = 11;
				startp1[1] = 0;
				startp2[0] = 10;
				startp2[1] = 31;
			} else if (map.equals("32circle")) {
				Assets.loadMap(game.getFileIO(), "32circle.txt");
				startp1[0] = 11;
				startp1[1] = 0;
				startp2[0] = 10;
				startp2[1] = 31;
			} else if (map.equals("32caros")) {
				Assets.loadMap(game.getFileIO(), "32caros3.txt");
				startp1[0] = 11;
				startp1[1] = 0;
				startp2[0] = 10;
				startp2[1] = 31;
			} else if (map.equals("32diamond")) {
				Assets.loadMap(game.getFileIO(), "32diamond.txt");
				startp1[0] = 11;
				startp1[1] = 0;
				startp2[0] = 10;
				startp2[1] = 31;
			}
			// Takes the mask for the loaded map. initialize later turns its 1 cells into -1 and
			// reduces hexnumber by their count.
			hexmap = Assets.getHexMap(height, width);
		}
		// Text paints: a small centred one for map labels, and 45 px bold ones aligned left, right
		// and centre for the header and intro card.
		random = new Random();
		paintmapannotation = new Paint();
		paintmapannotation.setTextSize(25);
		paintmapannotation.setTextAlign(Paint.Align.CENTER);
		paintmapannotation.setAntiAlias(true);
		paintmapannotation.setColor(Color.WHITE);
		paintleft = new Paint();
		paintleft.setTextSize(45);
		paintleft.setTextAlign(Paint.Align.LEFT);
		paintleft.setAntiAlias(true);
		paintleft.setColor(Color.WHITE);
		paintleft.setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
		paintright = new Paint();
		paintright.setTextSize(45);
		paintright.setTextAlign(Paint.Align.RIGHT);
		paintright.setAntiAlias(true);
		paintright.setColor(Color.WHITE);
		paintright.setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
		paintcenter = new Paint();
		paintcenter.setTextSize(45);
		paintcenter.setTextAlign(Paint.Align.CENTER);
		paintcenter.setAntiAlias(true);
		paintcenter.setColor(Color.WHITE);
		paintcenter.setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
		time = System.currentTimeMillis();
		clicked = false;
	}

	/**
	 * Dispatches on state with separate if statements. Because updateReady switches to Running,
	 * the board is built and the first move can be handled in the same frame.
	 */
	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		if (state == GameState.Ready)
			updateReady(touchEvents, deltaTime);
		if (state == GameState.Running)
			updateRunning(touchEvents, deltaTime);
		if (state == GameState.Paused)
			updatePaused(touchEvents);
		if (state == GameState.GameOver)
			updateGameOver(touchEvents);
	}

	/**
	 * Builds the board and seeds both areas; updateReady runs it once. Every playable cell first
	 * gets a random colour from 1 to 6, and later steps reshape that fill.
	 */
	private void initialize() {
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				hex[i][j] = random.nextInt(6) + 1;
			}
		}
		// One pass rerolls any cell that has two or more equal neighbours. The new colour is not
		// checked again, so some matches can remain.
		if (initialization == 2) { // Common Areas
			for (int i = 0; i < height; i++) {
				for (int j = 0; j < width; j++) {
					samecolor = 0;
					calcsamecolor(i, j);
					if (samecolor > 1)
						hex[i][j] = random.nextInt(6) + 1;
				}
			}
		}
		// The right half becomes the point reflection of the left, with each colour shifted by
		// three. (c + 2) % 6 + 1 maps 1 to 4, 2 to 5 and 4 to 1.
		if (initialization == 3) { // Mirror
			for (int i = 0; i < height; i++) {
				for (int j = width / 2; j < width; j++) {
					hex[i][j] = (hex[height - 1 - i][width - 1 - j] + 2) % 6 + 1;
				}
			}
		}
		// Rerolls only the ten columns around the middle, width / 2 - 5 to width / 2 + 4, then
		// mirrors as in mode 3. For width 20 these are columns 5 to 14. width must be at least 10,
		// or the column index goes negative.
		if (initialization == 4) { // Mirror Plus Common Areas
			for (int i = 0; i < height; i++) {
				for (int j = width / 2 - 5; j < width / 2 + 5; j++) {
					samecolor = 0;
					calcsamecolor(i, j);
					if (samecolor > 1)
						hex[i][j] = random.nextInt(6) + 1;
				}
			}
			for (int i = 0; i < height; i++) {
				for (int j = width / 2; j < width; j++) {
					hex[i][j] = (hex[height - 1 - i][width - 1 - j] + 2) % 6 + 1;
				}
			}
		}
		// Masked cells get -1. No colour test, owner range or drawing case matches -1, so these
		// cells stay out of play.
		hexnumber = height * width;
		if (map != null) {
			for (int i = 0; i < height; i++) {
				for (int j = 0; j < width; j++) {
					if (hexmap[i][j] == 1) {
						hex[i][j] = -1;
						hexnumber--;
					}
				}
			}
			// The second end of each bridge copies the first end's colour, so both ends start
			// alike. bridges[0] holds rows and bridges[1] holds columns, indexed [end][bridge].
			for (int i = 0; i < Assets.numberofbridges; i++) {
				hex[Assets.bridges[0][1][i]][Assets.bridges[1][1][i]] = hex[Assets.bridges[0][0][i]][Assets.bridges[1][0][i]];
			}
		}
		// Seeds the areas by claiming each start cell (+10 for player 1, +20 for player 2) and
		// flooding with its own colour, so every same-coloured cell touching it joins at once.
		// currentcolors take these start colours, and player 1 moves first.
		currentplayer = 1;
		currentinput = hex[startp1[0]][startp1[1]];
		currentcolors[0] = currentinput;
		hex[startp1[0]][startp1[1]] = hex[startp1[0]][startp1[1]] + 10;
		calculateHex();
		currentplayer = 2;
		currentinput = hex[startp2[0]][startp2[1]];
		currentcolors[1] = currentinput;
		hex[startp2[0]][startp2[1]] = hex[startp2[0]][startp2[1]] + 20;
		calculateHex();
		calculateScore();
		currentplayer = 1;
	}

	/**
	 * Runs only once, because the state change stops initialize from rebuilding the board on later
	 * frames.
	 */
	private void updateReady(List<Input.TouchEvent> touchEvents, float deltaTime) {
		initialize();
		state = GameState.Running;
	}

	/**
	 * Adds to samecolor the number of the six hex neighbours that hold exactly the same value as
	 * (i, j). Odd rows are drawn half a hex left, so their upper and lower neighbours are columns
	 * j - 1 and j; even rows use j and j + 1. For row 2, column 5, the neighbours are (1,5),
	 * (1,6), (2,4), (2,6), (3,5) and (3,6).
	 */
	public void calcsamecolor(int i, int j) {
		if (i % 2 == 0) {
			if (i - 1 >= 0 && hex[i - 1][j] == hex[i][j])
				samecolor++;
		} else {
			if (i - 1 >= 0 && j - 1 >= 0 && hex[i - 1][j - 1] == hex[i][j])
				samecolor++;
		}
		if (i % 2 == 0) {
			if (i - 1 >= 0 && j + 1 < width && hex[i - 1][j + 1] == hex[i][j])
				samecolor++;
		} else {
			if (i - 1 >= 0 && hex[i - 1][j] == hex[i][j])
				samecolor++;
		}
		if (j - 1 >= 0 && hex[i][j - 1] == hex[i][j])
			samecolor++;
		if (j + 1 < width && hex[i][j + 1] == hex[i][j])
			samecolor++;
		if (i % 2 == 0) {
			if (i + 1 < height && hex[i + 1][j] == hex[i][j])
				samecolor++;
		} else {
			if (i + 1 < height && j - 1 >= 0 && hex[i + 1][j - 1] == hex[i][j])
				samecolor++;
		}
		if (i % 2 == 0) {
			if (i + 1 < height && j + 1 < width && hex[i + 1][j + 1] == hex[i][j])
				samecolor++;
		} else {
			if (i + 1 < height && hex[i + 1][j] == hex[i][j])
				samecolor++;
		}
	}

	/**
	 * Same neighbour count, but only for owned cells. After calculateHex all of one player's cells
	 * share one value, so an equal value means the same owner.
	 */
	public void calcsameOwner(int i, int j) {
		if (hex[i][j] > 10) {
			if (i % 2 == 0) {
				if (i - 1 >= 0 && hex[i - 1][j] == hex[i][j])
					samecolor++;
			} else {
				if (i - 1 >= 0 && j - 1 >= 0 && hex[i - 1][j - 1] == hex[i][j])
					samecolor++;
			}
			if (i % 2 == 0) {
				if (i - 1 >= 0 && j + 1 < width && hex[i - 1][j + 1] == hex[i][j])
					samecolor++;
			} else {
				if (i - 1 >= 0 && hex[i - 1][j] == hex[i][j])
					samecolor++;
			}
			if (j - 1 >= 0 && hex[i][j - 1] == hex[i][j])
				samecolor++;
			if (j + 1 < width && hex[i][j + 1] == hex[i][j])
				samecolor++;
			if (i % 2 == 0) {
				if (i + 1 < height && hex[i + 1][j] == hex[i][j])
					samecolor++;
			} else {
				if (i + 1 < height && j - 1 >= 0 && hex[i + 1][j - 1] == hex[i][j])
					samecolor++;
			}
			if (i % 2 == 0) {
				if (i + 1 < height && j + 1 < width && hex[i + 1][j + 1] == hex[i][j])
					samecolor++;
			} else {
				if (i + 1 < height && hex[i + 1][j] == hex[i][j])
					samecolor++;
			}
		}
	}

	/**
	 * Handles one frame of play. It reads touches, lets an AI choose when that side is to move in
	 * gamemode 1, applies the move, and then checks for the end and settles rewards.
	 */
	private void updateRunning(List<Input.TouchEvent> touchEvents, float deltaTime) {
		// Cleared every frame, so a move is applied at most once per frame. With several valid
		// touches, the last one wins.
		correctinput = false;
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				clicked = true;
				// The tutorial page button cycles pages 1 to 5, and on page 5 a second button sets
				// 7, which hides the pages. The cycle check runs first, so tapping it on page 5
				// returns to page 1.
				if (howtoplay) {
					if (inBounds(event, 640, 250, 130, 40)) {
						currentrule++;
						if (currentrule == 6)
							currentrule = 1;
					}
					if (currentrule == 5 && inBounds(event, 490, 250, 130, 40))
						currentrule = 7;
				}
				// Left column: colour k sits at y = 60 + 70 * (k - 1). A tap on a colour held by
				// either player matches no branch and does nothing.
				if (currentplayer == 1 && inBounds(event, HORIDIST, YPOSBUTTON, 60, 60) && currentcolors[0] != 1
						&& currentcolors[1] != 1) {
					currentinput = 1;
					correctinput = true;
					currentcolors[0] = 1;
				} else if (currentplayer == 1 && inBounds(event, HORIDIST, YPOSBUTTON + 70, 60, 60)
						&& currentcolors[0] != 2 && currentcolors[1] != 2) {
					currentinput = 2;
					correctinput = true;
					currentcolors[0] = 2;
				} else if (currentplayer == 1 && inBounds(event, HORIDIST, YPOSBUTTON + 140, 60, 60)
						&& currentcolors[0] != 3 && currentcolors[1] != 3) {
					currentinput = 3;
					correctinput = true;
					currentcolors[0] = 3;
				} else if (currentplayer == 1 && inBounds(event, HORIDIST, YPOSBUTTON + 210, 60, 60)
						&& currentcolors[0] != 4 && currentcolors[1] != 4) {
					currentinput = 4;
					correctinput = true;
					currentcolors[0] = 4;
				} else if (currentplayer == 1 && inBounds(event, HORIDIST, YPOSBUTTON + 280, 60, 60)
						&& currentcolors[0] != 5 && currentcolors[1] != 5) {
					currentinput = 5;
					correctinput = true;
					currentcolors[0] = 5;
				} else if (currentplayer == 1 && inBounds(event, HORIDIST, YPOSBUTTON + 350, 60, 60)
						&& currentcolors[0] != 6 && currentcolors[1] != 6) {
					currentinput = 6;
					correctinput = true;
					currentcolors[0] = 6;
				}
				// In gamemode 1, player 1 may also use the right column; in gamemode 2 that column
				// belongs to player 2.
				if (currentplayer == 1 && gamemode == 1 && inBounds(event, 883, YPOSBUTTON, 60, 60)
						&& currentcolors[0] != 1 && currentcolors[1] != 1) {
					currentinput = 1;
					correctinput = true;
					currentcolors[0] = 1;
				} else if (currentplayer == 1 && gamemode == 1 && inBounds(event, 883, YPOSBUTTON + 70, 60, 60)
						&& currentcolors[0] != 2 && currentcolors[1] != 2) {
					currentinput = 2;
					correctinput = true;
					currentcolors[0] = 2;
				} else if (currentplayer == 1 && gamemode == 1 && inBounds(event, 883, YPOSBUTTON + 140, 60, 60)
						&& currentcolors[0] != 3 && currentcolors[1] != 3) {
					currentinput = 3;
					correctinput = true;
					currentcolors[0] = 3;
				} else if (currentplayer == 1 && gamemode == 1 && inBounds(event, 883, YPOSBUTTON + 210, 60, 60)
						&& currentcolors[0] != 4 && currentcolors[1] != 4) {
					currentinput = 4;
					correctinput = true;
					currentcolors[0] = 4;
				} else if (currentplayer == 1 && gamemode == 1 && inBounds(event, 883, YPOSBUTTON + 280, 60, 60)
						&& currentcolors[0] != 5 && currentcolors[1] != 5) {
					currentinput = 5;
					correctinput = true;
					currentcolors[0] = 5;
				} else if (currentplayer == 1 && gamemode == 1 && inBounds(event, 883, YPOSBUTTON + 350, 60, 60)
						&& currentcolors[0] != 6 && currentcolors[1] != 6) {
					currentinput = 6;
					correctinput = true;
					currentcolors[0] = 6;
				}
				if (currentplayer == 2 && inBounds(event, 883, YPOSBUTTON, 60, 60) && currentcolors[0] != 1
						&& currentcolors[1] != 1) {
					currentinput = 1;
					correctinput = true;
					currentcolors[1] = 1;
				} else if (currentplayer == 2 && inBounds(event, 883, YPOSBUTTON + 70, 60, 60) && currentcolors[0] != 2
						&& currentcolors[1] != 2) {
					currentinput = 2;
					correctinput = true;
					currentcolors[1] = 2;
				} else if (currentplayer == 2 && inBounds(event, 883, YPOSBUTTON + 140, 60, 60) && currentcolors[0] != 3
						&& currentcolors[1] != 3) {
					currentinput = 3;
					correctinput = true;
					currentcolors[1] = 3;
				} else if (currentplayer == 2 && inBounds(event, 883, YPOSBUTTON + 210, 60, 60) && currentcolors[0] != 4
						&& currentcolors[1] != 4) {
					currentinput = 4;
					correctinput = true;
					currentcolors[1] = 4;
				} else if (currentplayer == 2 && inBounds(event, 883, YPOSBUTTON + 280, 60, 60) && currentcolors[0] != 5
						&& currentcolors[1] != 5) {
					currentinput = 5;
					correctinput = true;
					currentcolors[1] = 5;
				} else if (currentplayer == 2 && inBounds(event, 883, YPOSBUTTON + 350, 60, 60) && currentcolors[0] != 6
						&& currentcolors[1] != 6) {
					currentinput = 6;
					correctinput = true;
					currentcolors[1] = 6;
				}
			}
		}
		// Only gamemode 1 consults the AI codes. The chosen AI leaves its colour in currentinput
		// before the commit below.
		if (gamemode == 1) {
			if (currentplayer == 1) {
				switch (player1) {
				case 2:
					AIRandom();
					break;
				case 3:
					AITakeAStepHorizontal();
					break;
				case 5:
					AIYield1();
					break;
				case 6:
					AIYield3();
					break;
				case 7:
					AIYield5();
					break;
				case 8:
					AIXExpand1();
					break;
				case 9:
					AIXExpand3();
					break;
				case 11:
					AIExpand1();
					break;
				case 12:
					AIExpand3();
					break;
				case 14:
					AIAdaptive();
					break;
				case 15:
					AIMiddleTwoRowsXExpand3();
					break;
				}
				// Codes 1, 4, 10 and 13 are human and wait for touches. Every other code commits
				// currentinput this frame, including a code that has no case above.
				if (player1 != 1 && player1 != 4 && player1 != 10 && player1 != 13) {
					correctinput = true;
					currentcolors[currentplayer - 1] = currentinput;
				}
			} else {
				switch (player2) {
				case 2:
					AIRandom();
					break;
				case 3:
					AITakeAStepHorizontal();
					break;
				case 5:
					AIYield1();
					break;
				case 6:
					AIYield3();
					break;
				case 7:
					AIYield5();
					break;
				case 8:
					AIXExpand1();
					break;
				case 9:
					AIXExpand3();
					break;
				case 11:
					AIExpand1();
					break;
				case 12:
					AIExpand3();
					break;
				case 14:
					AIAdaptive();
					break;
				case 15:
					AIMiddleTwoRowsXExpand3();
					break;
				}
				if (player2 != 1 && player2 != 4 && player2 != 10 && player2 != 13) {
					correctinput = true;
					currentcolors[currentplayer - 1] = currentinput;
				}
			}
		}
		// Applies the colour for currentplayer, recounts both areas, then passes the turn.
		if (correctinput) {
			calculateHex();
			calculateScore();
			if (currentplayer == 1)
				currentplayer = 2;
			else
				currentplayer = 1;
		}
		// Gamemode 1 ends when player 1 is to move and no colour enlarges their area; gamemode 2
		// ends when all playable cells are owned. The remainder goes to player 2: with 200
		// playable cells and 95 for player 1, player 2 gets 105.
		if ((gamemode == 1 && currentplayer == 1 && PlayerHasFinished(1))
				|| (gamemode == 2 && (currentscore[0] + currentscore[1]) == hexnumber)) {
			currentscore[1] = hexnumber - currentscore[0];
			ArrayList<Reward> rew = new ArrayList<Reward>();
			// Picks the reward list. Arena -1 builds a local list holding one entry only while the
			// stored score is below 1000, arena 0 uses singlegameRewards, and other arenas use
			// careerRewards. Entries are changed in place, so the Settings lists carry the new
			// bonuses and unlocks.
			if (arena == -1) {
				if (Settings.currentScore < 1000)
					rew.add(new Reward(0, -1, -1, 1, 0, 0));
			} else if (arena == 0) {
				rew = Settings.singlegameRewards;
			} else {
				rew = Settings.careerRewards;
			}
			// Settles every entry that matches both this arena and this opponent.
			for (int i = 0; i < rew.size(); i++) {
				if (rew.get(i).getArena() == arena && rew.get(i).getOpponent() == opponent) {
					if (arena != 4) {
						// A tie adds player 1's score to the entry's bonus and sets a new 10 by 20
						// sudden-death GameScreen with hexsize 32 and no map, for the same arena
						// and opponent. A player2 code of 15 is replaced by 9 for that game.
						if (currentscore[0] == currentscore[1]) {
							rew.get(i).setBonus(rew.get(i).getBonus() + currentscore[0]);
							if (player2 == 15)
								game.setScreen(
										new GameScreen(game, 32, 10, 20, gamemode, player1, 9, initialization, null,
												arena, opponent, playername, "Sudden Death", false));
							else
								game.setScreen(
										new GameScreen(game, 32, 10, 20, gamemode, player1, player2, initialization,
												null, arena, opponent, playername, "Sudden Death", false));
						} else {
							// A win pays reward + bonus + own score; for example, reward 100,
							// bonus 20 and score 130 give 250. The bonus resets to 0, and the next
							// opponent number in this arena unlocks.
							if (currentscore[0] > currentscore[1]) {
								win = rew.get(i).getReward() + rew.get(i).getBonus() + currentscore[0];
								Settings.currentScore = Settings.currentScore + win;
								rew.get(i).setBonus(0);
								for (int j = 0; j < rew.size(); j++) {
									if (rew.get(j).getArena() == arena && rew.get(j).getOpponent() == opponent + 1)
										rew.get(j).setUnlocked(1);
								}

								// The level is recomputed from the new total before LevelUnlock,
								// which is passed it.
								Settings.currentLevel = currentLevel(Settings.currentScore);
								unlockArenas();
								LevelUnlock(Settings.currentLevel);
							} else {
								// A loss pays nothing and adds half the own score, rounded, to the
								// entry's bonus. The next win against this opponent pays that
								// bonus out.
								win = 0;
								rew.get(i).setBonus(rew.get(i).getBonus() + newBonus(arena, opponent, currentscore[0]));
							}
						}
					} else {
						// In arena 4, a tie goes to sudden death without changing any bonus.
						if (currentscore[0] == currentscore[1]) {
							game.setScreen(new GameScreen(game, 32, 10, 20, gamemode, player1, player2, initialization,
									null, arena, opponent, playername, "Sudden Death", false));
						} else {
							if (currentscore[0] > currentscore[1]) {
								// Only beating the arena's last opponent pays out: the entry's
								// reward and bonus plus the score. It also counts a championship,
								// updates the level and unlocks, and locks every opponent above 1
								// again so that the run starts over.
								if (opponent == OpponentsInArena(arena)) {
									win = rew.get(i).getReward() + rew.get(i).getBonus() + currentscore[0];
									if (arena == 4)
										Settings.localChampionships++;
									Settings.currentScore = Settings.currentScore + win;
									rew.get(i).setBonus(0);
									Settings.currentLevel = currentLevel(Settings.currentScore);
									unlockArenas();
									LevelUnlock(Settings.currentLevel);
									for (int j = 0; j < Settings.careerRewards.size(); j++) {
										if (Settings.careerRewards.get(j).getArena() == arena
												&& Settings.careerRewards.get(j).getOpponent() > 1) {
											Settings.careerRewards.get(j).setUnlocked(0);
										}
									}
								} else {
									// Winning an earlier round pays nothing now. The score is
									// added to the bonus of the final opponent's entry, found
									// through OpponentsInArena(4), and the next opponent unlocks.
									for (int j = 0; j < Settings.careerRewards.size(); j++) {
										if (Settings.careerRewards.get(j).getArena() == arena
												&& Settings.careerRewards.get(j).getOpponent() == OpponentsInArena(4)) {
											win = 0;
											Settings.careerRewards.get(j).setBonus(
													Settings.careerRewards.get(j).getBonus() + currentscore[0]);
										}
									}
									for (int j = 0; j < Settings.careerRewards.size(); j++) {
										if (Settings.careerRewards.get(j).getArena() == arena
												&& Settings.careerRewards.get(j).getOpponent() == opponent + 1) {
											Settings.careerRewards.get(j).setUnlocked(1);
										}
									}
								}
							} else {
								// Losing any round adds half the score to the final entry's bonus
								// and locks every opponent above 1, which ends the run.
								for (int j = 0; j < Settings.careerRewards.size(); j++) {
									if (Settings.careerRewards.get(j).getArena() == arena
											&& Settings.careerRewards.get(j).getOpponent() == OpponentsInArena(4)) {
										win = 0;
										Settings.careerRewards.get(j)
												.setBonus(Settings.careerRewards.get(j).getBonus()
														+ newBonus(arena, opponent, currentscore[0]));
									}
								}
								for (int j = 0; j < Settings.careerRewards.size(); j++) {
									if (Settings.careerRewards.get(j).getArena() == arena
											&& Settings.careerRewards.get(j).getOpponent() > 1) {
										Settings.careerRewards.get(j).setUnlocked(0);
									}
								}
							}
						}
					}
				}
			}
			// Two-player games save nothing. Arena -1 saves statistics but no reward list.
			if (gamemode != 2) {
				Settings.saveStatistics(game.getFileIO());
				if (arena != -1) {
					if (arena == 0)
						Settings.saveSinglegameRewards(game.getFileIO());
					else
						Settings.saveCareerRewards(game.getFileIO());
				}
			}
			// GameOver makes update pass touches to updateGameOver from the next frame on.
			gameovertime = System.currentTimeMillis();
			state = GameState.GameOver;
			return;
		}
	}

	/**
	 * Unlocks every career entry whose unlock level is set (not -1) and is at most the given
	 * level.
	 */
	public void LevelUnlock(int level) {
		for (int k = 0; k < Settings.careerRewards.size(); k++) {
			if (Settings.careerRewards.get(k).getUnlockLevel() != -1
					&& Settings.careerRewards.get(k).getUnlockLevel() <= level)
				Settings.careerRewards.get(k).setUnlocked(1);
		}
	}

	/**
	 * When the beaten opponent is the arena's last, this unlocks opponent 1 of the following
	 * arenas: 1 opens 2 and 3, 2 opens 4, and 3 and 4 both open 5. In arena 1 the count is reached
	 * one opponent early: with five entries, beating opponent 4 gives 4 + 1 = 5.
	 */
	public void unlockArenas() {
		int opp = opponent;
		if (arena == 1)
			opp++;
		if (opp == OpponentsInArena(arena)) {
			switch (arena) {
			case 1:
				for (int k = 0; k < Settings.careerRewards.size(); k++) {
					if (Settings.careerRewards.get(k).getArena() == 2 && Settings.careerRewards.get(k).getOpponent() == 1)
						Settings.careerRewards.get(k).setUnlocked(1);
				}
				for (int k = 0; k < Settings.careerRewards.size(); k++) {
					if (Settings.careerRewards.get(k).getArena() == 3 && Settings.careerRewards.get(k).getOpponent() == 1)
						Settings.careerRewards.get(k).setUnlocked(1);
				}
				break;
			case 2:
				for (int k = 0; k < Settings.careerRewards.size(); k++) {
					if (Settings.careerRewards.get(k).getArena() == 4 && Settings.careerRewards.get(k).getOpponent() == 1)
						Settings.careerRewards.get(k).setUnlocked(1);
				}
				break;
			case 3:
				for (int k = 0; k < Settings.careerRewards.size(); k++) {
					if (Settings.careerRewards.get(k).getArena() == 5 && Settings.careerRewards.get(k).getOpponent() == 1)
						Settings.careerRewards.get(k).setUnlocked(1);
				}
				break;
			case 4:
				for (int k = 0; k < Settings.careerRewards.size(); k++) {
					if (Settings.careerRewards.get(k).getArena() == 5 && Settings.careerRewards.get(k).getOpponent() == 1)
						Settings.careerRewards.get(k).setUnlocked(1);
				}
				break;
			}
		}
	}

	/**
	 * Counts the career entries in the arena. The callers compare opponent numbers with this count
	 * as the number of the last opponent.
	 */
	public int OpponentsInArena(int arena) {
		int opp = 0;
		for (int i = 0; i < Settings.careerRewards.size(); i++) {
			if (Settings.careerRewards.get(i).getArena() == arena)
				opp++;
		}
		return opp;
	}

	/**
	 * Level 1 spans 0 to 999 points, and each next level needs 500 more points than the one
	 * before: 1000, then 1500, then 2000. For 1200: 1200 - 1000 = 200 gives level 1, and 200 -
	 * 1500 < 0 gives level 2, so the result is 2. A negative score never enters the loop and gives
	 * 0.
	 */
	public int currentLevel(int score) {
		int level = 0;
		int points = score;
		int decrement = 1000;
		while (points >= 0) {
			level++;
			points = points - decrement;
			decrement = decrement + 500;
		}
		return level;
	}

	/**
	 * Inverse of currentLevel: the lowest score of a level. currentScore(3) = 1000 + 1500 = 2500,
	 * and level 1 or below gives 0.
	 */
	public int currentScore(int level) {
		int score = 0;
		int increment = 1000;
		for (int i = 1; i < level; i++) {
			score += increment;
			increment += 500;
		}
		return score;
	}

	/**
	 * Half the score rounded half up for arenas 0 to 5; for example, 37 gives round(18.5) = 19.
	 * Any other arena gives 0.
	 */
	private int newBonus(int arena, int opponent, int score) {
		int newbonus = 0;
		switch (arena) {
		case 0: newbonus = (int) (Math.round(score / 2.0)); break;
		case 1: newbonus = (int) (Math.round(score / 2.0)); break;
		case 2: newbonus = (int) (Math.round(score / 2.0)); break;
		case 3: newbonus = (int) (Math.round(score / 2.0)); break;
		case 4: newbonus = (int) (Math.round(score / 2.0)); break;
		case 5: newbonus = (int) (Math.round(score / 2.0)); break;
		}
		return newbonus;
	}

	/**
	 * One-move search for reach. It tries every allowed colour, scores the board by avgXPos (mean
	 * reach per row toward the far side), and restores layer 0 after each try. Only calculateHex
	 * runs, so currentscore is untouched.
	 */
	private void AIXExpand1() {
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				helphex[i][j][0] = hex[i][j];
			}
		}
		int bestcolor = 1;
		double oldAvgXPos = avgXPos();
		// Starts at 0 with a strict test, so colour 1 stays the answer when no try beats 0.
		double bestposition = 0;
		for (int c = 1; c <= 6; c++) {
			if (currentcolors[0] != c && currentcolors[1] != c) {
				currentinput = c;
				calculateHex();
				if (avgXPos() > bestposition) {
					bestposition = avgXPos();
					bestcolor = c;
				}
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {
						hex[i][j] = helphex[i][j][0];
					}
				}
			}
		}
		currentinput = bestcolor;
		// When the best reach equals the current reach, the greedy AIYield1 makes the choice
		// instead.
		if (bestposition == oldAvgXPos)
			AIYield1();
	}

	/**
	 * Picks the allowed colour that makes xPosDifference smallest, using the same snapshot and
	 * restore pattern. A best value equal to the current one falls back to AIYield1.
	 */
	private void AIAdaptiveXExpand() {
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				helphex[i][j][0] = hex[i][j];
			}
		}
		int bestcolor = 1;
		int oldxPosDiff = xPosDifference();
		int bestposition = 999999999;
		for (int c = 1; c <= 6; c++) {
			if (currentcolors[0] != c && currentcolors[1] != c) {
				currentinput = c;
				calculateHex();
				if (xPosDifference() < bestposition) {
					bestposition = xPosDifference();
					bestcolor = c;
				}
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {
						hex[i][j] = helphex[i][j][0];
					}
				}
			}
		}
		currentinput = bestcolor;
		if (bestposition == oldxPosDiff)
			AIYield1();
	}

	/**
	 * Pairs row i of player 2 with the point-mirrored row height - 1 - i of player 1, and sums the
	 * squared shortfalls where player 2 reaches less. Reaches of 3 and 5 add (3 - 5)^2 = 4; rows
	 * where player 2 is ahead add nothing.
	 */
	private int xPosDifference() {
		calcXPositions();
		int diff = 0;
		for (int i = 0; i < height; i++) {
			if (positions[1][i] - positions[0][height - 1 - i] < 0)
				diff += (positions[1][i] - positions[0][height - 1 - i])
						* (positions[1][i] - positions[0][height - 1 - i]);
		}
		return diff;
	}

	/**
	 * Three-move lookahead on reach. Each allowed first colour c is followed by every second and
	 * third colour, and the best avgXPos over all sequences is credited to c. Only the first move
	 * avoids both area colours; later moves just skip the colour played one step before. With four
	 * allowed first colours this gives 4 * 5 * 5 = 100 final boards.
	 */
	private void AIXExpand3() {
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				helphex[i][j][0] = hex[i][j];
			}
		}
		int bestcolor = 1;
		double oldAvgXPos = avgXPos();
		double bestposition = 0;
		for (int c = 1; c <= 6; c++) {
			if (currentcolors[0] != c && currentcolors[1] != c) {
				currentinput = c;
				calculateHex();
				// The board after the first move is kept as layer 1 and after the second as layer
				// 2. Each deeper try is undone by copying the matching layer back.
				helpcurrentcolors[currentplayer - 1][0] = currentinput;
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {
						helphex[i][j][1] = hex[i][j];
					}
				}
				for (int c2 = 1; c2 <= 6; c2++) {
					if (helpcurrentcolors[currentplayer - 1][0] != c2) {
						currentinput = c2;
						calculateHex();
						helpcurrentcolors[currentplayer - 1][1] = currentinput;
						for (int i = 0; i < height; i++) {
							for (int j = 0; j < width; j++) {
								helphex[i][j][2] = hex[i][j];
							}
						}
						for (int c3 = 1; c3 <= 6; c3++) {
							if (helpcurrentcolors[currentplayer - 1][1] != c3) {
								currentinput = c3;
								calculateHex();
								if (avgXPos() > bestposition) {
									bestposition = avgXPos();
									bestcolor = c;
								}
								for (int i = 0; i < height; i++) {
									for (int j = 0; j < width; j++) {
										hex[i][j] = helphex[i][j][2];
									}
								}
							}
						}
						for (int i = 0; i < height; i++) {
							for (int j = 0; j < width; j++) {
								hex[i][j] = helphex[i][j][1];
							}
						}
					}
				}
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {
						hex[i][j] = helphex[i][j][0];
					}
				}
			}
		}
		currentinput = bestcolor;
		// Within 50 cells of a full board, the one-move reach search decides instead; otherwise a
		// search with no gain falls back to AIYield1.
		if (currentscore[0] + currentscore[1] > hexnumber - 50)
			AIXExpand1();
		else if (bestposition == oldAvgXPos)
			AIYield1();
	}

	/**
	 * Same three-move search, scored by the summed reach in the two middle rows, height / 2 - 1
	 * and height / 2; for 10 rows these are rows 4 and 5. height must be at least 2. A search with
	 * no gain falls back to AIYield1.
	 */
	private void AIMiddleTwoRowsXExpand3() {
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				helphex[i][j][0] = hex[i][j];
			}
		}
		int bestcolor = 1;
		// Refills positions from the real board before the baseline is read, because positions
		// holds whatever the last caller computed.
		calcXPositions();
		int oldXPos = positions[currentplayer - 1][height/2 - 1] + positions[currentplayer - 1][height/2];
		int bestposition = 0;
		for (int c = 1; c <= 6; c++) {
			if (currentcolors[0] != c && currentcolors[1] != c) {
				currentinput = c;
				calculateHex();
				helpcurrentcolors[currentplayer - 1][0] = currentinput;
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {
						helphex[i][j][1] = hex[i][j];
					}
				}
				for (int c2 = 1; c2 <= 6; c2++) {
					if (helpcurrentcolors[currentplayer - 1][0] != c2) {
						currentinput = c2;
						calculateHex();
						helpcurrentcolors[currentplayer - 1][1] = currentinput;
						for (int i = 0; i < height; i++) {
							for (int j = 0; j < width; j++) {
								helphex[i][j][2] = hex[i][j];
							}
						}
						for (int c3 = 1; c3 <= 6; c3++) {
							if (helpcurrentcolors[currentplayer - 1][1] != c3) {
								currentinput = c3;
								calculateHex();
								calcXPositions();
								int pos = positions[currentplayer - 1][height/2 - 1] + positions[currentplayer - 1][height/2];
								if (pos > bestposition) {
									bestposition = pos;
									bestcolor = c;
								}
								for (int i = 0; i < height; i++) {
									for (int j = 0; j < width; j++) {
										hex[i][j] = helphex[i][j][2];
									}
								}
							}
						}
						for (int i = 0; i < height; i++) {
							for (int j = 0; j < width; j++) {
								hex[i][j] = helphex[i][j][1];
							}
						}
					}
				}
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {
						hex[i][j] = helphex[i][j][0];
					}
				}
			}
		}
		currentinput = bestcolor;
		if (currentscore[0] + currentscore[1] > hexnumber)
			AIXExpand1();
		else if (bestposition == oldXPos)
			AIYield1();
	}
	
	/**
	 * Recomputes positions from scratch for both players: player 1's largest owned column per row,
	 * and player 2's largest distance from the right edge. With width 20, a player 2 cell in
	 * column 15 gives 20 - 1 - 15 = 4. A row without cells gives 0, the same as a row reached only
	 * at the edge column.
	 */
	private void calcXPositions() {
		for (int i = 0; i < height; i++) {
			positions[0][i] = 0;
			positions[1][i] = 0;
			for (int j = 0; j < width; j++) {
				if (hex[i][j] > 10) {
					if (hex[i][j] > 20)
						positions[1][i] = Math.max(width - 1 - j, positions[1][i]);
					else
						positions[0][i] = Math.max(j, positions[0][i]);
				}
			}
		}
	}

	/**
	 * Mean of currentplayer's row reaches. With height 10 and reaches summing to 45, it returns
	 * 4.5.
	 */
	private double avgXPos() {
		calcXPositions();
		double xpos = 0;
		for (int i = 0; i < height; i++) {
			xpos += positions[currentplayer - 1][i];
		}
		return xpos / height;
	}

	/**
	 * One-move search maximising xdistance, the farthest reach in any single row. When no colour
	 * improves it, AIYield1 decides.
	 */
	private void AIStraightXExpand1() {
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				helphex[i][j][0] = hex[i][j];
			}
		}
		int bestcolor = 1;
		int oldposition = xdistance();
		int bestposition = 0;
		for (int c = 1; c <= 6; c++) {
			if (currentcolors[0] != c && currentcolors[1] != c) {
				currentinput = c;
				calculateHex();
				if (xdistance() > bestposition) {
					bestposition = xdistance();
					bestcolor = c;
				}
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {
						hex[i][j] = helphex[i][j][0];
					}
				}
			}
		}
		currentinput = bestcolor;
		if (bestposition == oldposition)
			AIYield1();
	}

	/**
	 * Answers with the colour three steps on from currentinput, using (c + 2) % 6 + 1, so 2 gives
	 * 5. After a move is applied, currentinput holds that move's colour. If either area colour is
	 * the result, AIYield1 decides instead.
	 */
	private void AIAdaptive() {
		int c = (currentinput + 2) % 6 + 1;
		if (currentcolors[0] != c && currentcolors[1] != c) {
			currentinput = c;
		} else
			AIYield1();
	}

	/**
	 * One-move search maximising totaldistance, the spread of the own area around its start cell.
	 * A best value equal to the current spread falls back to AIYield1.
	 */
	private void AIExpand1() {
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				helphex[i][j][0] = hex[i][j];
			}
		}
		int bestcolor = 1;
		int oldposition = totaldistance();
		int bestposition = 0;
		for (int c = 1; c <= 6; c++) {
			if (currentcolors[0] != c && currentcolors[1] != c) {
				currentinput = c;
				calculateHex();
				if (totaldistance() > bestposition) {
					bestposition = totaldistance();
					bestcolor = c;
				}
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {
						hex[i][j] = helphex[i][j][0];
					}
				}
			}
		}
		currentinput = bestcolor;
		if (bestposition == oldposition)
			AIYield1();
	}

	/**
	 * Three-move version of AIExpand1, using the same layer pattern as AIXExpand3. It gives way to
	 * AIYield1 when no sequence spreads the area further, or when fewer than 100 playable cells
	 * are unowned.
	 */
	private void AIExpand3() {
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				helphex[i][j][0] = hex[i][j];
			}
		}
		int bestcolor = 1;
		int oldposition = totaldistance();
		int bestposition = 0;
		for (int c = 1; c <= 6; c++) {
			if (currentcolors[0] != c && currentcolors[1] != c) {
				currentinput = c;
				calculateHex();
				helpcurrentcolors[currentplayer - 1][0] = currentinput;
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {
						helphex[i][j][1] = hex[i][j];
					}
				}
				for (int c2 = 1; c2 <= 6; c2++) {
					if (helpcurrentcolors[currentplayer - 1][0] != c2) {
						currentinput = c2;
						calculateHex();
						helpcurrentcolors[currentplayer - 1][1] = currentinput;
						for (int i = 0; i < height; i++) {
							for (int j = 0; j < width; j++) {
								helphex[i][j][2] = hex[i][j];
							}
						}
						for (int c3 = 1; c3 <= 6; c3++) {
							if (helpcurrentcolors[currentplayer - 1][1] != c3) {
								currentinput = c3;
								calculateHex();
								if (totaldistance() > bestposition) {
									bestposition = totaldistance();
									bestcolor = c;
								}
								for (int i = 0; i < height; i++) {
									for (int j = 0; j < width; j++) {
										hex[i][j] = helphex[i][j][2];
									}
								}
							}
						}
						for (int i = 0; i < height; i++) {
							for (int j = 0; j < width; j++) {
								hex[i][j] = helphex[i][j][1];
							}
						}
					}
				}
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {
						hex[i][j] = helphex[i][j][0];
					}
				}
			}
		}
		currentinput = bestcolor;
		if (bestposition == oldposition || (currentscore[0] + currentscore[1]) > hexnumber - 100)
			AIYield1();
	}

	/**
	 * Own cells are the values 10p + 1 to 10p + 9 for player p. The result is the largest column
	 * for player 1, or the largest distance from the right edge for player 2, over all rows.
	 */
	private int xdistance() {
		int xdis = 0;
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				if (hex[i][j] > (currentplayer - 1) * 10 + 10 && hex[i][j] < (currentplayer - 1) * 10 + 20) {
					switch (currentplayer) {
					case 1:
						if (j > xdis)
							xdis = j;
						break;
					case 2:
						if (width - 1 - j > xdis)
							xdis = width - 1 - j;
						break;
					}
				}
			}
		}
		return xdis;
	}

	/**
	 * Sums the squared row and column distances from the own start cell over every own cell. A
	 * cell 2 rows and 3 columns away adds 4 + 9 = 13, so both growth and spread raise the total.
	 * Index distance ignores the half-hex row shift.
	 */
	private int totaldistance() {
		int totdis = 0;
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				if (hex[i][j] > (currentplayer - 1) * 10 + 10 && hex[i][j] < (currentplayer - 1) * 10 + 20) {
					switch (currentplayer) {
					case 1:
						totdis += (i - startp1[0]) * (i - startp1[0]) + (j - startp1[1]) * (j - startp1[1]);
						break;
					case 2:
						totdis += (i - startp2[0]) * (i - startp2[0]) + (j - startp2[1]) * (j - startp2[1]);
						break;
					}
				}
			}
		}
		return totdis;
	}

	/**
	 * Returns true when no colour can enlarge the player's area. All six colours are tried one
	 * after another on the live board without undoing in between, so the trials add up. Any
	 * unowned neighbour therefore raises the score. The board and score are restored from helphex
	 * layer 0 afterwards, and currentinput gets back the last pick. calculateHex works for
	 * currentplayer, so player must equal currentplayer.
	 */
	private boolean PlayerHasFinished(int player) {
		boolean fin = false;
		int lastinput = currentinput;
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				helphex[i][j][0] = hex[i][j];
			}
		}
		// The baseline is counted from the board itself rather than from currentscore, which
		// searches may leave describing a simulated board.
		calculateScore();
		int oldscore = currentscore[player - 1];
		int bestscore = oldscore;
		for (int c = 1; c <= 6; c++) {
			currentinput = c;
			calculateHex();
			calculateScore();
			if (currentscore[player - 1] > bestscore) {
				bestscore = currentscore[player - 1];
			}
		}
		if (bestscore == oldscore)
			fin = true;
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				hex[i][j] = helphex[i][j][0];
			}
		}
		calculateScore();
		currentinput = lastinput;
		return fin;
	}

	/**
	 * Greedy hint for the tutorial: returns {best allowed colour, cells it would add}. The test is
	 * >= against a baseline of the current score, so ties go to the later colour and a colour
	 * adding nothing can still be returned. It leaves currentinput and currentscore as set by its
	 * last try.
	 */
	private int[] Yield1Color() {
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				helphex[i][j][0] = hex[i][j];
			}
		}
		int[] colyie = new int[2];
		colyie[0] = 1;
		calculateScore();
		int oldscore = currentscore[currentplayer - 1];
		int bestscore = oldscore;
		int bestcolor = 1;
		for (int c = 1; c <= 6; c++) {
			if (currentcolors[0] != c && currentcolors[1] != c) {
				currentinput = c;
				calculateHex();
				calculateScore();
				if (currentscore[currentplayer - 1] >= bestscore) {
					bestscore = currentscore[currentplayer - 1];
					bestcolor = c;
				}
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {
						hex[i][j] = helphex[i][j][0];
					}
				}
			}
		}
		colyie[0] = bestcolor;
		colyie[1] = bestscore - oldscore;
		return colyie;
	}

	/**
	 * Greedy choice: the allowed colour that gives the most own cells after one move. The strict
	 * test keeps the earliest colour among equals.
	 */
	private void AIYield1() {
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				helphex[i][j][0] = hex[i][j];
			}
		}
		int bestcolor = 1;
		int highestscore = 0;
		for (int c = 1; c <= 6; c++) {
			if (currentcolors[0] != c && currentcolors[1] != c) {
				currentinput = c;
				calculateHex();
				calculateScore();
				if (currentscore[currentplayer - 1] > highestscore) {
					highestscore = currentscore[currentplayer - 1];
					bestcolor = c;
				}
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {
						hex[i][j] = helphex[i][j][0];
					}
				}
			}
		}
		// currentscore is left from the last try; updateRunning recounts it after applying the
		// move.
		currentinput = bestcolor;
	}

	/**
	 * Two-move version of AIYield1, used while at most 600 cells are owned. The second move only
	 * skips the first move's colour. Beyond that limit it plays greedy.
	 */
	private void AIYield2() {
		if (currentscore[0] + currentscore[1] <= 600) {
			int bestcolor = 1;
			int highestscore = 0;
			for (int i = 0; i < height; i++) {
				for (int j = 0; j < width; j++) {
					helphex[i][j][0] = hex[i][j];
				}
			}
			for (int c = 1; c <= 6; c++) {
				if (currentcolors[0] != c && currentcolors[1] != c) {
					currentinput = c;
					calculateHex();
					calculateScore();
					helpcurrentcolors[currentplayer - 1][0] = currentinput;
					for (int i = 0; i < height; i++) {
						for (int j = 0; j < width; j++) {
							helphex[i][j][1] = hex[i][j];
						}
					}
					for (int c2 = 1; c2 <= 6; c2++) {
						if (helpcurrentcolors[currentplayer - 1][0] != c2) {
							currentinput = c2;
							calculateHex();
							calculateScore();
							if (currentscore[currentplayer - 1] > highestscore) {
								highestscore = currentscore[currentplayer - 1];
								bestcolor = c;
							}
							for (int i = 0; i < height; i++) {
								for (int j = 0; j < width; j++) {
									hex[i][j] = helphex[i][j][1];
								}
							}
						}
					}
					for (int i = 0; i < height; i++) {
						for (int j = 0; j < width; j++) {
							hex[i][j] = helphex[i][j][0];
						}
					}
				}
			}
			currentinput = bestcolor;
		} else {
			AIYield1();
		}
	}

	/**
	 * Recursive form of the nested searches. Depth step tries colours, saves the board in layer
	 * step, and recurses until numberofsteps, where own scores are compared. It records its best
	 * in the fields bestcolor and highestscore.
	 */
	private void YieldStep(int step, int numberofsteps) {
		for (int c = 1; c <= 6; c++) {
			if ((step != 1 || currentcolors[0] != c) && currentcolors[1] != c) {
				currentinput = c;
				calculateHex();
				calculateScore();
				helpcurrentcolors[currentplayer - 1][step - 1] = currentinput;
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {
						helphex[i][j][step] = hex[i][j];
					}
				}
				if (++step <= numberofsteps)
					YieldStep(step, numberofsteps);
				else if (currentscore[currentplayer - 1] > highestscore) {
					highestscore = currentscore[currentplayer - 1];
					bestcolor = c;
				}
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {
						hex[i][j] = helphex[i][j][step];
					}
				}
			}
			for (int i = 0; i < height; i++) {
				for (int j = 0; j < width; j++) {
					hex[i][j] = helphex[i][j][0];
				}
			}
		}
		currentinput = bestcolor;
	}

	/**
	 * Snapshots the board as layer 0 and starts YieldStep at depth 1, searching down to the given
	 * depth.
	 */
	private void AIYield(int level) {
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				helphex[i][j][0] = hex[i][j];
			}
		}
		YieldStep(1, level);
	}

	/**
	 * Three-move lookahead on own cell count, scored only after the third move and credited to the
	 * first colour; with distinct area colours that is 4 * 5 * 5 = 100 final boards. Once more
	 * than nine tenths of the playable cells are owned it plays greedy: with 640 cells the limit
	 * is 576.
	 */
	private void AIYield3() {
		if ((currentscore[0] + currentscore[1]) <= hexnumber * 9 / 10) {
			int bestcolor = 1;
			int highestscore = 0;
			for (int i = 0; i < height; i++) {
				for (int j = 0; j < width; j++) {
					helphex[i][j][0] = hex[i][j];
				}
			}
			for (int c = 1; c <= 6; c++) {
				if (currentcolors[0] != c && currentcolors[1] != c) {
					currentinput = c;
					calculateHex();
					helpcurrentcolors[currentplayer - 1][0] = currentinput;
					for (int i = 0; i < height; i++) {
						for (int j = 0; j < width; j++) {
							helphex[i][j][1] = hex[i][j];
						}
					}
					for (int c2 = 1; c2 <= 6; c2++) {
						if (helpcurrentcolors[currentplayer - 1][0] != c2) {
							currentinput = c2;
							calculateHex();
							helpcurrentcolors[currentplayer - 1][1] = currentinput;
							for (int i = 0; i < height; i++) {
								for (int j = 0; j < width; j++) {
									helphex[i][j][2] = hex[i][j];
								}
							}
							for (int c3 = 1; c3 <= 6; c3++) {
								if (helpcurrentcolors[currentplayer - 1][1] != c3) {
									currentinput = c3;
									calculateHex();
									helpcurrentcolors[currentplayer - 1][2] = currentinput;
									calculateScore();
									if (currentscore[currentplayer - 1] > highestscore) {
										highestscore = currentscore[currentplayer - 1];
										bestcolor = c;
									}
									for (int i = 0; i < height; i++) {
										for (int j = 0; j < width; j++) {
											hex[i][j] = helphex[i][j][2];
										}
									}
								}
							}
							for (int i = 0; i < height; i++) {
								for (int j = 0; j < width; j++) {
									hex[i][j] = helphex[i][j][1];
								}
							}
						}
					}
					for (int i = 0; i < height; i++) {
						for (int j = 0; j < width; j++) {
							hex[i][j] = helphex[i][j][0];
						}
					}
				}
			}
			currentinput = bestcolor;
		} else {
			AIYield1();
		}
	}

	/**
	 * Five-move version of AIYield3. With four first colours and five at each later depth it
	 * scores 4 * 5^4 = 2500 boards, each needing a full flood of the grid. It runs while at least
	 * 100 playable cells are unowned, then plays greedy.
	 */
	private void AIYield5() {
		if ((currentscore[0] + currentscore[1]) <= hexnumber - 100) {
			int bestcolor = 1;
			int highestscore = 0;
			for (int i = 0; i < height; i++) {
				for (int j = 0; j < width; j++) {
					helphex[i][j][0] = hex[i][j];
				}
			}
			for (int c = 1; c <= 6; c++) {
				if (currentcolors[0] != c && currentcolors[1] != c) {
					currentinput = c;
					calculateHex();
					calculateScore();
					helpcurrentcolors[currentplayer - 1][0] = currentinput;
					for (int i = 0; i < height; i++) {
						for (int j = 0; j < width; j++) {
							helphex[i][j][1] = hex[i][j];
						}
					}
					for (int c2 = 1; c2 <= 6; c2++) {
						if (helpcurrentcolors[currentplayer - 1][0] != c2) {
							currentinput = c2;
							calculateHex();
							calculateScore();
							helpcurrentcolors[currentplayer - 1][1] = currentinput;
							for (int i = 0; i < height; i++) {
								for (int j = 0; j < width; j++) {
									helphex[i][j][2] = hex[i][j];
								}
							}
							for (int c3 = 1; c3 <= 6; c3++) {
								if (helpcurrentcolors[currentplayer - 1][1] != c3) {
									currentinput = c3;
									calculateHex();
									calculateScore();
									helpcurrentcolors[currentplayer - 1][2] = currentinput;
									for (int i = 0; i < height; i++) {
										for (int j = 0; j < width; j++) {
											helphex[i][j][3] = hex[i][j];
										}
									}
									for (int c4 = 1; c4 <= 6; c4++) {
										if (helpcurrentcolors[currentplayer - 1][2] != c4) {
											currentinput = c4;
											calculateHex();
											calculateScore();
											helpcurrentcolors[currentplayer - 1][3] = currentinput;
											for (int i = 0; i < height; i++) {
												for (int j = 0; j < width; j++) {
													helphex[i][j][4] = hex[i][j];
												}
											}
											for (int c5 = 1; c5 <= 6; c5++) {
												if (helpcurrentcolors[currentplayer - 1][3] != c5) {
													currentinput = c5;
													calculateHex();
													calculateScore();
													helpcurrentcolors[currentplayer - 1][4] = currentinput;
													if (currentscore[currentplayer - 1] > highestscore) {
														highestscore = currentscore[currentplayer - 1];
														bestcolor = c;
													}
													for (int i = 0; i < height; i++) {
														for (int j = 0; j < width; j++) {
															hex[i][j] = helphex[i][j][4];
														}
													}
												}
											}
											for (int i = 0; i < height; i++) {
												for (int j = 0; j < width; j++) {
													hex[i][j] = helphex[i][j][3];
												}
											}
										}
									}
									for (int i = 0; i < height; i++) {
										for (int j = 0; j < width; j++) {
											hex[i][j] = helphex[i][j][2];
										}
									}
								}
							}
							for (int i = 0; i < height; i++) {
								for (int j = 0; j < width; j++) {
									hex[i][j] = helphex[i][j][1];
								}
							}
						}
					}
					for (int i = 0; i < height; i++) {
						for (int j = 0; j < width; j++) {
							hex[i][j] = helphex[i][j][0];
						}
					}
				}
			}
			currentinput = bestcolor;
		} else {
			AIYield1();
		}
	}

	/**
	 * Plays greedy while the own area is smaller than hexsize / 8 cells (4 for size 32). After
	 * that it redraws a uniform random colour until one is held by neither player; at least four
	 * of the six are free.
	 */
	private void AIRandom() {
		if (currentscore[currentplayer - 1] < hexsize / 8) {
			AIYield1();
		} else {
			do {
				currentinput = random.nextInt(6) + 1;
			} while (currentcolors[0] == currentinput || currentcolors[1] == currentinput);
		}
	}

	/**
	 * Walks the start row from the start cell toward the far side and takes the first unowned
	 * colour, passing masked cells (-1). If no such cell is left, currentinput keeps its old
	 * value. A blocked result switches to the reach-based search.
	 */
	private void AITakeAStepHorizontal() {
		int ystart = 0, xstart = 0;
		switch (currentplayer) {
		case 1:
			ystart = startp1[0];
			xstart = startp1[1];
			break;
		case 2:
			ystart = startp2[0];
			xstart = startp2[1];
			break;
		}
		// A start in the right half walks left, otherwise right; for width 20, a start in column
		// 19 scans from 19 down to 0. Owned cells and -1 fail the test, so the start cell itself
		// is passed.
		if (xstart >= width / 2) {
			for (int x = xstart; x >= 0; x--) {
				if (hex[ystart][x] > 0 && hex[ystart][x] < 10) {
					currentinput = hex[ystart][x];
					break;
				}
			}
		} else {
			for (int x = xstart; x < width; x++) {
				if (hex[ystart][x] > 0 && hex[ystart][x] < 10) {
					currentinput = hex[ystart][x];
					break;
				}
			}
		}
		if (currentcolors[0] == currentinput || currentcolors[1] == currentinput)
			AIStraightXExpand1();
	}

	/**
	 * Counts owned cells: values over 20 belong to player 2 and 11 to 20 to player 1. Free and
	 * masked cells count for nobody.
	 */
	private void calculateScore() {
		currentscore[0] = 0;
		currentscore[1] = 0;
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				if (hex[i][j] > 10) {
					if (hex[i][j] > 20)
						currentscore[1] += 1;
					else
						currentscore[0] += 1;
				}
			}
		}
	}

	/**
	 * Counts owned cells per player as calculateScore does, but first resets samecolor and counts
	 * each cell's same-owner neighbours through calcsameOwner.
	 */
	private void calculateRelevantScore() {
		currentscore[0] = 0;
		currentscore[1] = 0;
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				samecolor = 0;
				calcsameOwner(i, j);
				if (samecolor < 7) {
					if (hex[i][j] > 10) {
						if (hex[i][j] > 20)
							currentscore[1] += 1;
						else
							currentscore[0] += 1;
					}
				}
			}
		}
	}

	/**
	 * Applies currentinput for currentplayer in three passes. The flood and the bridge pass depend
	 * on the recolouring that comes before them.
	 */
	private void calculateHex() {
		// Owned cells hold player * 10 + color; recolor the current player's area first.
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				if (hex[i][j] > (currentplayer - 1) * 10 + 10 && hex[i][j] < (currentplayer - 1) * 10 + 20) {
					hex[i][j] = 10 * currentplayer + currentinput;
				}
			}
		}
		// Calls calc on every cell. calc returns at once for cells the player does not own and
		// floods from the rest.
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				calc(i, j);
			}
		}
		// A bridge end owned by the player claims a free far end by adding 10 * player, and the
		// whole method runs again so the new cell recolours and floods too. Each rerun claims one
		// more cell, so the recursion is bounded by the number of bridge ends.
		if (map != null) {
			for (int v = 0; v < Assets.numberofbridges; v++) {
				for (int w = 0; w < 2; w++) {
					if (hex[Assets.bridges[0][w][v]][Assets.bridges[1][w][v]] > (currentplayer - 1) * 10 + 10
							&& hex[Assets.bridges[0][w][v]][Assets.bridges[1][w][v]] < (currentplayer - 1) * 10 + 20) {
						if (hex[Assets.bridges[0][(w + 1) % 2][v]][Assets.bridges[1][(w + 1) % 2][v]] < 10) {
							hex[Assets.bridges[0][(w + 1) % 2][v]][Assets.bridges[1][(w + 1) % 2][v]] = hex[Assets.bridges[0][(w
									+ 1) % 2][v]][Assets.bridges[1][(w + 1) % 2][v]] + (10 * currentplayer);
							calculateHex();
						}
					}
				}
			}
		}
	}

	/**
	 * Depth-first flood. From an own cell, each of the six neighbours holding exactly currentinput
	 * gets 10 * player added and is flooded in turn. Owned neighbours are above 10 and never equal
	 * a colour from 1 to 6, so no cell is claimed twice. Row 3 (odd), column 5 touches (2,4),
	 * (2,5), (3,4), (3,6), (4,4) and (4,5).
	 */
	public void calc(int i, int j) {
		if (hex[i][j] > (currentplayer - 1) * 10 + 10 && hex[i][j] < (currentplayer - 1) * 10 + 20) {
			if (i % 2 == 0) {
				if (i - 1 >= 0 && hex[i - 1][j] == currentinput) {
					hex[i - 1][j] = hex[i - 1][j] + (10 * currentplayer);
					calc(i - 1, j);
				}
			} else {
				if (i - 1 >= 0 && j - 1 >= 0 && hex[i - 1][j - 1] == currentinput) {
					hex[i - 1][j - 1] = hex[i - 1][j - 1] + (10 * currentplayer);
					calc(i - 1, j - 1);
				}
			}
			if (i % 2 == 0) {
				if (i - 1 >= 0 && j + 1 < width && hex[i - 1][j + 1] == currentinput) {
					hex[i - 1][j + 1] = hex[i - 1][j + 1] + (10 * currentplayer);
					calc(i - 1, j + 1);
				}
			} else {
				if (i - 1 >= 0 && hex[i - 1][j] == currentinput) {
					hex[i - 1][j] = hex[i - 1][j] + (10 * currentplayer);
					calc(i - 1, j);
				}
			}
			if (j - 1 >= 0 && hex[i][j - 1] == currentinput) {
				hex[i][j - 1] = hex[i][j - 1] + (10 * currentplayer);
				calc(i, j - 1);
			}
			if (j + 1 < width && hex[i][j + 1] == currentinput) {
				hex[i][j + 1] = hex[i][j + 1] + (10 * currentplayer);
				calc(i, j + 1);
			}
			if (i % 2 == 0) {
				if (i + 1 < height && hex[i + 1][j] == currentinput) {
					hex[i + 1][j] = hex[i + 1][j] + (10 * currentplayer);
					calc(i + 1, j);
				}
			} else {
				if (i + 1 < height && j - 1 >= 0 && hex[i + 1][j - 1] == currentinput) {
					hex[i + 1][j - 1] = hex[i + 1][j - 1] + (10 * currentplayer);
					calc(i + 1, j - 1);
				}
			}
			if (i % 2 == 0) {
				if (i + 1 < height && j + 1 < width && hex[i + 1][j + 1] == currentinput) {
					hex[i + 1][j + 1] = hex[i + 1][j + 1] + (10 * currentplayer);
					calc(i + 1, j + 1);
				}
			} else {
				if (i + 1 < height && hex[i + 1][j] == currentinput) {
					hex[i + 1][j] = hex[i + 1][j] + (10 * currentplayer);
					calc(i + 1, j);
				}
			}
		}
	}

	/**
	 * Only touch releases count. The left box resumes play, and the right box leaves for the main
	 * menu.
	 */
	private void updatePaused(List<Input.TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (inBounds(event, 180, 370, 220, 60)) {
					resume();
				}
				if (inBounds(event, 540, 370, 220, 60)) {
					nullify();
					game.setScreen(new MainMenuScreen(game));
				}
			}
		}
	}

	/**
	 * In gamemode 1, the left button returns to where the game came from (championship,
	 * single-game settings, main menu or arena), and the right button goes to settings, the main
	 * menu or career; the win and loss branches act the same. In gamemode 2 the buttons lead to
	 * two-player settings and the main menu.
	 */
	private void updateGameOver(List<Input.TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (gamemode == 1) {
					if (currentscore[0] > currentscore[1]) {
						if (inBounds(event, 280, 347, 130, 40)) {
							nullify();
							if (arena == 4)
								game.setScreen(new ChampionshipScreen(game, arena));
							else if (arena == 0)
								game.setScreen(new SingleGameSettingsScreen(game));
							else if (arena == -1)
								game.setScreen(new MainMenuScreen(game));
							else
								game.setScreen(new ArenaScreen(game, arena));
						}
						if (inBounds(event, 558, 347, 130, 40)) {
							nullify();
							touchEvents.clear();
							if (arena == 0)
								game.setScreen(new SingleGameSettingsScreen(game));
							else if (arena == -1)
								game.setScreen(new MainMenuScreen(game));
							else
								game.setScreen(new CareerScreen(game));
						}
					} else {
						if (inBounds(event, 280, 347, 130, 40)) {
							nullify();
							if (arena == 4)
								game.setScreen(new ChampionshipScreen(game, arena));
							else if (arena == 0)
								game.setScreen(new SingleGameSettingsScreen(game));
							else if (arena == -1)
								game.setScreen(new MainMenuScreen(game));
							else
								game.setScreen(new ArenaScreen(game, arena));
						}
						if (inBounds(event, 558, 347, 130, 40)) {
							nullify();
							touchEvents.clear();
							if (arena == 0)
								game.setScreen(new SingleGameSettingsScreen(game));
							else if (arena == -1)
								game.setScreen(new MainMenuScreen(game));
							else
								game.setScreen(new CareerScreen(game));
						}
					}
				} else if (gamemode == 2) {
					if (inBounds(event, 280, 347, 130, 40)) {
						nullify();
						game.setScreen(new TwoPlayersSettingsScreen(game));
					}
					if (inBounds(event, 558, 347, 130, 40)) {
						nullify();
						game.setScreen(new MainMenuScreen(game));
					}
				}
			}
		}
	}

	/**
	 * Redraws the whole frame from state: buttons, board, bridges, start markers, scores, header,
	 * intro card, tutorial overlay, and finally the state layer.
	 */
	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.black, 0, 0);
		// Six buttons per side at y = 60 + 70 * i, with the right column at 800 + 17 + 66 = 883,
		// matching the touch boxes in updateRunning. Colours held by either player get a dark
		// overlay.
		for (int i = 0; i < 6; i++) {
			switch (i) {
			case 0:
				g.drawImage(Assets.boxblue, HORIDIST, i * (50 + 20) + YPOSBUTTON);
				g.drawImage(Assets.boxblue, 800 + HORIDIST + 66, i * (50 + 20) + YPOSBUTTON);
				break;
			case 1:
				g.drawImage(Assets.boxgreen, HORIDIST, i * (50 + 20) + YPOSBUTTON);
				g.drawImage(Assets.boxgreen, 800 + HORIDIST + 66, i * (50 + 20) + YPOSBUTTON);
				break;
			case 2:
				g.drawImage(Assets.boxpurple, HORIDIST, i * (50 + 20) + YPOSBUTTON);
				g.drawImage(Assets.boxpurple, 800 + HORIDIST + 66, i * (50 + 20) + YPOSBUTTON);
				break;
			case 3:
				g.drawImage(Assets.boxred, HORIDIST, i * (50 + 20) + YPOSBUTTON);
				g.drawImage(Assets.boxred, 800 + HORIDIST + 66, i * (50 + 20) + YPOSBUTTON);
				break;
			case 4:
				g.drawImage(Assets.boxyellow, HORIDIST, i * (50 + 20) + YPOSBUTTON);
				g.drawImage(Assets.boxyellow, 800 + HORIDIST + 66, i * (50 + 20) + YPOSBUTTON);
				break;
			case 5:
				g.drawImage(Assets.boxwhite, HORIDIST, i * (50 + 20) + YPOSBUTTON);
				g.drawImage(Assets.boxwhite, 800 + HORIDIST + 66, i * (50 + 20) + YPOSBUTTON);
				break;
			}
			if (i + 1 == currentcolors[0] || i + 1 == currentcolors[1]) {
				g.drawImage(Assets.boxblackened, HORIDIST, i * (50 + 20) + YPOSBUTTON);
				g.drawImage(Assets.boxblackened, 800 + HORIDIST + 66, i * (50 + 20) + YPOSBUTTON);
			}
		}
		// Cells are drawn only where the mask is 0, and by value % 10 so that owned cells show
		// their colour: 23 draws colour 3. Odd rows shift half a hex left, and rows step by three
		// quarters of a hex. For size 32, row 3, column 2 lands at x = 168 + 64 - 16 = 216 and y =
		// 70 + 24 * 3 = 142.
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				if (hexmap[i][j] == 0) {
					switch (hex[i][j] % 10) {
					case 1:
						g.drawImage(hexblue, xposfield + hexsize * j - i % 2 * hexsize / 2,
								yposfield + hexsize * 3 / 4 * i);
						break;
					case 2:
						g.drawImage(hexgreen, xposfield + hexsize * j - i % 2 * hexsize / 2,
								yposfield + hexsize * 3 / 4 * i);
						break;
					case 3:
						g.drawImage(hexpurple, xposfield + hexsize * j - i % 2 * hexsize / 2,
								yposfield + hexsize * 3 / 4 * i);
						break;
					case 4:
						g.drawImage(hexred, xposfield + hexsize * j - i % 2 * hexsize / 2,
								yposfield + hexsize * 3 / 4 * i);
						break;
					case 5:
						g.drawImage(hexyellow, xposfield + hexsize * j - i % 2 * hexsize / 2,
								yposfield + hexsize * 3 / 4 * i);
						break;
					case 6:
						g.drawImage(hexwhite, xposfield + hexsize * j - i % 2 * hexsize / 2,
								yposfield + hexsize * 3 / 4 * i);
						break;
					}
				}
			}
		}
		// Each bridge draws its image on both ends and a white line between the two cell centres,
		// which lie half a hex right and down from each image corner.
		if (map != null) {
			for (int i = 0; i < Assets.numberofbridges; i++) {
				for (int j = 0; j < 2; j++) {
					g.drawImage(hexbridge,
							xposfield + hexsize * Assets.bridges[1][j][i]
									- Assets.bridges[0][j][i] % 2 * hexsize / 2,
							yposfield + hexsize * 3 / 4 * Assets.bridges[0][j][i]);
				}
			}
			for (int i = 0; i < Assets.numberofbridges; i++) {
				g.drawLine(xposfield + hexsize * Assets.bridges[1][0][i] - Assets.bridges[0][0][i] % 2 * hexsize / 2
						+ hexsize / 2, yposfield + hexsize * 3 / 4 * Assets.bridges[0][0][i] + hexsize / 2,
						xposfield + hexsize * Assets.bridges[1][1][i] - Assets.bridges[0][1][i] % 2 * hexsize / 2
								+ hexsize / 2,
						yposfield + hexsize * 3 / 4 * Assets.bridges[0][1][i] + hexsize / 2, Color.WHITE);
			}
		}
		g.drawImage(hexstart, xposfield + hexsize * startp1[1] - startp1[0] % 2 * hexsize / 2,
				yposfield + hexsize * 3 / 4 * startp1[0]);
		g.drawImage(hexstartopponent, xposfield + hexsize * startp2[1] - startp2[0] % 2 * hexsize / 2,
				yposfield + hexsize * 3 / 4 * startp2[0]);
		// Fixed screen labels for some maps, at positions set separately for each map key.
		if (map != null) {
			if (map.equals("48mediterra")) {
				g.drawString("Rome", 430, 270, paintmapannotation);
				g.drawString("Carthago", 380, 315, paintmapannotation);
			} else if (map.equals("48usa")) {
				g.drawString("San Francisco", 170, 265, paintmapannotation);
				g.drawString("Washington DC", 790, 290, paintmapannotation);
			} else if (map.equals("38mediterra")) {
				g.drawString("Rome", 420, 250, paintmapannotation);
				g.drawString("Carthago", 360, 290, paintmapannotation);
			} else if (map.equals("38usa")) {
				// no annotations on this map
			} else if (map.equals("38indonesia")) {
				g.drawString("Sumatra", 140, 305, paintmapannotation);
				g.drawString("Java", 350, 430, paintmapannotation);
				g.drawString("Borneo", 390, 120, paintmapannotation);
				g.drawString("Sulawesi", 540, 360, paintmapannotation);
				g.drawString("New Guinea", 805, 215, paintmapannotation);
			}
		}
		// Scores are centred at x 380 and 560, on either side of the colon drawn at 480.
		drawInteger(currentscore[0], g, 380, 15);
		drawInteger(currentscore[1], g, 560, 15);
		calcXPositions();
		switch (currentplayer) {
		case 1:
			g.drawImage(Assets.turn, 17, 10);
			break;
		case 2:
			g.drawImage(Assets.turn, 883, 10);
			break;
		}
		g.drawString("Lv. " + Settings.currentLevel, 100, 50, paintleft);
		g.drawString(playername, 860, 50, paintright);
		g.drawString(":", 480, 50, paintright);
		// Intro card for the first two seconds after construction, hidden early by any touch.
		if (System.currentTimeMillis() - time < 2000 && !clicked) {
			g.drawImage(Assets.interstitialsmall, 170, 170);
			g.drawString(title, 480, 220, paintcenter);
			g.drawString("Lv. " + Settings.currentLevel, 400, 280, paintright);
			g.drawString("vs.", 480, 280, paintcenter);
			g.drawString(playername, 560, 280, paintleft);
		}
		// Tutorial highlights blink: (now - time) % 500 > 250 shows them in the second half of
		// every 500 ms.
		if (howtoplay) {
			switch (currentrule) {
			case 1:
				// Page 1 frames every cell of the player to move.
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {
						if (hex[i][j] > (currentplayer - 1) * 10 + 10 && hex[i][j] < (currentplayer - 1) * 10 + 20)
							if ((System.currentTimeMillis() - time) % 500 > 250)
								g.drawImage(hexframe, xposfield + hexsize * j - i % 2 * hexsize / 2,
										yposfield + hexsize * 3 / 4 * i);
					}
				}
				g.drawImage(Assets.howtoplay_start, 170, 170);
				break;
			case 2:
				g.drawImage(Assets.howtoplay_points, 170, 170);
				if (((System.currentTimeMillis() - time) % 500 > 250)) {
					drawHollowRectangle(g, 7, 50, 87, 480);
				}
				break;
			case 3:
				// Page 3 shows the greedy hint. Yield1Color runs four times per frame here, and
				// each run is a full one-move search on the live board.
				g.drawImage(Assets.howtoplay_hint, 170, 170);
				switch (Yield1Color()[0]) {
				case 1:
					g.drawImage(Assets.boxblue, 395, 180);
					break;
				case 2:
					g.drawImage(Assets.boxgreen, 395, 180);
					break;
				case 3:
					g.drawImage(Assets.boxpurple, 395, 180);
					break;
				case 4:
					g.drawImage(Assets.boxred, 395, 180);
					break;
				case 5:
					g.drawImage(Assets.boxyellow, 395, 180);
					break;
				case 6:
					g.drawImage(Assets.boxwhite, 395, 180);
					break;
				}
				drawIntegerMedium(Yield1Color()[1], g, 608, 193);
				if (((System.currentTimeMillis() - time) % 500 > 250)) {
					drawHollowRectangle(g, 12, (Yield1Color()[0] - 1) * (50 + 20) + YPOSBUTTON - 5, 82,
							(Yield1Color()[0] - 1) * (50 + 20) + YPOSBUTTON + 65);
				}
				break;
			case 4:
				// Page 4 frames the buttons of both blocked colours in the left column, 5 px
				// outside each edge of the 60 px button.
				g.drawImage(Assets.howtoplay_restriction, 170, 170);
				if (((System.currentTimeMillis() - time) % 500 > 250)) {
					drawHollowRectangle(g, 12, (currentcolors[0] - 1) * (50 + 20) + YPOSBUTTON - 5, 82,
							(currentcolors[0] - 1) * (50 + 20) + YPOSBUTTON + 65);
					drawHollowRectangle(g, 12, (currentcolors[1] - 1) * (50 + 20) + YPOSBUTTON - 5, 82,
							(currentcolors[1] - 1) * (50 + 20) + YPOSBUTTON + 65);
				}
				break;
			case 5:
				// Page 5 frames the score bar across the top.
				g.drawImage(Assets.howtoplay_win, 170, 170);
				if (((System.currentTimeMillis() - time) % 500 > 250)) {
					drawHollowRectangle(g, 280, 10, 670, 60);
				}
				break;
			}
		}
		if (state == GameState.Ready)
			drawReadyUI();
		if (state == GameState.Running)
			drawRunningUI();
		if (state == GameState.Paused)
			drawPausedUI();
		if (state == GameState.GameOver)
			drawGameOverUI();
	}

	/**
	 * Takes two opposite corners, not a size: (7, 50, 87, 480) frames the left button column from
	 * y 50 to 480.
	 */
	private void drawHollowRectangle(Graphics g, int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y1, Color.WHITE);
		g.drawLine(x2, y1, x2, y2, Color.WHITE);
		g.drawLine(x2, y2, x1, y2, Color.WHITE);
		g.drawLine(x1, y2, x1, y1, Color.WHITE);
	}

	private void drawReadyUI() {
	}

	private void drawRunningUI() {
	}

	private void drawPausedUI() {
		Graphics g = game.getGraphics();

		g.drawImage(Assets.paused, 0, 0);
	}

	/**
	 * Single-player result. A win shows the win points, except in a championship round, where win
	 * 0 means a round won rather than the title. A loss shows reward plus bonus, for this opponent
	 * or, in arena 4, for the final opponent where the bonus was added. Total score, level and
	 * points to the next level follow: at 1200 points, level 2, that is 2500 - 1200 = 1300.
	 */
	private void drawGameOverUI() {
		Graphics g = game.getGraphics();
		if (gamemode == 1) {
			if (currentscore[0] > currentscore[1]) {
				if (arena != 4) {
					g.drawImage(Assets.win, 170, 135);
					drawIntegerSmall(win, g, 480, 160);
				} else {
					if (win == 0) {
						g.drawImage(Assets.winround, 170, 135);
					} else {
						g.drawImage(Assets.winchampion, 170, 135);
						drawIntegerSmall(win, g, 480, 180);
					}
				}
			} else {
				g.drawImage(Assets.loose, 170, 135);
				if (arena != 4)
					drawIntegerMedium(getTotalReward(arena, opponent), g, 660, 160);
				else
					drawIntegerMedium(getTotalReward(arena, OpponentsInArena(arena)), g, 660, 160);
			}
			drawIntegerMedium(Settings.currentScore, g, 560, 205);
			drawIntegerMedium(Settings.currentLevel, g, 530, 250);
			drawIntegerMedium(currentScore(Settings.currentLevel + 1) - Settings.currentScore, g, 660, 290);
		} else if (gamemode == 2) {
			g.drawImage(Assets.twoplayersresult, 170, 135);
		}
	}

	/**
	 * Reward plus bonus of the last matching entry, or 0 when no entry matches.
	 */
	public int getTotalReward(int arena, int opponent) {
		ArrayList<Reward> rew;
		if (arena == 0)
			rew = Settings.singlegameRewards;
		else
			rew = Settings.careerRewards;
		int reward = 0;
		for (int i = 0; i < rew.size(); i++) {
			if (rew.get(i).getArena() == arena && rew.get(i).getOpponent() == opponent)
				reward = rew.get(i).getReward() + rew.get(i).getBonus();
		}
		return reward;
	}

	@Override
	public void pause() {
		// A finished game stays over: resuming it would settle its rewards again.
		if (state != GameState.GameOver)
			state = GameState.Paused;
	}

	/**
	 * Only a paused game resumes.
	 */
	@Override
	public void resume() {
		if (state == GameState.Paused)
			state = GameState.Running;
	}

	/**
	 * Ready and Running pause before the screen goes away; pause itself leaves a finished game
	 * alone.
	 */
	@Override
	public void dispose() {
		if (state == GameState.Ready)
			pause();
		else if (state == GameState.Running)
			pause();
	}

	/**
	 * Back toggles pause while playing, sends a finished game to the main menu, and pauses a
	 * screen still in Ready.
	 */
	@Override
	public void backButton() {
		if (state == GameState.Running) {
			pause();
		} else if (state == GameState.Paused) {
			resume();
		} else if (state == GameState.GameOver) {
			goToMenu();
		} else if (state == GameState.Ready) {
			pause();
		}
	}

	/**
	 * width and height here describe the box, not the board. The bounds are open on both sides and
	 * one pixel short at the far end: a 60 px button at x 17 accepts x from 18 to 75.
	 */
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	private void goToMenu() {
		nullify();
		game.setScreen(new MainMenuScreen(game));
	}

	/**
	 * Requests a garbage collection before a screen switch; the VM may ignore the request.
	 */
	private void nullify() {
		System.gc();
	}

	/**
	 * Draws a number with 40 px digit images centred on x: 123 at x 380 starts at 380 - 60 = 320,
	 * then 360 and 400. Characters without an image, such as a minus sign, leave a gap.
	 */
	public static void drawInteger(int number, Graphics g, int x, int y) {
		String numstr = Integer.toString(number);
		for (int i = 0; i < numstr.length(); i++) {
			switch (numstr.charAt(i)) {
			case '0':
				g.drawImage(Assets.n0, i * 40 + x - numstr.length() * 20, y);
				break;
			case '1':
				g.drawImage(Assets.n1, i * 40 + x - numstr.length() * 20, y);
				break;
			case '2':
				g.drawImage(Assets.n2, i * 40 + x - numstr.length() * 20, y);
				break;
			case '3':
				g.drawImage(Assets.n3, i * 40 + x - numstr.length() * 20, y);
				break;
			case '4':
				g.drawImage(Assets.n4, i * 40 + x - numstr.length() * 20, y);
				break;
			case '5':
				g.drawImage(Assets.n5, i * 40 + x - numstr.length() * 20, y);
				break;
			case '6':
				g.drawImage(Assets.n6, i * 40 + x - numstr.length() * 20, y);
				break;
			case '7':
				g.drawImage(Assets.n7, i * 40 + x - numstr.length() * 20, y);
				break;
			case '8':
				g.drawImage(Assets.n8, i * 40 + x - numstr.length() * 20, y);
				break;
			case '9':
				g.drawImage(Assets.n9, i * 40 + x - numstr.length() * 20, y);
				break;
			}
		}
	}

	/**
	 * Same layout with 20 px digits; 45 at x 480 starts at 460.
	 */
	public static void drawIntegerSmall(int number, Graphics g, int x, int y) {
		String numstr = Integer.toString(number);
		for (int i = 0; i < numstr.length(); i++) {
			switch (numstr.charAt(i)) {
			case '0':
				g.drawImage(Assets.n0s, i * 20 + x - numstr.length() * 10, y);
				break;
			case '1':
				g.drawImage(Assets.n1s, i * 20 + x - numstr.length() * 10, y);
				break;
			case '2':
				g.drawImage(Assets.n2s, i * 20 + x - numstr.length() * 10, y);
				break;
			case '3':
				g.drawImage(Assets.n3s, i * 20 + x - numstr.length() * 10, y);
				break;
			case '4':
				g.drawImage(Assets.n4s, i * 20 + x - numstr.length() * 10, y);
				break;
			case '5':
				g.drawImage(Assets.n5s, i * 20 + x - numstr.length() * 10, y);
				break;
			case '6':
				g.drawImage(Assets.n6s, i * 20 + x - numstr.length() * 10, y);
				break;
			case '7':
				g.drawImage(Assets.n7s, i * 20 + x - numstr.length() * 10, y);
				break;
			case '8':
				g.drawImage(Assets.n8s, i * 20 + x - numstr.length() * 10, y);
				break;
			case '9':
				g.drawImage(Assets.n9s, i * 20 + x - numstr.length() * 10, y);
				break;
			}
		}
	}

	/**
	 * Same layout with 30 px digits; 1300 at x 660 starts at 600.
	 */
	public static void drawIntegerMedium(int number, Graphics g, int x, int y) {
		String numstr = Integer.toString(number);
		for (int i = 0; i < numstr.length(); i++) {
			switch (numstr.charAt(i)) {
			case '0':
				g.drawImage(Assets.n0m, i * 30 + x - numstr.length() * 15, y);
				break;
			case '1':
				g.drawImage(Assets.n1m, i * 30 + x - numstr.length() * 15, y);
				break;
			case '2':
				g.drawImage(Assets.n2m, i * 30 + x - numstr.length() * 15, y);
				break;
			case '3':
				g.drawImage(Assets.n3m, i * 30 + x - numstr.length() * 15, y);
				break;
			case '4':
				g.drawImage(Assets.n4m, i * 30 + x - numstr.length() * 15, y);
				break;
			case '5':
				g.drawImage(Assets.n5m, i * 30 + x - numstr.length() * 15, y);
				break;
			case '6':
				g.drawImage(Assets.n6m, i * 30 + x - numstr.length() * 15, y);
				break;
			case '7':
				g.drawImage(Assets.n7m, i * 30 + x - numstr.length() * 15, y);
				break;
			case '8':
				g.drawImage(Assets.n8m, i * 30 + x - numstr.length() * 15, y);
				break;
			case '9':
				g.drawImage(Assets.n9m, i * 30 + x - numstr.length() * 15, y);
				break;
			}
		}
	}
}
