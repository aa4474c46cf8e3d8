/*
 * Holds one opponent's name together with the arena and strategy numbers it was built with; each
 * field has a plain getter and setter, and no value is checked.
 */
package com.bravevel.fillerultimate;

public class Opponent {

    private String name;
    private int arena;
    private int strategy;

    public Opponent(String name, int arena, int strategy) {
        this.name = name;
        this.arena = arena;
        this.strategy = strategy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getArena() {
        return arena;
    }

    public void setArena(int arena) {
        this.arena = arena;
    }

    public int getStrategy() {
        return strategy;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

}
