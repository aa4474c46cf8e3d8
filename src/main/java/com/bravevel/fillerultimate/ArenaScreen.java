/*
 * Shows one career arena's opponents and launches a duel against the one touched, if its reward
 * entry for this arena is unlocked. The constructor loads the level and score drawn at the bottom
 * and the career reward list. update tests touches against 70-pixel rows, and paint overlays lock
 * images, unlock levels and reward values on the same rows. Only arenas 1, 2, 3 and 5 have cases.
 * Back returns to CareerScreen.
 */
package com.bravevel.fillerultimate;

import com.bravevel.framework.Game;
import com.bravevel.framework.Graphics;
import com.bravevel.framework.Input.TouchEvent;
import com.bravevel.framework.Screen;

import java.util.ArrayList;
import java.util.List;

public class ArenaScreen extends Screen
{
	private int arena = 1;
	private int currentlevel = 1;
	private int currentscore = 0;
	/**
	 * After the constructor this is the same list object as Settings.careerRewards, not a copy.
	 */
	private ArrayList<Reward> rewards = new ArrayList<Reward>();
	
    public ArenaScreen(Game game,int arena1) 
    {
        super(game);   
        arena = arena1;
        Settings.loadStatistics(game.getFileIO());
        // Read once, so the numbers drawn at the bottom stay fixed while this screen is open.
        currentlevel = Settings.currentLevel;
        currentscore = Settings.currentScore;
        Settings.loadCareerRewards(game.getFileIO());
        rewards = Settings.careerRewards;
    }
    
    /**
     * Returns true if any entry has this arena, the given opponent and unlocked equal to 1. An
     * empty list or no match gives false, and duplicate entries change nothing.
     */
    private boolean OpponentUnlocked(int opponent1)
    {
    	boolean unlocked = false;
    	for (int i=0;i<rewards.size();i++)
    	{
    		if ( (rewards.get(i).getArena() == arena) && (rewards.get(i).getOpponent() == opponent1) && rewards.get(i).getUnlocked() == 1) unlocked = true;
    	}
    	return unlocked;
    }

