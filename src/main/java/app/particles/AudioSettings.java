/*
 * Keeps the music and sound on/off flags in static fields backed by the "isMusic" and "isSound"
 * preferences, each defaulting to true. The static instance is built when the class is
 * initialized, which loads both flags. Each setter updates the field and the stored value
 * together.
 */
package app.particles;

import app.core.Prefs;

public class AudioSettings
{
    public static boolean music, sound;
    public static AudioSettings instance = new AudioSettings();

    public AudioSettings()
    {

        sound = Prefs.getBoolean("isSound", true);
        music = Prefs.getBoolean("isMusic", true);
    }

    public static void setMusic(boolean value)
    {
        music = value;
        Prefs.putBoolean("isMusic", value);
    }

    public static void setSound(boolean value)
    {
        sound = value;
        Prefs.putBoolean("isSound",  value);
    }
}
