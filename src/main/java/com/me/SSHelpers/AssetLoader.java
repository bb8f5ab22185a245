/*
 * Loads every texture region, animation, sound, music track and font into static fields in one
 * pass, and keeps the preferences store for the high score and the sign-in flag. Since prefs and
 * all assets stay null until then, load must run before anything is drawn or any preference method
 * is called. dispose releases the native textures, sounds, music and fonts afterwards. Apart from
 * the logo, every sprite is cut from one atlas texture by pixel rectangles, and the music and
 * sound-effect switches are in-memory flags that are not stored.
 */
package com.me.SSHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/****************************************************************************************/
/*	Loads and holds the game's textures, animations, sounds and fonts. It also holds    */
/* the preferences object; check out the methods below that read and write high score   */
/* data.                                                                                */
/****************************************************************************************/
public class AssetLoader {

    /**
     * Created in load with a negative y scale, so text is inverted vertically just like the
     * flipped texture regions.
     */
    public static BitmapFont shadow, font, whiteFont;

    public static Texture texture, logoTexture;
    public static TextureRegion logo, gameLogo, startButtonUp, startButtonDown, rateButtonUp, rateButtonDown, achievementsButtonUp, achievementsButtonDown, leaderboardButtonUp, leaderboardButtonDown, instructionsButtonUp, instructionsButtonDown;
	public static TextureRegion controlsButtonUp, controlsButtonDown, resumeButtonUp, resumeButtonDown,retryButtonUp, retryButtonDown, quitButtonUp, quitButtonDown;
	public static TextureRegion sfxButtonUp, sfxButtonDown, musicButtonUp, musicButtonDown, musicOrSFXonGreen, musicOrSFXoffRed, pauseButtonUp, pauseButtonDown, closeButtonUp, closeButtonDown;
	public static TextureRegion menuBackground, popUpBackground, gameOver, instructionsImage1, instructionsImage2, ready, bg, grass;

    public static TextureRegion skullUp, skullDown, bar;

    public static TextureRegion Enemy1a;

    public static TextureRegion Player1a, Player1Dead;
    public static TextureRegion Guppy1a, Guppy1b, Guppy1c, Guppy1d, Guppy1e, Guppy1f; // guppy frames
    public static TextureRegion Guppy2a, Guppy2b, Guppy2c, Guppy2d, Guppy2e, Guppy2f;// guppy frames mirrored horizontally

    public static Animation enemy1Animation, enemy2Animation, enemy4Animation, enemy5Animation, enemy7Animation, enemy8Animation, enemy10Animation, enemy11Animation, playerAnimation, pearlAnimation, guppy1Animation, guppy2Animation;

    public static Music music;
    public static Sound steer, dead, checkpoint, eaten, collectPearl;

    /**
     * Both start true on every launch because they are not kept in prefs; the toggle methods below
     * flip them.
     */
    static boolean  playMusic = true, playSFX = true;

