/*
 * Screen that builds the same game systems as the in-game screen, hides the board screen, and then
 * builds MainMenuStage on the ui layer. On show it starts the platform once, guarded by its own
 * static flag, and reports the "menu" screen name. pause and resume do nothing.
 */
package app.screens;

import app.GameApp;
import app.board.BoardManager;
import app.board.screen.GameScreen;
import app.core.Assets;
import app.engine.BaseScreen;
import app.engine.Display;
import app.engine.Layer;
import app.menus.MainMenuStage;
import app.particles.ParticleEffects;

public class MenuScreen extends BaseScreen
{
    public static boolean initialized = false;

    @Override
    public void initialize()
    {
        // initialize all game systems
        new Assets();
        new ParticleEffects();
        new GameScreen(Display.getLayer(Layer.sprite));
        // The board screen stays hidden until the menu's play button makes it visible.
        GameScreen.instance.setVisible(false);
        // The menu is built after this, so GameScreen.instance already exists when its play
        // listener uses it.
        new BoardManager();

        // initialize ui layer
        new MainMenuStage(Display.getLayer(Layer.ui));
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

        GameApp.platform().setScreenName("menu");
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
