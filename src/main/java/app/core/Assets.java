/*
 * Loads the shared fonts and sounds and opens save data once, keeping the first instance in the
 * static field. The fonts are static, so other code reads Assets.goldFont directly.
 */
package app.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import app.engine.base.FontLoader;
import app.engine.base.SoundManager;
import app.particles.AudioSettings;

public class Assets {
    public Preferences saveData = null;
    public static Assets instance = null;
    public static BitmapFont normalFont, goldFont;
    public boolean soundOn;

    public Assets() {
        // A second construction returns here, leaving that object's saveData null and soundOn
        // false while the first instance keeps everything loaded.
        if(instance !=null)return;
        instance = this;
        loadFonts();
        saveData = Gdx.app.getPreferences("Save");
        // soundOn is read from the "gameData" store behind Prefs, not from saveData's "Save"
        // store.
        soundOn = Prefs.getBoolean("SOUNDON",true);
        loadSounds();
    }

    public final void loadFonts() {
        normalFont = FontLoader.load("newfont.fnt");

        goldFont = FontLoader.load("font_gold.fnt");

    }

    public final void loadSounds() {
        // The mute flags come from AudioSettings, not from soundOn.
        SoundManager.setSoundMuted(!AudioSettings.sound);
        SoundManager.setMusicMuted(!AudioSettings.music);
        SoundManager.loadMusic("bgmusic2.mp3");
        SoundManager.loadSound("applause.mp3");
        SoundManager.loadSound("click.mp3");
        SoundManager.loadSound("blockmove.mp3");
        SoundManager.loadSound("fantastic.mp3");
        SoundManager.loadSound("gameover.mp3");
        SoundManager.loadSound("good.mp3");
        SoundManager.loadSound("goodjob.mp3");
        SoundManager.loadSound("great.mp3");
        SoundManager.loadSound("lovely.mp3");
        SoundManager.loadSound("move.mp3");
        SoundManager.loadSound("nice.mp3");
        SoundManager.loadSound("perfect.mp3");
        SoundManager.loadSound("pop.mp3");
        SoundManager.loadSound("pop_2.mp3");
        SoundManager.loadSound("pop_3.mp3");
        SoundManager.loadSound("pop_4.mp3");
        SoundManager.loadSound("put.mp3");
        SoundManager.loadSound("score.mp3");
        SoundManager.loadSound("win.mp3");
        SoundManager.loadSound("highscore.mp3");
        SoundManager.finishLoading();
    }
}