    /**
     * Assigned only in load, and every preference method dereferences it.
     */
    private static Preferences prefs;
    public static void load() {
		
		// Looping is set here, but nothing in load starts playback.
		music = Gdx.audio.newMusic(Gdx.files.internal("data/against-the-tide.wav"));
		music.setLooping(true);
		
        logoTexture = new Texture(Gdx.files.internal("data/logo.png"));
        // Linear filtering smooths the logo when it is scaled, while the atlas below uses Nearest
        // so its pixels stay sharp.
        logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        logo = new TextureRegion(logoTexture, 0, 0, 512, 114);
		
		texture = new Texture(Gdx.files.internal("data/texture.png"));
        texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        // Each region is an x, y, width, height rectangle in atlas pixels and is flipped
        // vertically, matching the negative font scale so all artwork shares one vertical
        // orientation.
        gameLogo = new TextureRegion(texture, 1663, 256, 1135, 297);
        gameLogo.flip(false, true);

        // Each button pair shares a row: the up state sits at x 7 and the pressed state at x 199,
        // both 188 by 50, so their left edges are 192 pixels apart.
        startButtonUp = new TextureRegion(texture, 7, 199, 188, 50);
        startButtonDown = new TextureRegion(texture, 199, 199, 188, 50);

        startButtonUp.flip(false, true);
        startButtonDown.flip(false, true);

		rateButtonUp = new TextureRegion(texture, 7, 253, 188, 50);
        rateButtonDown = new TextureRegion(texture, 199, 253, 188, 50);
		
		rateButtonUp.flip(false, true);
        rateButtonDown.flip(false, true);
		
        achievementsButtonUp = new TextureRegion(texture, 7, 307, 188, 50);
        achievementsButtonDown = new TextureRegion(texture, 199, 307, 188, 50);

        achievementsButtonUp.flip(false, true);
        achievementsButtonDown.flip(false, true);
		
		leaderboardButtonUp = new TextureRegion(texture, 7, 361, 188, 50);
		leaderboardButtonDown = new TextureRegion(texture, 199, 361, 188, 50);
		
		leaderboardButtonUp.flip(false, true);
        leaderboardButtonDown.flip(false, true);
		
		instructionsButtonUp = new TextureRegion(texture, 7, 414, 188, 50);
        instructionsButtonDown = new TextureRegion(texture, 199, 414, 188, 50);

        instructionsButtonUp.flip(false, true);
        instructionsButtonDown.flip(false, true);
		
		controlsButtonUp = new TextureRegion(texture, 7, 467, 188, 50);
        controlsButtonDown = new TextureRegion(texture, 199, 467, 188, 50);

        controlsButtonUp.flip(false, true);
        controlsButtonDown.flip(false, true);
		
		resumeButtonUp = new TextureRegion(texture, 7, 520, 188, 50);
        resumeButtonDown = new TextureRegion(texture, 199, 520, 188, 50);

        resumeButtonUp.flip(false, true);
        resumeButtonDown.flip(false, true);
		
		retryButtonUp = new TextureRegion(texture, 7, 574, 188, 50);
        retryButtonDown = new TextureRegion(texture, 199, 574, 188, 50);

        retryButtonUp.flip(false, true);
        retryButtonDown.flip(false, true);
		
		quitButtonUp = new TextureRegion(texture, 7, 627, 188, 50);
        quitButtonDown = new TextureRegion(texture, 199, 627, 188, 50);

        quitButtonUp.flip(false, true);
        quitButtonDown.flip(false, true);
		
		// The sound and music buttons are narrower, 81 by 50, with the pressed state 83 pixels to
		// the right of the up state.
		sfxButtonUp = new TextureRegion(texture, 387, 362, 81, 50);
        sfxButtonDown = new TextureRegion(texture, 470, 362, 81, 50);
		
		sfxButtonUp.flip(false, true);
        sfxButtonDown.flip(false, true);
		
		musicButtonUp = new TextureRegion(texture, 387, 308, 81, 50);
        musicButtonDown = new TextureRegion(texture, 470, 308, 81, 50);
		
		musicButtonUp.flip(false, true);
        musicButtonDown.flip(false, true);
		
		// either the music or sound effects are on or off
		musicOrSFXonGreen = new TextureRegion(texture, 492, 253, 10, 40);
		musicOrSFXoffRed = new TextureRegion(texture, 502, 253, 10, 40);
		
		musicOrSFXonGreen.flip(false, true);
        musicOrSFXoffRed.flip(false, true);
		
		pauseButtonUp = new TextureRegion(texture, 386, 199, 52, 54);
        pauseButtonDown = new TextureRegion(texture, 440, 199, 52, 54);

        pauseButtonUp.flip(false, true);
        pauseButtonDown.flip(false, true);
		
		closeButtonUp = new TextureRegion(texture, 388, 253, 52, 54);
        closeButtonDown = new TextureRegion(texture, 441, 253, 52, 54);

        closeButtonUp.flip(false, true);
        closeButtonDown.flip(false, true);
		
        // Menu background and instruction images come from the far right of the atlas;
        // menuBackground spans x 3714 to 4092.
        menuBackground = new TextureRegion(texture, 3714, 0, 378, 622);
        menuBackground.flip(false, true);
		
		popUpBackground = new TextureRegion(texture, 1184, 255, 473, 313);
		popUpBackground.flip(false, true);
		
		instructionsImage1 = new TextureRegion(texture, 2827, 244, 377, 294);
		instructionsImage1.flip(false, true);
		
		instructionsImage2 = new TextureRegion(texture, 3207, 244, 377, 294);
		instructionsImage2.flip(false, true);
        
		ready = new TextureRegion(texture, 734, 263, 158, 28);
        ready.flip(false, true);

        gameOver = new TextureRegion(texture, 734, 299, 230, 28);
        gameOver.flip(false, true);
		
		bg = new TextureRegion(texture, 0, 731, 751, 1000);
        bg.flip(false, true);

        grass = new TextureRegion(texture, 771, 733, 316, 969);
        grass.flip(false, true);
		
        // Player1Dead is 165 by 80, wider and shorter than the 75 by 99 live frame, so drawing
        // code cannot reuse the live frame's size for it.
        Player1a = new TextureRegion(texture, 22, 1759, 75, 99);
        Player1a.flip(false, true);

        Player1Dead = new TextureRegion(texture, 559, 1776, 165, 80);
        Player1Dead.flip(false, true);

        // A single-frame animation played NORMAL shows Player1a at any state time, so the 0.2 s
        // duration has no visible effect.
        playerAnimation = new Animation(0.2f, Player1a);
        playerAnimation.setPlayMode(Animation.NORMAL);

        Enemy1a = new TextureRegion(texture, 26, 1948, 75, 99);
        Enemy1a.flip(false, true);

        // All eight enemy animations wrap the same single Enemy1a frame, so they draw identically.
        enemy1Animation = new Animation(0.15f, Enemy1a);
        enemy1Animation.setPlayMode(Animation.NORMAL);

        enemy2Animation = new Animation(0.15f, Enemy1a);
        enemy2Animation.setPlayMode(Animation.NORMAL);

        enemy4Animation = new Animation(0.15f, Enemy1a);
        enemy4Animation.setPlayMode(Animation.NORMAL);

        enemy5Animation = new Animation(0.15f, Enemy1a);
        enemy5Animation.setPlayMode(Animation.NORMAL);

        enemy7Animation = new Animation(0.15f, Enemy1a);
        enemy7Animation.setPlayMode(Animation.NORMAL);

        enemy8Animation = new Animation(0.15f, Enemy1a);
        enemy8Animation.setPlayMode(Animation.NORMAL);

        enemy10Animation = new Animation(0.15f, Enemy1a);
        enemy10Animation.setPlayMode(Animation.NORMAL);

        enemy11Animation = new Animation(0.15f, Enemy1a);
        enemy11Animation.setPlayMode(Animation.NORMAL);
		
		Guppy1a = new TextureRegion(texture, 1022, 1775, 152, 100);
        Guppy1a.flip(false, true);

        Guppy1b = new TextureRegion(texture, 1171, 1775, 158, 100);
        Guppy1b.flip(false, true);

        Guppy1c = new TextureRegion(texture, 1331, 1775, 158, 100);
        Guppy1c.flip(false, true);
		
		Guppy1d = new TextureRegion(texture, 1502, 1775, 158, 100);
        Guppy1d.flip(false, true);
		
		Guppy1e = new TextureRegion(texture, 1680, 1775, 158, 100);
        Guppy1e.flip(false, true);

        Guppy1f = new TextureRegion(texture, 1852, 1775, 158, 100);
        Guppy1f.flip(false, true);

        // Six frames at 0.1 s each give a 0.6 s cycle, and LOOP wraps it, so at state time 0.65
        // the frame index is 6 mod 6 and Guppy1a shows again.
        guppy1Animation = new Animation(0.1f, Guppy1a, Guppy1b, Guppy1c, Guppy1d, Guppy1e, Guppy1f);
        guppy1Animation.setPlayMode(Animation.LOOP);
		
		// Uses the same rectangles as the first guppy set but flips both axes, giving a copy
		// mirrored horizontally that keeps the vertical flip every other region has.
		Guppy2a = new TextureRegion(texture, 1022, 1775, 152, 100);
        Guppy2a.flip(true, true);

        Guppy2b = new TextureRegion(texture, 1171, 1775, 158, 100);
        Guppy2b.flip(true, true);

        Guppy2c = new TextureRegion(texture, 1331, 1775, 158, 100);
        Guppy2c.flip(true, true);
		
		Guppy2d = new TextureRegion(texture, 1502, 1775, 158, 100);
        Guppy2d.flip(true, true);
		
		Guppy2e = new TextureRegion(texture, 1680, 1775, 158, 100);
        Guppy2e.flip(true, true);

        Guppy2f = new TextureRegion(texture, 1852, 1775, 158, 100);
        Guppy2f.flip(true, true);

        guppy2Animation = new Animation(0.1f, Guppy2a, Guppy2b, Guppy2c, Guppy2d, Guppy2e, Guppy2f);
        guppy2Animation.setPlayMode(Animation.LOOP);
		
        // skullUp keeps the atlas orientation without a flip; skullDown is copied from it first,
        // so flipping the copy leaves skullUp as it was.
        skullUp = new TextureRegion(texture, 1941, 0, 91, 56);
        // Flip for downward-facing skull (i.e. upside down).
        skullDown = new TextureRegion(skullUp);
        skullDown.flip(false, true);

        bar = new TextureRegion(texture, 1941, 40, 91, 12);
        bar.flip(false, true);

        dead = Gdx.audio.newSound(Gdx.files.internal("data/dead.wav"));
        steer = Gdx.audio.newSound(Gdx.files.internal("data/Beep.wav"));

        whiteFont = new BitmapFont(Gdx.files.internal("data/whitetext.fnt"));
        // Scales of .17 and .25 shrink the source glyphs, and the minus sign on y turns the text
        // upside down to match the flipped regions.
        whiteFont.setScale(.17f, -.17f);

        font = new BitmapFont(Gdx.files.internal("data/text.fnt"));
        font.setScale(.25f, -.25f);

        shadow = new BitmapFont(Gdx.files.internal("data/shadow.fnt"));
        shadow.setScale(.25f, -.25f);

        // Defaults of 0 are written only when a key is absent, so an existing high score survives
        // a relaunch; these puts stay in memory until a flush, which setHighScore and the int
        // hasSignedIn setter perform.
        prefs = Gdx.app.getPreferences("FishHD");
        if (!prefs.contains("highScore")) {
            prefs.putInteger("highScore", 0);
        }
        
		if (!prefs.contains("HasSignedIn")) {
            prefs.putInteger("HasSignedIn", 0);
        }
    }

