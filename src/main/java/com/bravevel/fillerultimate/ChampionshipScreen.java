/*
 * Runs the knockout championship for arena 4 against opponents picked at random. The reward list
 * is the same object as Settings.careerRewards, loaded from file in the constructor. The current
 * round is the highest opponent index whose reward entry is unlocked. A touch on the picture
 * starts a GameScreen with that round's label and settings. Only arena 4 has any touch handling or
 * background.
 */
package com.bravevel.fillerultimate;

import com.bravevel.framework.Game;
import com.bravevel.framework.Graphics;
import com.bravevel.framework.Input;
import com.bravevel.framework.Screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChampionshipScreen extends Screen{	
	private int arena=1;
	private int currentlevel=1;	
	private int currentscore=0;	
	private ArrayList<Reward> rewards = new ArrayList<Reward>();	
	private ArrayList<Opponent> opponents = new ArrayList<Opponent>();
	private Random random = new Random();
	
	public ChampionshipScreen(Game game, int arena) {
		super(game);	
		this.arena=arena;
		Settings.loadStatistics(game.getFileIO());	
		Settings.loadCareerRewards(game.getFileIO());	
		currentlevel=Settings.currentLevel;
		currentscore=Settings.currentScore;			
		// Assignment shares the list rather than copying it, so OpponentsInArena, which reads
		// Settings.careerRewards, counts the same entries.
		rewards=Settings.careerRewards;
		opponents.add(new Opponent("Tim",4,5));
		opponents.add(new Opponent("Tom",4,5));
		opponents.add(new Opponent("Susy",4,5));
		opponents.add(new Opponent("Catherine",4,5));
		opponents.add(new Opponent("Kate",4,5));
		opponents.add(new Opponent("Lee",4,5));
		opponents.add(new Opponent("Wan",4,5));
		opponents.add(new Opponent("Li",4,5));
		opponents.add(new Opponent("George",4,5));
		opponents.add(new Opponent("Theodore",4,5));
		opponents.add(new Opponent("Tobi",4,5));
		opponents.add(new Opponent("Daniel",4,5));
		opponents.add(new Opponent("Steven",4,5));	
	}	
	
	private boolean OpponentUnlocked(int opponent) {		
		boolean unlocked = false;		
		for(int i = 0 ; i < rewards.size() ; i++) {			
			if(rewards.get(i).getArena()==arena && rewards.get(i).getOpponent()==opponent && rewards.get(i).getUnlocked()==1)
				unlocked = true;		
		}		
		return unlocked;
	}	
	/**
	 * Defaults to 1 when nothing is unlocked. Otherwise it returns the highest unlocked index, so
	 * with opponents 1 and 3 unlocked it returns 3, even with 2 locked.
	 */
	private int getCurrentRound() {		
		int r = 1;		
		for(int i = 1 ; i <= OpponentsInArena(arena) ; i++) {			
			if(OpponentUnlocked(i)==true)
				r = i;
		}		
		return r;
	}	
	
	@Override
	public void update(float deltaTime){
		List <Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();		
		int len = Math.min(touchEvents.size(), 1);	
		for(int i = 0; i < len; i++){
			Input.TouchEvent event = touchEvents.get(i);
			if(event.type == Input.TouchEvent.TOUCH_DOWN){	
				switch(arena){	
					case 4:
						//check if player clicked on picture
						if(inBounds(event, 390, 340, 200, 80)){
							int currentOpponentLevel=1;
							// Starts at 1 and adds one per unlocked opponent from index 2 up. With
							// opponents 1 and 3 unlocked this gives 2, while the round is 3.
							for(int j = 2 ; j <= OpponentsInArena(arena) ; j++) {								
								if(OpponentUnlocked(j)==true) 
									currentOpponentLevel++;
							}
							// Picks uniformly among the thirteen opponents listed in the
							// constructor.
							String name = opponents.get(random.nextInt(opponents.size())).getName();							
							// Only rounds 1 to 4 have a case; any other round value leaves the
							// screen unchanged.
							switch(getCurrentRound()) {							
								case 1:
									game.setScreen(new GameScreen(game,28,18,26,1,1,2,4,null,arena,currentOpponentLevel, name,"Round of 16",false));
									break;
								case 2:
									game.setScreen(new GameScreen(game,28,18,26,1,1,5,4,null,arena,currentOpponentLevel, name,"Quarterfinals",false));
									break;
								case 3:
									game.setScreen(new GameScreen(game,28,18,26,1,1,8,4,null,arena,currentOpponentLevel, name,"Semifinal",false));
									break;
								case 4:
									game.setScreen(new GameScreen(game,28,18,26,1,1,6,4,null,arena,currentOpponentLevel, name,"Final",false));
									break;									
							}
						}
						//check if player clicked on back button
						else if(inBounds(event, 0, 340, 960, 70) ){
							goToCareer();
						}	
						break;
				}
			}
		}
	}	
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height){
		if(event.x > x && event.x < x + (width - 1) &&  
				event.y > y &&  event.y < y + (height - 1))
            return true;
        else
            return false;
	}	
	@Override
	public void paint(float deltaTime) {	
		Graphics g = game.getGraphics();		
		switch(arena){		
			case 4:
				g.drawImage(Assets.arena4,0,0);			
				break;
		}		
		for(int i = 0 ; i < rewards.size() ; i++) {	
			// Only the entry for the arena's last opponent, the final, supplies the prize shown as
			// reward plus bonus.
			if(rewards.get(i).getArena()==arena && rewards.get(i).getOpponent()==OpponentsInArena(arena)) {
				int reward=rewards.get(i).getReward();
				GameScreen.drawIntegerMedium(rewards.get(i).getBonus()+reward,g,530,90);
				GameScreen.drawIntegerMedium(getCurrentRound(),g,490,273);
			}
		}
	}	

	/**
	 * Counts every entry for the arena, whether or not it is unlocked; 0 if the arena has none.
	 */
	public int OpponentsInArena(int arena){		
		int opp = 0;	
		for(int i = 0 ; i < Settings.careerRewards.size();i++) {
			if(Settings.careerRewards.get(i).getArena()==arena)
			{opp++;}
		}		
		return opp;
	}	
	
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
		goToCareer();
	}	
	
	private void goToCareer(){		
		//nullify to force running garbage collection before switching screens
		nullify();		
		game.setScreen(new CareerScreen(game));
	}
}
