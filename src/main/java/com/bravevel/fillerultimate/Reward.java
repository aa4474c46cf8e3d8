/*
 * Holds six integers describing one reward entry. The constructor sets them all at once, and
 * setters can then change them one by one, with no validation or derived values.
 */
package com.bravevel.fillerultimate;

public class Reward {
    
    private int reward;
    private int arena;
    private int opponent;
    private int unlocked;
    private int bonus;
    private int unlockLevel;
    
    /**
     * All six parameters are ints taken by position, so passing them in a different order compiles
     * without error and silently stores values in the wrong fields. The unlocked field is kept as
     * an int, not a boolean.
     */
    public Reward(int reward, int arena, int opponent, int unlocked, int bonus, int unlockLevel) {
        this.reward = reward;
        this.arena = arena;
        this.opponent = opponent;
        this.unlocked = unlocked;
        this.bonus = bonus;
        this.unlockLevel = unlockLevel;
    }
    
    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }
    
    public int getArena() {
        return arena;
    }

    public void setArena(int arena) {
        this.arena = arena;
    }

    public int getOpponent() {
        return opponent;
    }

    public void setOpponent(int opponent) {
        this.opponent = opponent;
    }

    public int getUnlocked() {
        return unlocked;
    }

    public void setUnlocked(int unlocked) {
        this.unlocked = unlocked;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public int getUnlockLevel() {
        return unlockLevel;
    }

    public void setUnlockLevel(int unlockLevel) {
        this.unlockLevel = unlockLevel;
    }

}
