/*
 * Shows the career map, where each touched arena opens its own screen once that arena is unlocked.
 * On construction it builds a fixed table of rewards per arena and opponent and overlays the saved
 * career rewards on it. It then unlocks entries by the player's current level, publishes the table
 * as Settings.careerRewards and saves it. ArenaUnlocked reads that shared list, so it depends on
 * initializeRewards having run first.
 */
package com.bravevel.fillerultimate;

import com.bravevel.framework.Game;
import com.bravevel.framework.Graphics;
import com.bravevel.framework.Input;
import com.bravevel.framework.Screen;

import java.util.ArrayList;
import java.util.List;

public class CareerScreen extends Screen{	
	private int currentlevel=1;
	private int currentscore=0;
	/**
	 * Default reward table, filled once by initializeRewards and then shared as
	 * Settings.careerRewards.
	 */
	private ArrayList<Reward> rewards = new ArrayList<Reward>();
	
	public CareerScreen(Game game) {
		super(game);	
		initializeRewards();
	}	
	
	/**
	 * Statistics are loaded first so that currentlevel and currentscore are set before the first
	 * paint.
	 */
	public void initializeRewards() {			
		Settings.loadStatistics(game.getFileIO());	
		
		currentlevel=Settings.currentLevel;
		currentscore=Settings.currentScore;	
	
		rewards.add(new Reward(100,1,1,1,0,0));	
		rewards.add(new Reward(200,1,2,0,0,2));	
		rewards.add(new Reward(500,1,3,0,0,3));	
		rewards.add(new Reward(0,1,4,0,0,4));
				
		rewards.add(new Reward(500,2,1,0,0,4));	
		rewards.add(new Reward(600,2,2,0,0,5));	
		rewards.add(new Reward(850,2,3,0,0,6));	
		rewards.add(new Reward(1000,2,4,0,0,7));	

		rewards.add(new Reward(500,3,1,0,0,4));	
		rewards.add(new Reward(800,3,2,0,0,5));	
		rewards.add(new Reward(500,3,3,0,0,6));	
		rewards.add(new Reward(1200,3,4,0,0,7));	

		rewards.add(new Reward(0,4,1,0,0,8));
		rewards.add(new Reward(0,4,2,0,0,-1));
		rewards.add(new Reward(0,4,3,0,0,-1));
		rewards.add(new Reward(3000,4,4,0,0,-1));

		rewards.add(new Reward(800,5,1,0,0,8));	
		rewards.add(new Reward(800,5,2,0,0,9));	
		rewards.add(new Reward(800,5,3,0,0,9));	
		rewards.add(new Reward(800,5,4,0,0,10));					
				
		// Saved entries overwrite the unlocked flag and bonus of the default entry with the same
		// arena and opponent; saved entries matching no default are dropped.
		Settings.loadCareerRewards(game.getFileIO());	
		
		for(int i = 0 ; i < Settings.careerRewards.size();i++) {			
			for(int j = 0 ; j < rewards.size();j++) {				
				if(Settings.careerRewards.get(i).getArena()==rewards.get(j).getArena() && 
					Settings.careerRewards.get(i).getOpponent()==rewards.get(j).getOpponent()) {					
					rewards.get(j).setUnlocked(Settings.careerRewards.get(i).getUnlocked());
					rewards.get(j).setBonus(Settings.careerRewards.get(i).getBonus());
				}
			}
		}		
		// Runs after the saved overlay so a saved locked flag cannot undo a level-based unlock.
		LevelUnlock(Settings.currentLevel);
		
		//set static to updated rewards
		Settings.careerRewards=rewards;	
		Settings.saveCareerRewards(game.getFileIO());
	}	
	
	/**
	 * Returns 1 if any entry for the arena is unlocked, otherwise 0, including when the arena has
	 * no entries.
	 */
	public int ArenaUnlocked(int arena) {		
		int unl = 0;		
		for(int i = 0 ; i < Settings.careerRewards.size();i++) {			
			if(Settings.careerRewards.get(i).getArena()==arena && Settings.careerRewards.get(i).getUnlocked()==1){
				unl = 1;
			}
		}		
		return unl;
	}
		
	/**
	 * Only sets flags to 1 and never locks; entries with unlock level -1 are skipped. For example,
	 * at level 5 every entry with an unlock level from 0 to 5 is unlocked.
	 */
	public void LevelUnlock(int level) {	
		for(int k = 0 ; k < rewards.size();k++) {			
			if(rewards.get(k).getUnlockLevel()!=-1 && rewards.get(k).getUnlockLevel()<=level) {
				rewards.get(k).setUnlocked(1);
			}
		}		
	}
	
	@Override
	public void update(float deltaTime){
		List <Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();		
		// Only the first queued touch is handled each frame.
		int len = Math.min(touchEvents.size(), 1);	
		for(int i = 0; i < len; i++){
			Input.TouchEvent event = touchEvents.get(i);
			if(event.type == Input.TouchEvent.TOUCH_DOWN){				
				if(inBounds(event, 200, 130, 110, 70) && ArenaUnlocked(1)==1){					
					game.setScreen(new ArenaScreen(game,1));					
				}
				else if(inBounds(event, 320, 130, 200, 70) && ArenaUnlocked(2)==1){					
					game.setScreen(new ArenaScreen(game,2));					
				}
				else if(inBounds(event, 190, 310, 140, 100) && ArenaUnlocked(3)==1){					
					game.setScreen(new ArenaScreen(game,3));	
				}
				else if(inBounds(event, 280, 200, 250, 100) && ArenaUnlocked(4)==1){					
					game.setScreen(new ChampionshipScreen(game,4));						
				}
				else if(inBounds(event, 340, 310, 140, 100) && ArenaUnlocked(5)==1){					
					game.setScreen(new ArenaScreen(game,5));					
				}
			}
		}
	}	
	
	private String mapToString(int map) {		
		String m=null;		
		switch(map) {
			case 3:
				m= "europe";
				break;		
			case 4:
				m= "world";
				break;
		}		
		return m;
	}
	
	/**
	 * Both edges are exclusive; for x=200 and width=110, only event.x from 201 to 308 passes.
	 */
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height){
		if(event.x > x && event.x < x + width - 1 &&  
				event.y > y &&  event.y < y + height - 1)
            return true;
        else
            return false;
	}	
	@Override
	public void paint(float deltaTime) {	
		Graphics g = game.getGraphics();	
		g.drawImage(Assets.career,0,0);	
		GameScreen.drawIntegerMedium(currentlevel,g,400,85);
		GameScreen.drawIntegerMedium(currentscore,g,740,85);	
		// Arena 1 has no locked overlay; the overlays for arenas 2 to 5 are drawn over the full
		// background.
		if(ArenaUnlocked(2)!=1) {
			g.drawImage(Assets.arena2locked,0,0);	
		}
		if(ArenaUnlocked(3)!=1) {
			g.drawImage(Assets.arena3locked,0,0);	
		}
		if(ArenaUnlocked(4)!=1) {
			g.drawImage(Assets.arena4locked,0,0);	
		}
		if(ArenaUnlocked(5)!=1) {
			g.drawImage(Assets.arena5locked,0,0);	
		}		
	}
	
	/**
	 * System.gc only requests a collection; the JVM may ignore it.
	 */
	public static void nullify(){		
		System.gc();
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
	
	private void goToMenu(){		
		//nullify to force running garbage collection before switching screens
		nullify();		
		game.setScreen(new MainMenuScreen(game));
	}
}
