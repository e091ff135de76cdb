/*
 * Builds the title menu: a backdrop, a long-lived break particle effect, a pulsing logo, a bobbing
 * play button, and tutorial, rate and leaderboard buttons that slide or fade in. The whole panel
 * ignores touches for 1.38 s so the intro animations can play out first. Play reveals the hidden
 * GameScreen, starts its banner, input lock and timer, counts a play and dismisses the menu.
 * Tutorial hides the break effect, builds a MenuScreen and a BoardSeeder, and dismisses the menu
 * too. The static instance and the public breakEffect let WinPanelStage show the effect again.
 */
package app.menus;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import ze.gamegdx.Debug;

import app.GameApp;
import app.board.BoardSeeder;
import app.board.screen.GameScreen;
import app.board.screen.MenuScreen;
import app.board.screen.Piece;
import app.core.PressTrackingListener;
import app.core.widgets.ActionFactory;
import app.core.widgets.BasePanel;
import app.core.widgets.UiFactory;
import app.engine.Display;
import app.engine.Layer;
import app.engine.SoundPlayer;
import app.particles.ParticleEffects;

public class MainMenuStage extends BasePanel
{
    /**
     * Static handle; WinPanelStage reads it to reach breakEffect.
     */
    public static MainMenuStage instance;
    /**
     * The group holding the particle effect from ParticleEffects.spawnBreak; play removes it and
     * tutorial hides it.
     */
    public Group breakEffect;

    /**
     * Set to true by the tutorial button; this class never sets it back to false.
     */
    public boolean tutorialOpened = false;

