package app.engine;

import app.engine.base.SoundManager;

/** Plays the loaded sounds by name unless sound is muted. */
public class SoundPlayer {
    public static void play(String name) {
        if (!SoundManager.soundMuted) SoundManager.sound(name).play();
    }

    /** Mutes or unmutes sounds and the music together. */
    public static void setMuted(boolean muted) {
        SoundManager.setSoundMuted(muted);
        SoundManager.setMusicMuted(muted);
    }
}
