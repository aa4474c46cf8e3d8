/*
 * Loads every image the game draws into static fields of Assets, then hands control to the main
 * menu. When update runs, it asks the game's Graphics for each picture by file name, stores it in
 * its Assets field, and finally calls game.setScreen with a new MainMenuScreen. All loading
 * therefore finishes inside one blocking call, before the switch. These fields are assigned
 * nowhere else in this screen, so code that reads them before update has run sees whatever they
 * held before. Meanwhile paint only shows the black image, and the lifecycle callbacks do nothing.
 */
package com.bravevel.fillerultimate;

import com.bravevel.framework.Game;
import com.bravevel.framework.Graphics;
import com.bravevel.framework.Screen;

public class LoadingScreen extends Screen {
    
    enum ScreenType {MainMenu, Game, Statistics, Settings, Help}
    
    /**
     * Only passes the game up to Screen; nothing is loaded here, and all the work waits for
     * update.
     */
    public LoadingScreen(Game game) {
        super(game);
    }

    /**
     * Runs every load in sequence on the calling thread, then replaces this screen as the very
     * last step. If any newImage call throws, every later assignment and the screen switch are
     * skipped, leaving those Assets fields as they were and this screen still active.
     */
    @Override
    public void update(float deltaTime) {
        // Fetched once and reused for every load below.
        Graphics g = game.getGraphics();
        
        // Loaded first because paint draws this image, so it is the only asset the loading screen
        // itself depends on.
        Assets.black = g.newImage("black.png", Graphics.ImageFormat.RGB565);
        // Every image in this method is requested as RGB565, the 16-bit pixel layout with no alpha
        // channel.
        Assets.menu = g.newImage("menu.png", Graphics.ImageFormat.RGB565);
        Assets.aibattle = g.newImage("aibattle.png", Graphics.ImageFormat.RGB565);
        Assets.singlegamesettingsscreen = g.newImage("gamesettingsscreen.png", Graphics.ImageFormat.RGB565);
        Assets.twoplayerssettingsscreen = g.newImage("twoplayerssettingsscreen.png", Graphics.ImageFormat.RGB565);
        Assets.twoplayersresult = g.newImage("twoplayersresult.png", Graphics.ImageFormat.RGB565);
        Assets.interstitialsmall = g.newImage("interstitialsmall.png", Graphics.ImageFormat.RGB565);
        Assets.paused = g.newImage("paused.png", Graphics.ImageFormat.RGB565);
        
        // The five howtoplay_ pages each come from their own file, and each field name equals its
        // file name minus the extension.
        Assets.howtoplay_start = g.newImage("howtoplay_start.png", Graphics.ImageFormat.RGB565);
        Assets.howtoplay_points = g.newImage("howtoplay_points.png", Graphics.ImageFormat.RGB565);
        Assets.howtoplay_hint = g.newImage("howtoplay_hint.png", Graphics.ImageFormat.RGB565);
        Assets.howtoplay_restriction = g.newImage("howtoplay_restriction.png", Graphics.ImageFormat.RGB565);
        Assets.howtoplay_win = g.newImage("howtoplay_win.png", Graphics.ImageFormat.RGB565);
        
        // Arenas 1 to 5 each get a normal image, but only arenas 2 to 5 get a locked variant;
        // there is no arena1locked.
        Assets.career = g.newImage("career.png", Graphics.ImageFormat.RGB565);
        Assets.arena1 = g.newImage("arena1.png", Graphics.ImageFormat.RGB565);
        Assets.arena2 = g.newImage("arena2.png", Graphics.ImageFormat.RGB565);
        Assets.arena3 = g.newImage("arena3.png", Graphics.ImageFormat.RGB565);
        Assets.arena4 = g.newImage("arena4.png", Graphics.ImageFormat.RGB565);
        Assets.arena5 = g.newImage("arena5.png", Graphics.ImageFormat.RGB565);
        Assets.arena2locked = g.newImage("arena2locked.png", Graphics.ImageFormat.RGB565);
        Assets.arena3locked = g.newImage("arena3locked.png", Graphics.ImageFormat.RGB565);
        Assets.arena4locked = g.newImage("arena4locked.png", Graphics.ImageFormat.RGB565);
        Assets.arena5locked = g.newImage("arena5locked.png", Graphics.ImageFormat.RGB565);
        Assets.locked = g.newImage("locked.png", Graphics.ImageFormat.RGB565);
        Assets.lockedmessage = g.newImage("lockedmessage.png", Graphics.ImageFormat.RGB565);
        Assets.win = g.newImage("win.png", Graphics.ImageFormat.RGB565);
        Assets.loose = g.newImage("loose.png", Graphics.ImageFormat.RGB565);
        // The win_round and win_champion files lose their underscores in the field names, the one
        // place in this group where field and file names differ.
        Assets.winround = g.newImage("win_round.png", Graphics.ImageFormat.RGB565);
        Assets.winchampion = g.newImage("win_champion.png", Graphics.ImageFormat.RGB565);
        
        // Option Box Hexagon Assets
        Assets.hexblue48 = g.newImage("48hexblue.png", Graphics.ImageFormat.RGB565);
        Assets.hexgreen48 = g.newImage("48hexgreen.png", Graphics.ImageFormat.RGB565);
        Assets.hexpurple48 = g.newImage("48hexpurple.png", Graphics.ImageFormat.RGB565);
        Assets.hexred48 = g.newImage("48hexred.png", Graphics.ImageFormat.RGB565);
        Assets.hexyellow48 = g.newImage("48hexyellow.png", Graphics.ImageFormat.RGB565);
        Assets.hexwhite48 = g.newImage("48hexwhite.png", Graphics.ImageFormat.RGB565);
        Assets.hexstart48 = g.newImage("48hexstart.png", Graphics.ImageFormat.RGB565);
        Assets.hexstartopponent48 = g.newImage("48hexstartopponent.png", Graphics.ImageFormat.RGB565);
        
        // Each hex size block loads the same eight variants in the same order: blue, green,
        // purple, red, yellow, white, start, startopponent. The size is a prefix in the file name
        // but a suffix in the field name, e.g. 32hexblue.png goes to hexblue32. The sizes run 48,
        // 32, 28, 24, 20, 16, and adding a size means adding all eight lines.
        Assets.hexblue32 = g.newImage("32hexblue.png", Graphics.ImageFormat.RGB565);
        Assets.hexgreen32 = g.newImage("32hexgreen.png", Graphics.ImageFormat.RGB565);
        Assets.hexpurple32 = g.newImage("32hexpurple.png", Graphics.ImageFormat.RGB565);
        Assets.hexred32 = g.newImage("32hexred.png", Graphics.ImageFormat.RGB565);
        Assets.hexyellow32 = g.newImage("32hexyellow.png", Graphics.ImageFormat.RGB565);
        Assets.hexwhite32 = g.newImage("32hexwhite.png", Graphics.ImageFormat.RGB565);
        Assets.hexstart32 = g.newImage("32hexstart.png", Graphics.ImageFormat.RGB565);
        Assets.hexstartopponent32 = g.newImage("32hexstartopponent.png", Graphics.ImageFormat.RGB565);
        
        Assets.hexblue28 = g.newImage("28hexblue.png", Graphics.ImageFormat.RGB565);
        Assets.hexgreen28 = g.newImage("28hexgreen.png", Graphics.ImageFormat.RGB565);
        Assets.hexpurple28 = g.newImage("28hexpurple.png", Graphics.ImageFormat.RGB565);
        Assets.hexred28 = g.newImage("28hexred.png", Graphics.ImageFormat.RGB565);
        Assets.hexyellow28 = g.newImage("28hexyellow.png", Graphics.ImageFormat.RGB565);
        Assets.hexwhite28 = g.newImage("28hexwhite.png", Graphics.ImageFormat.RGB565);
        Assets.hexstart28 = g.newImage("28hexstart.png", Graphics.ImageFormat.RGB565);
        Assets.hexstartopponent28 = g.newImage("28hexstartopponent.png", Graphics.ImageFormat.RGB565);
        
        Assets.hexblue24 = g.newImage("24hexblue.png", Graphics.ImageFormat.RGB565);
        Assets.hexgreen24 = g.newImage("24hexgreen.png", Graphics.ImageFormat.RGB565);
        Assets.hexpurple24 = g.newImage("24hexpurple.png", Graphics.ImageFormat.RGB565);
        Assets.hexred24 = g.newImage("24hexred.png", Graphics.ImageFormat.RGB565);
        Assets.hexyellow24 = g.newImage("24hexyellow.png", Graphics.ImageFormat.RGB565);
        Assets.hexwhite24 = g.newImage("24hexwhite.png", Graphics.ImageFormat.RGB565);
        Assets.hexstart24 = g.newImage("24hexstart.png", Graphics.ImageFormat.RGB565);
        Assets.hexstartopponent24 = g.newImage("24hexstartopponent.png", Graphics.ImageFormat.RGB565);
        
        Assets.hexblue20 = g.newImage("20hexblue.png", Graphics.ImageFormat.RGB565);
        Assets.hexgreen20 = g.newImage("20hexgreen.png", Graphics.ImageFormat.RGB565);
        Assets.hexpurple20 = g.newImage("20hexpurple.png", Graphics.ImageFormat.RGB565);
        Assets.hexred20 = g.newImage("20hexred.png", Graphics.ImageFormat.RGB565);
        Assets.hexyellow20 = g.newImage("20hexyellow.png", Graphics.ImageFormat.RGB565);
        Assets.hexwhite20 = g.newImage("20hexwhite.png", Graphics.ImageFormat.RGB565);
        Assets.hexstart20 = g.newImage("20hexstart.png", Graphics.ImageFormat.RGB565);
        Assets.hexstartopponent20 = g.newImage("20hexstartopponent.png", Graphics.ImageFormat.RGB565);
        
        Assets.hexblue16 = g.newImage("16hexblue.png", Graphics.ImageFormat.RGB565);
        Assets.hexgreen16 = g.newImage("16hexgreen.png", Graphics.ImageFormat.RGB565);
        Assets.hexpurple16 = g.newImage("16hexpurple.png", Graphics.ImageFormat.RGB565);
        Assets.hexred16 = g.newImage("16hexred.png", Graphics.ImageFormat.RGB565);
        Assets.hexyellow16 = g.newImage("16hexyellow.png", Graphics.ImageFormat.RGB565);
        Assets.hexwhite16 = g.newImage("16hexwhite.png", Graphics.ImageFormat.RGB565);
        Assets.hexstart16 = g.newImage("16hexstart.png", Graphics.ImageFormat.RGB565);
        Assets.hexstartopponent16 = g.newImage("16hexstartopponent.png", Graphics.ImageFormat.RGB565);
        
        // Frames exist only at sizes 32 and 24, and bridges only at 16 and 20, so unlike the
        // colored hexes these do not cover every size.
        Assets.hexframe32 = g.newImage("32hexframe.png", Graphics.ImageFormat.RGB565);
        Assets.hexframe24 = g.newImage("24hexframe.png", Graphics.ImageFormat.RGB565);
        Assets.hexbridge16 = g.newImage("16hexbridge.png", Graphics.ImageFormat.RGB565);
        Assets.hexbridge20 = g.newImage("20hexbridge.png", Graphics.ImageFormat.RGB565);
        
        // Large Option Box Assets
        Assets.boxblue = g.newImage("60boxblue.png", Graphics.ImageFormat.RGB565);
        // The 60box files are loaded at one size only, and the 60 prefix is dropped from the field
        // names. The set holds the same six colors as the hexes plus a blackened variant.
        Assets.boxgreen = g.newImage("60boxgreen.png", Graphics.ImageFormat.RGB565);
        Assets.boxpurple = g.newImage("60boxpurple.png", Graphics.ImageFormat.RGB565);
        Assets.boxred = g.newImage("60boxred.png", Graphics.ImageFormat.RGB565);
        Assets.boxyellow = g.newImage("60boxyellow.png", Graphics.ImageFormat.RGB565);
        Assets.boxwhite = g.newImage("60boxwhite.png", Graphics.ImageFormat.RGB565);
        Assets.boxblackened = g.newImage("60boxblackened.png", Graphics.ImageFormat.RGB565);
        
        Assets.turn = g.newImage("turn.png", Graphics.ImageFormat.RGB565);
        
        // Plain digits: field n0 through n9 holds 0.png through 9.png, so the digit in the name is
        // the digit in the file.
        Assets.n0 = g.newImage("0.png", Graphics.ImageFormat.RGB565);
        Assets.n1 = g.newImage("1.png", Graphics.ImageFormat.RGB565);
        Assets.n2 = g.newImage("2.png", Graphics.ImageFormat.RGB565);
        Assets.n3 = g.newImage("3.png", Graphics.ImageFormat.RGB565);
        Assets.n4 = g.newImage("4.png", Graphics.ImageFormat.RGB565);
        Assets.n5 = g.newImage("5.png", Graphics.ImageFormat.RGB565);
        Assets.n6 = g.newImage("6.png", Graphics.ImageFormat.RGB565);
        Assets.n7 = g.newImage("7.png", Graphics.ImageFormat.RGB565);
        Assets.n8 = g.newImage("8.png", Graphics.ImageFormat.RGB565);
        Assets.n9 = g.newImage("9.png", Graphics.ImageFormat.RGB565);
        
        // A second digit set, from files with an s suffix, kept in fields n0s through n9s.
        Assets.n0s = g.newImage("0s.png", Graphics.ImageFormat.RGB565);
        Assets.n1s = g.newImage("1s.png", Graphics.ImageFormat.RGB565);
        Assets.n2s = g.newImage("2s.png", Graphics.ImageFormat.RGB565);
        Assets.n3s = g.newImage("3s.png", Graphics.ImageFormat.RGB565);
        Assets.n4s = g.newImage("4s.png", Graphics.ImageFormat.RGB565);
        Assets.n5s = g.newImage("5s.png", Graphics.ImageFormat.RGB565);
        Assets.n6s = g.newImage("6s.png", Graphics.ImageFormat.RGB565);
        Assets.n7s = g.newImage("7s.png", Graphics.ImageFormat.RGB565);
        Assets.n8s = g.newImage("8s.png", Graphics.ImageFormat.RGB565);
        Assets.n9s = g.newImage("9s.png", Graphics.ImageFormat.RGB565);
        
        // A third digit set with an m suffix. The screen switch comes after n9m, the last load, so
        // the change of screen never happens while any field above is still unassigned.
        Assets.n0m = g.newImage("0m.png", Graphics.ImageFormat.RGB565);
        Assets.n1m = g.newImage("1m.png", Graphics.ImageFormat.RGB565);
        Assets.n2m = g.newImage("2m.png", Graphics.ImageFormat.RGB565);
        Assets.n3m = g.newImage("3m.png", Graphics.ImageFormat.RGB565);
        Assets.n4m = g.newImage("4m.png", Graphics.ImageFormat.RGB565);
        Assets.n5m = g.newImage("5m.png", Graphics.ImageFormat.RGB565);
        Assets.n6m = g.newImage("6m.png", Graphics.ImageFormat.RGB565);
        Assets.n7m = g.newImage("7m.png", Graphics.ImageFormat.RGB565);
        Assets.n8m = g.newImage("8m.png", Graphics.ImageFormat.RGB565);
        Assets.n9m = g.newImage("9m.png", Graphics.ImageFormat.RGB565);
        
        // Start Menu Screen
        game.setScreen(new MainMenuScreen(game));
        
    }

    /**
     * Draws only the black image at the top-left corner at its own size. It expects update to have
     * already set Assets.black.
     */
    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawImage(Assets.black, 0, 0);
    }

    /**
     * These lifecycle hooks are left empty: this screen keeps no state of its own to pause, resume
     * or release, and pressing back while it is active is ignored.
     */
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
        
    }

}
