/*
 * Checks that starting lands on the menu screen with the platform flushed, started and told the
 * screen name, that the menu shows four buttons, and that tapping the third calls the platform's
 * rate.
 */
package app;

import static app.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Array;

import app.core.Platform;
import app.menus.MainMenuStage;
import app.screens.MenuScreen;

class MenuTest {
    @Test
    void startReachesTheMainMenuAndRateReachesThePlatform() {
        GameApp game = start();
        assertInstanceOf(MenuScreen.class, game.getScreen());
        Platform platform = platform();
        verify(platform).flush();
        verify(platform).start();
        verify(platform).setScreenName("menu");

        MainMenuStage menu = MainMenuStage.instance;
        Array<Actor> buttons = new Array<>();
        for (Actor a : menu.content.getChildren()) {
            // Counts both bare buttons and groups whose first child is a button.
            if (a instanceof Button || a instanceof Group && ((Group) a).getChildren().first() instanceof Button) buttons.add(a);
        }
        assertEquals(4, buttons.size, "play, tutorial, rate and leaderboard");

        // Gives the menu time to open before the tap.
        waitSeconds(1.5f);
        tap(buttons.get(2));
        verify(platform).rate();
    }
}