    public MainMenuStage(Group root)
    {
        super(root);
        // Captured so the anonymous listeners and the delayed action can pass this panel to
        // resetAfterWin, resetAfterTutorial and setTouchable.
        MainMenuStage self = this;
        MainMenuStage.instance = this;

        // Background
        Image backdrop_board = new Image(Piece.assets.findRegion("backgroundmenu"));
        addActor(backdrop_board);
        backdrop_board.setSize(Display.width(), Display.height());
        backdrop_board.setPosition(0, 0, Align.center);
        backdrop_board.setOrigin(Align.center);

        Image backdrop_fx = new Image(Piece.assets.findRegion("fullscreen_effect"));
        addActor(backdrop_fx);
        backdrop_fx.setSize(Display.width(), Display.height());
        backdrop_fx.setPosition(0, 0, Align.center);
        backdrop_fx.setOrigin(Align.center);

        // Spawn a break effect
        breakEffect = ParticleEffects.spawnBreak(9, new Vector2(0, Display.height()/2 - 293), 6.3f, this);

        // Logo
        Image logo = new Image(Piece.assets.findRegion("logo"));
        addActor(logo);
        // The logo's center sits 297 units below the top edge, close to the break effect spawned
        // 293 below, which was added earlier and so draws behind it.
        logo.setPosition(0, Display.height()/2 - 297, Align.center);
        logo.setOrigin(Align.center);

        // Pulses the logo to 104 % and back, 0.7 s each way, forever.
        logo.addAction(Actions.sequence(Actions.forever(Actions.sequence(
                Actions.scaleTo(1.04f, 1.04f, 0.7f),
                Actions.scaleTo(1.0f, 1.0f, 0.7f)))));

        Image ball = new Image(Piece.assets.findRegion("marble_start"));
        addActor(ball);
        // The marble sits 10 units right of the logo's right edge and 130 above its bottom edge.
        ball.setPosition(logo.getRight() + 10, logo.getY() + 130, Align.center);
        ball.setOrigin(Align.center);

        ball.setScale(1.01f, 1.01f);

        // Play button
        final Button playBtn = UiFactory.createButton(Piece.assets.findRegion("btn_play"));
        addActor(playBtn);

        // Starts off to the right at x = 500; the first step of the loop slides it to the center
        // over 0.75 s.
        playBtn.setPosition(500, 10, Align.center);
        playBtn.setOrigin(Align.center);
        playBtn.setScale(0.85f, 0.85f);

        // After the slide-in, each loop bobs up to y = 35 and back to 10; every later pass begins
        // with a 0.75 s move to the spot the button already holds, which acts as a pause.
        playBtn.addAction(Actions.forever(Actions.sequence(Actions.moveToAligned(0, 10, Align.center, 0.75f),
                Actions.moveToAligned(0, 35, Align.center, 0.5f),
                Actions.moveToAligned(0, 10, Align.center, 0.5f))));

        playBtn.addListener(new PressTrackingListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);

                // Stops the bobbing loop so the slide-out to x = 400 is not overridden.
                playBtn.clearActions();
                playBtn.addAction(Actions.moveToAligned(400, 10, Align.center, 0.4f));

                SoundPlayer.play("win.mp3");

                // Detaches the effect group from this panel; the field still refers to it.
                breakEffect.remove();

                // Start game
                GameScreen.instance.setVisible(true);
                GameScreen.instance.showStartBanner();
                // Counts each game started from this menu.
                GameApp.playCount++;
                GameScreen.instance.lockInput();
                // Disabled so repeated taps cannot start the game again.
                playBtn.setTouchable(Touchable.disabled);
                GameScreen.instance.timerRunning = true;
                resetAfterWin(self);
            }
        });

        // Tutorial
        Group tutorialGroup = new Group();
        addActor(tutorialGroup);

        Button tutorialBtn = UiFactory.createButton(Piece.assets.findRegion("btn_tutorial"));
        tutorialGroup.setSize(tutorialBtn.getWidth(), tutorialBtn.getHeight());
        tutorialGroup.addActor(tutorialBtn);
        // Starts off-screen left at x = -500 and slides to the center over 0.75 s, 70 units below
        // the play button's build-time y.
        tutorialGroup.setPosition(-500, playBtn.getY() - 70, Align.center);
        tutorialBtn.setScale(0.85f, 0.85f);
        tutorialGroup.addAction(Actions.moveToAligned(0, playBtn.getY() - 70, Align.center, 0.75f));

        tutorialGroup.addListener(new PressTrackingListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);

                SoundPlayer.play("click.mp3");
                // Hidden rather than removed, so it can be shown again later.
                breakEffect.setVisible(false);

                tutorialGroup.setTouchable(Touchable.disabled);
                // Slides the tutorial button out to x = -400 over 0.4 s.
                tutorialGroup.addAction(Actions.moveToAligned(-400, playBtn.getY() - 70, Align.center, 0.4f));

                // Show the tutorial board
                tutorialOpened = true;
                // The new MenuScreen and BoardSeeder are not kept here; building them is what sets
                // up the tutorial board.
                new MenuScreen(Display.getLayer(Layer.sprite));
                new BoardSeeder();
                resetAfterTutorial(self);
            }
        });

        Image handIcon = new Image(Piece.assets.findRegion("tutorial_icon"));
        handIcon.setPosition(tutorialBtn.getX(Align.center), tutorialBtn.getY(Align.center) + 11, Align.center);
        tutorialGroup.addActor(handIcon);

        Group rateGroup = new Group();
        addActor(rateGroup);

        Button rateBtn = UiFactory.createButton(Piece.assets.findRegion("btn_social"));
        rateGroup.setSize(rateBtn.getWidth(), rateBtn.getHeight());
        rateGroup.addActor(rateBtn);
        // Starts 450 units below the tutorial group and invisible; after 0.7 s it fades in over
        // 0.2 s while rising to 100 below the group over 0.3 s.
        rateGroup.setPosition(-100, tutorialGroup.getY() - 450, Align.center);
        rateGroup.setColor(1, 1, 1, 0);
        rateBtn.setScale(0.95f, 0.95f);

        rateGroup.addAction(Actions.delay(0.7f, Actions.parallel(Actions.fadeIn(0.2f),
                Actions.moveToAligned(-100, tutorialGroup.getY() - 100, Align.center, 0.30f))));

        rateGroup.addListener(new PressTrackingListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);

                SoundPlayer.play("click.mp3");
                Debug.log("BUTTON RATE");
                GameApp.platform().rate();
            }
        });

        Image rateIcon = new Image(Piece.assets.findRegion("rate_icon"));
        rateIcon.setPosition(rateBtn.getX(Align.center), rateBtn.getY(Align.center) + 8, Align.center);
        rateGroup.addActor(rateIcon);

        // Leaderboard button
        Group leaderboardGroup = new Group();
        addActor(leaderboardGroup);

        Button leaderboardBtn = UiFactory.createButton(Piece.assets.findRegion("btn_social"));
        leaderboardGroup.setSize(leaderboardBtn.getWidth(), leaderboardBtn.getHeight());
        leaderboardGroup.addActor(leaderboardBtn);
        leaderboardGroup.setColor(1, 1, 1, 0);
        // Placed and animated like the rate button, mirrored at x = 100.
        leaderboardGroup.setPosition(100, tutorialGroup.getY() - 450, Align.center);
        leaderboardBtn.setScale(0.95f, 0.95f);

        // Starts 0.3 s after the rate button and rises faster, over 0.175 s.
        leaderboardGroup.addAction(Actions.delay(1f, Actions.parallel(Actions.fadeIn(0.3f),
                Actions.moveToAligned(100, tutorialGroup.getY() - 100, Align.center, 0.175f))));

        leaderboardGroup.addListener(new PressTrackingListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);

                SoundPlayer.play("click.mp3");
                Debug.log("BUTTON LEADERBOARD");
                GameApp.platform().showLeaderboard();
            }
        });

        Image leaderboardIcon = new Image(Piece.assets.findRegion("leaderboard_icon"));
        leaderboardIcon.setPosition(leaderboardBtn.getX(Align.center), leaderboardBtn.getY(Align.center) + 7, Align.center);
        leaderboardGroup.addActor(leaderboardIcon);

        // Ignore touches until the intro animations have played
        setTouchable(Touchable.disabled);
        // 1.38 s comes after the last intro step ends, the leaderboard's 1 s delay plus its 0.3 s
        // fade.
        this.addAction(Actions.delay(1.38f, new Action()
        {
            @Override
            public boolean act(float delta)
            {
                ((Actor) self).setTouchable(Touchable.enabled);
                // Returning true finishes the action after it enables touch once.
                return true;
            }
        }));
    }

    /**
     * Only dismisses the panel; the play listener calls it.
     */
    public static void resetAfterWin(final MainMenuStage stage)
    {
        stage.dismiss();
    }

    /**
     * Only dismisses the panel; the tutorial listener calls it.
     */
    public static void resetAfterTutorial(final MainMenuStage stage)
    {
        stage.dismiss();
    }

    @Override
    public void setHideAction(SequenceAction action)
    {
        // The passed action is ignored; hiding always uses ActionFactory.halfFade.
        super.setHideAction(ActionFactory.halfFade());
    }
}
