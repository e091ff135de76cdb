/*
 * Exposes sound control as native static methods, so the work runs in platform code outside Java;
 * sounds are named by string.
 */
package ze.core.gdx;

public class NSound {
 
        // sound
    public native static void playSound(String x);
    public native static void playLoopSound(String x); 
    public native static void stopSound(String x); 
    public native static void pauseSound(String x);
    public native static void resumeSound(String x);
    /**
     * The only call here that takes no sound name.
     */
    public native static void stopAllSound();
    public native static void loadSound(String x);
}