    /**
     * Overwrites without comparing and flushes at once, so callers check getHighScore first, as
     * GameWorld does before calling this.
     */
    public static void setHighScore(int val) {
        prefs.putInteger("highScore", val);
        prefs.flush();
    }

    /**
     * Returns the stored sign-in flag; the setter with the same name below writes and flushes it.
     */
    public static int hasSignedIn() {
        return prefs.getInteger("HasSignedIn");
    }

	public static void hasSignedIn(int val) {
        prefs.putInteger("HasSignedIn", val);
        prefs.flush();
    }
	
    /**
     * The key exists once load has run, which puts a default of 0 when it is missing.
     */
    public static int getHighScore() {
        return prefs.getInteger("highScore");
    }

    public static boolean playMusic() {
		return playMusic;
	}

    //Turn music on or off
    public static void setMusicOnOrOff() {
		// The first branch sets the local toggle when it turns music off, so the second branch is
		// skipped and the value flips exactly once: true becomes false, and false becomes true.
		boolean toggle = false;
		if (playMusic==true && toggle == false) {
			playMusic = false;
			toggle = true;
		}
		if (playMusic==false && toggle == false) {
			playMusic = true;
		}
	}
	
	public static boolean playSFX() {
		return playSFX;
	}

    //Turn sound effects on or off
    public static void setSFXOnOrOff() {
		// Uses the same one-flip pattern as setMusicOnOrOff, applied to the sound-effect flag.
		boolean toggle = false;
		if (playSFX==true && toggle == false) {
			playSFX = false;
			toggle = true;
		}
		if (playSFX==false && toggle == false) {
			playSFX = true;
		}
	}
	
    /**
     * Texture regions and animations all point into texture or logoTexture and cannot be drawn
     * once these are disposed, so this belongs only at shutdown, after load.
     */
    public static void dispose() {
        texture.dispose();
        logoTexture.dispose();
        dead.dispose();
        steer.dispose();
		music.dispose();
		font.dispose();
		shadow.dispose();
		whiteFont.dispose();
    }
}