    @Override
    public void update(float deltaTime) 
    {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = Math.min(touchEvents.size(), 1);
        for (int i = 0; i < len; i++) 
        {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_DOWN) 
            {     
               switch (arena)
               {
               case 1:

            	   // Opponent n owns the row from y = (n - 1) * 70 + 130, the same formula paint
            	   // uses; opponent 3 is the row from 270. The else-if chain opens at most one
            	   // screen per touch.
            	   if (inBounds(event, 0, 130, 960, 70) && OpponentUnlocked(1)) game.setScreen(new GameScreen(game,32,16,24,1,1,2,4,null,arena,1,"Dummy","Duel",false));
            	   else if (inBounds(event, 0, 200, 960, 70) && OpponentUnlocked(2)) game.setScreen(new GameScreen(game,32,16,24,1,1,3,4,null,arena,2,"Student","Duel",false));
            	   else if (inBounds(event, 0, 270, 960, 70) && OpponentUnlocked(3)) game.setScreen(new GameScreen(game,32,16,24,1,1,5,4,null,arena,3,"Trainer","Duel",false));
            	   else if (inBounds(event, 0, 340, 960, 70) && OpponentUnlocked(4)) game.setScreen(new CareerScreen(game) );
            	   
            	   break;
             
               case 2:

                   if (inBounds(event, 0, 130, 960, 70) && OpponentUnlocked(1)) game.setScreen(new GameScreen(game,28,18,26,1,1,5,4,null,arena,1,"Tim","Duel",false));
                   else if (inBounds(event, 0, 200, 960, 70) && OpponentUnlocked(2)) game.setScreen(new GameScreen(game,28,18,26,1,1,8,4,null,arena,2,"Susy","Duel",false));
                   else if (inBounds(event, 0, 270, 960, 70) && OpponentUnlocked(3)) game.setScreen(new GameScreen(game,28,18,26,1,1,6,4,null,arena,3,"Tom","Duel",false));
                   else if (inBounds(event, 0, 340, 960, 70) && OpponentUnlocked(4)) game.setScreen(new GameScreen(game,28,18,26,1,1,9,4,null,arena,4,"Professor","Duel",false));
                   else if (inBounds(event, 0, 410, 960, 70) && OpponentUnlocked(5)) game.setScreen(new CareerScreen(game) );
            	   
            	   break;
            	                 
               case 3:
            	   // From arena 3 on, each duel names a map file. Across arenas 1 to 5, hexsize
            	   // shrinks from 32 to 20 while rows and columns grow.
            	   if (inBounds(event, 0, 130, 960, 70) && OpponentUnlocked(1)) game.setScreen(new GameScreen(game,24,22,32,1,1,15,4,"32slit",arena,1,"Slitter","Duel",false));
            	   else if (inBounds(event, 0, 200, 960, 70) && OpponentUnlocked(2)) game.setScreen(new GameScreen(game,24,22,32,1,1,6,4,"32circle",arena,2,"Wrestler","Duel",false));
            	   else if (inBounds(event, 0, 270, 960, 70) && OpponentUnlocked(3)) game.setScreen(new GameScreen(game,24,22,32,1,1,15,4,"32caros",arena,3,"Nerd","Duel",false));
            	   else if (inBounds(event, 0, 340, 960, 70) && OpponentUnlocked(4)) game.setScreen(new GameScreen(game,24,22,32,1,1,9,4,"32diamond",arena,4,"Bling","Duel",false));
            	   
            	   break;
            	   
               case 5:
            	  
            	   if (inBounds(event, 0, 130, 960, 70) && OpponentUnlocked(1)) game.setScreen(new GameScreen(game,20,26,38,1,1,6,4,"38mediterra",arena,1,"Caesar","Duel",false));
            	   else if (inBounds(event, 0, 200, 960, 70) && OpponentUnlocked(2)) game.setScreen(new GameScreen(game,20,26,38,1,1,9,4,"38usa",arena,2,"President","Duel",false));
            	   else if (inBounds(event, 0, 270, 960, 70) && OpponentUnlocked(3)) game.setScreen(new GameScreen(game,20,26,38,1,1,6,1,"38indonesia",arena,3,"Suparman","Duel",false));
            	   else if (inBounds(event, 0, 340, 960, 70) && OpponentUnlocked(4)) game.setScreen(new GameScreen(game,20,26,38,1,1,6,1,"38world",arena,4,"child","Duel",false));
            	       	   
            	   break;
               }

            }
        }
        

    }
    
    private boolean inBounds(TouchEvent event, int x, int y, int width, int height) 
    {
        // Strict bounds, so a 70-tall row at 130 accepts y 131 to 198; touches at y 199 or 200
        // fall between rows.
        if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)  return true;
        else return false;
    }

    @Override
    public void paint(float deltaTime) 
    {
        Graphics g = game.getGraphics();
        
       	switch (arena)
        {
        	case 1:
        		g.drawImage(Assets.arena1, 0, 0);
        		break;
        	case 2:
        		g.drawImage(Assets.arena2, 0, 0);
        		break;
        	case 3:
        		g.drawImage(Assets.arena3, 0, 0);
        		break;
        	case 5:
        		g.drawImage(Assets.arena5, 0, 0);
        		break;
        }	
       	
        GameScreen.drawIntegerMedium(currentlevel, g, 100, 700);
        GameScreen.drawIntegerMedium(currentscore, g, 600, 700);
        
        // Only entries for this arena are drawn. A locked opponent 2 draws the lock at y 200 and
        // its unlock level at y 220.
        for (int i=0;i<rewards.size();i++)
        {
        	if (rewards.get(i).getArena() == arena)
        	{
        		if (rewards.get(i).getUnlocked() == 0)
        		{
        			g.drawImage(Assets.locked,0,(rewards.get(i).getOpponent() - 1) * 70 + 130);
        			GameScreen.drawIntegerMedium(rewards.get(i).getUnlockLevel(), g, 600, (rewards.get(i).getOpponent() - 1) * 70 + 150);
        			// A locked entry with reward 0 also gets the locked message image over it.
        			if (rewards.get(i).getReward() == 0)
        			{
        				g.drawImage(Assets.lockedmessage,0,(rewards.get(i).getOpponent() - 1) * 70 + 130);
        			}
        		}
        		else
        		{
        			// Unlocked entries show reward plus bonus at x 880, only when reward is above
        			// 0.
        			if (rewards.get(i).getReward() > 0)
            		{
            			GameScreen.drawIntegerMedium(rewards.get(i).getReward() + rewards.get(i).getBonus(), g, 880, (rewards.get(i).getOpponent() - 1) * 70 + 145);
            		}
        		}
        	}
        }
    }
    
    public static void nullify()
    {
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
    	goToCareer();
    }
    
    private void goToCareer() 
    {
        nullify();
        game.setScreen(new CareerScreen(game));
    }
}
