/*
 * Lets the user pick the settings for a match between two computer levels, then starts it. The
 * constructor copies the saved single-game values from Settings into fields. Each update reads at
 * most the first queued touch and changes a field for whichever button rectangle holds it. It then
 * writes every field back to Settings and saves them, so the choices persist even after the start
 * button switches to GameScreen. paint reads the same fields to place white marker squares over
 * the background image.
 */
package com.bravevel.fillerultimate;

import android.graphics.Color;

import com.bravevel.framework.Game;
import com.bravevel.framework.Graphics;
import com.bravevel.framework.Input.TouchEvent;
import com.bravevel.framework.Screen;

import java.util.List;

public class AIBattleSettingsScreen extends Screen
{
	/**
	 * Defaults that the constructor replaces with the saved values; map is null for the two
	 * smaller boards and a map file name for the 48-wide ones.
	 */
	private int hexsize = 24;
	private int height = 22;
	private int width = 32;
	private int player1 = 1;
	private int player2 = 1;
	private int initialization = 1;
	private String map = "";
	
    public AIBattleSettingsScreen(Game game) 
    {
        super(game);   
        Settings.loadStatistics(game.getFileIO());
  	  	Settings.loadSingleGameSettings(game.getFileIO());
  	  	hexsize = Settings.hexsize;
  	  	height = Settings.height;
  	  	width = Settings.width;
  	  	player1 = Settings.player1;
  	  	player2 = Settings.player2;
  	  	initialization = Settings.initialization;
  	  	map = Settings.map;
    }

