/*
 * Queues sounds and one music track in a shared AssetManager, then loads them all at once in
 * finishLoading, which also sets the track looping and applies the music mute. The mute flags can
 * be set before loading; setMusicMuted touches the track only once it exists.
 */
package app.engine.base;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/** Loads the sounds and the background music, and keeps the mute flags. */
public class SoundManager {
    public static final AssetManager manager = new AssetManager();
    public static boolean soundMuted, musicMuted;
    public static String musicName;
    public static Music music;

    public static void setSoundMuted(boolean muted) {
        soundMuted = muted;
    }

    /** The music loops while it is not muted. */
    public static void setMusicMuted(boolean muted) {
        musicMuted = muted;
        if (music == null) return;
        if (muted) music.pause();
        else music.play();
    }

    public static void loadMusic(String name) {
        musicName = name;
        manager.load(name, Music.class);
    }

    public static void loadSound(String name) {
        manager.load(name, Sound.class);
    }

    public static void finishLoading() {
        manager.finishLoading();
        // Needs loadMusic to have run first, since musicName names the track fetched here.
        music = manager.get(musicName, Music.class);
        music.setLooping(true);
        setMusicMuted(musicMuted);
    }

    public static Sound sound(String name) {
        return manager.get(name, Sound.class);
    }
}
