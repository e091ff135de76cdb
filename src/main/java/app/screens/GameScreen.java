/*
 * Screen that builds the game systems in initialize (assets, particle effects, the board screen on
 * the sprite layer and BoardManager), with no menu. On show it starts the platform once, guarded
 * by its own static flag, and reports the "inGame" screen name. pause and resume do nothing.
 */
package app.screens;

import app.GameApp;
import app.board.BoardManager;
import app.core.Assets;
import app.engine.BaseScreen;
import app.engine.Display;
import app.engine.Layer;
import app.particles.ParticleEffects;

public class GameScreen extends BaseScreen
{
    /**
     * Each screen class has its own flag, so this screen and MenuScreen each call the platform's
     * start once.
     */
    public static boolean initialized = false;

    @Override
    public void initialize()
    {
        // initialize all game systems
        new Assets();
        new ParticleEffects();
        // Fully qualified because this class is also named GameScreen.
        new app.board.screen.GameScreen(Display.getLayer(Layer.sprite));
        new BoardManager();
    }


    @Override
    public void onShow()
    {
        super.onShow();

        if (!initialized)
        {
            initialized = true;
            GameApp.platform().start();
        }

        GameApp.platform().setScreenName("inGame");
    }


    @Override
    public void pause()
    {
    }


    @Override
    public void resume()
    {
    }
}