    @Override
    public void update(float deltaTime) 
    {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Only the first queued event is handled per frame.
        int len = Math.min(touchEvents.size(), 1);
        for (int i = 0; i < len; i++) 
        {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_DOWN) 
            {     
            	// The first two ranges overlap, so x from 451 to 463 passes both checks; the later
            	// check wins and leaves initialization at 2. The third button sets 4, not 3.
            	if (inBounds(event, 285, 15, 180, 45)) initialization = 1;
            	if (inBounds(event, 450, 15, 180, 45)) initialization = 2;
            	if (inBounds(event, 660, 15, 180, 45)) initialization = 4;
            	
            	// The first two sizes have no map, while the two 48-wide sizes pick a map file.
            	if (inBounds(event, 250, 65, 140, 45)) 
            	{
            		map = null;
            		hexsize = 24;
            		height = 22;
            		width = 32;
            	}
            	if (inBounds(event, 400, 65, 140, 45)) 
            	{
            		map = null;
            		hexsize = 20;
            		height = 26;
            		width = 38;
            	}
            	if (inBounds(event, 560, 65, 140, 45)) 
            	{
            		map = "48mediterra";
            		hexsize = 16;
            		height = 32;
            		width = 48;
            	}
            	if (inBounds(event, 730, 65, 140, 45)) 
            	{
            		map = "48world";
            		hexsize = 16;
            		height = 32;
            		width = 48;
            	}
            	
            	// Fourteen rows 30 pixels tall, one per value from 1 to 14, with the right-hand
            	// column below using the same rows at x 690. Because inBounds excludes edges, the
            	// row at y 115 takes y 116 to 143, so a touch at y 144 or 145 selects nothing.
            	if (inBounds(event, 90, 115, 300, 30)) player1 = 1;
            	if (inBounds(event, 90, 145, 300, 30)) player1 = 2;
            	if (inBounds(event, 90, 175, 300, 30)) player1 = 3;
            	if (inBounds(event, 90, 205, 300, 30)) player1 = 4;
            	if (inBounds(event, 90, 235, 300, 30)) player1 = 5;
            	if (inBounds(event, 90, 265, 300, 30)) player1 = 6;
            	if (inBounds(event, 90, 295, 300, 30)) player1 = 7;
            	if (inBounds(event, 90, 325, 300, 30)) player1 = 8;
            	if (inBounds(event, 90, 355, 300, 30)) player1 = 9;
            	if (inBounds(event, 90, 385, 300, 30)) player1 = 10;
            	if (inBounds(event, 90, 415, 300, 30)) player1 = 11;
            	if (inBounds(event, 90, 445, 300, 30)) player1 = 12;
            	if (inBounds(event, 90, 475, 300, 30)) player1 = 13;
            	if (inBounds(event, 90, 505, 300, 30)) player1 = 14;
            	
            	if (inBounds(event, 690, 115, 300, 30)) player2 = 1;
            	if (inBounds(event, 690, 145, 300, 30)) player2 = 2;
            	if (inBounds(event, 690, 175, 300, 30)) player2 = 3;
            	if (inBounds(event, 690, 205, 300, 30)) player2 = 4;
            	if (inBounds(event, 690, 235, 300, 30)) player2 = 5;
            	if (inBounds(event, 690, 265, 300, 30)) player2 = 6;
            	if (inBounds(event, 690, 295, 300, 30)) player2 = 7;
            	if (inBounds(event, 690, 325, 300, 30)) player2 = 8;
            	if (inBounds(event, 690, 355, 300, 30)) player2 = 9;
            	if (inBounds(event, 690, 385, 300, 30)) player2 = 10;
            	if (inBounds(event, 690, 415, 300, 30)) player2 = 11;
            	if (inBounds(event, 690, 445, 300, 30)) player2 = 12;
            	if (inBounds(event, 690, 475, 300, 30)) player2 = 13;
            	if (inBounds(event, 690, 505, 300, 30)) player2 = 14;
            	
            	// The two -1 values fill the slots where ArenaScreen passes its arena and opponent
            	// numbers. The settings below are still saved in this same call.
            	if (inBounds(event, 410, 300, 100, 80)) game.setScreen(new GameScreen(game,hexsize,height,width,1,player1,player2,initialization,map,-1,-1,"","",false));
            }
        }
        // Runs every frame whether or not a touch arrived, so the file is rewritten on each
        // update.
        Settings.player1 = player1;
        Settings.player2 = player2;
        Settings.initialization = initialization;
        Settings.map = map;
        Settings.hexsize = hexsize;
        Settings.width = width;
        Settings.height = height;
        Settings.saveSingleGameSettings(game.getFileIO());
    }


    /**
     * True only strictly inside, from x + 1 to x + width - 2; a 180-wide box at 285 accepts 286 to
     * 463.
     */
    private boolean inBounds(TouchEvent event, int x, int y, int width, int height) 
    {
        if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1) return true;
        else return false;
    }

    @Override
    public void paint(float deltaTime) 
    {
        Graphics g = game.getGraphics();
        g.drawImage(Assets.aibattle, 0, 0);
        // Markers sit 30 pixels apart per value, matching the touch rows; player1 3 gives y = 2 *
        // 30 + 120 = 180, inside the row from 175.
        g.drawRect(70, (player1 - 1) * 30 + 120, 20, 20, Color.WHITE);
        g.drawRect(630, (player2 - 1)* 30 + 120, 20, 20, Color.WHITE);
        // Initialization 1, 2 and 4 give x 255, 440 and 810.
        g.drawRect((initialization - 1) * 185 + 255, 30, 20, 20, Color.WHITE);
        // 225 marks the 24-hex board and hexsize 20 moves it to 375. The two named maps share
        // hexsize 16, so they are told apart by name.
        int sizex = 225;
        if (hexsize == 20) sizex = 375;
        if ("48mediterra".equals(map)) sizex = 535;
        if ("48world".equals(map)) sizex = 705;
        g.drawRect(sizex, 75, 20, 20, Color.WHITE);
    }
    
    public static void nullify()
    {
    	// Only requests a garbage collection before the screen is replaced.
    	System.gc();
    }

    @Override
    public void pause() 
    {
    }

    @Override
    public void resume() 
    {
    }

    @Override
    public void dispose() 
    {
    }
    
    @Override
    public void backButton() 
    {
        goToMenu();
    }
    
    private void goToMenu() 
    {
        nullify();
        game.setScreen(new MainMenuScreen(game));
    }
}
