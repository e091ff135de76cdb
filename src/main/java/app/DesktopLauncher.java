/*
 * Starts the desktop build: a portrait window of 360 by 698 titled Lines, capped at 60 foreground
 * frames per second, running GameApp with a LoggingPlatform.
 */
package app;

import app.core.LoggingPlatform;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/** Opens the game in a portrait desktop window. */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Lines");
        config.setWindowedMode(360, 698);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new GameApp(new LoggingPlatform()), config);
    }
}
