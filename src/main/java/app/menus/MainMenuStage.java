package app.menus;

import c.a.a.v.m;
import c.a.a.x.a.j.k;
import c.a.a.x.a.k.a_2;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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

/**
 * Main menu with an animated logo and break effect, play and tutorial buttons, and rate and
 * leaderboard buttons.
 */
public class MainMenuStage extends BasePanel
{
    public static MainMenuStage instance;
    /**
     * Group holding the "logo" break effect (breakNames[9]). The play and tutorial buttons here
     * and the play button in WinPanelStage all act on it.
     */
    public c.a.a.x.a.e_2 breakEffect;

    public boolean tutorialOpened = false;

    public MainMenuStage(Group root)
    {
        super(root);
        // Inside the anonymous listeners and actions below, this means the anonymous object, so
        // they need this captured reference to reach the stage.
        MainMenuStage self = this;
        MainMenuStage.instance = this;

        // Background
        c.a.a.x.a.k.e_2 backdrop_board = new c.a.a.x.a.k.e_2(Piece.assets.h("backgroundmenu"));
        h1(backdrop_board);
        backdrop_board.W0(Display.width(), Display.height());
        backdrop_board.S0(0, 0, Align.center);
        backdrop_board.P0(Align.center);

        c.a.a.x.a.k.e_2 backdrop_fx = new c.a.a.x.a.k.e_2(Piece.assets.h("fullscreen_effect"));
        h1(backdrop_fx);
        backdrop_fx.W0(Display.width(), Display.height());
        backdrop_fx.S0(0, 0, Align.center);
        backdrop_fx.P0(Align.center);

        // Spawn a break effect
        breakEffect = ParticleEffects.spawnBreak(9, new m(0, Display.height()/2 - 293), 6.3f, this);


        // Logo
        c.a.a.x.a.k.e_2 logo = new c.a.a.x.a.k.e_2(Piece.assets.h("logo"));
        h1(logo);
        logo.S0(0, Display.height()/2 - 297, Align.center);
        logo.P0(Align.center);

        logo.V(Actions.sequence(Actions.forever(Actions.sequence(
                Actions.scaleTo(1.04f, 1.04f, 0.7f),
                Actions.scaleTo(1.0f, 1.0f, 0.7f)))));


        c.a.a.x.a.k.e_2 ball = new c.a.a.x.a.k.e_2(Piece.assets.h("marble_start"));
        h1(ball);
        ball.S0(logo.i1() + 10, logo.v0() + 130, Align.center);
        ball.P0(Align.center);

        ball.V0(1.01f, 1.01f);


        // Play button
        final a_2 playBtn = UiFactory.createButton(Piece.assets.h("btn_play"));
        h1(playBtn);

        playBtn.S0(500, 10, Align.center);
        playBtn.P0(Align.center);
        playBtn.V0(0.85f, 0.85f);

        playBtn.V(Actions.forever(Actions.sequence(Actions.moveToAligned(0, 10, Align.center, 0.75f),
                Actions.moveToAligned(0, 35, Align.center, 0.5f),
                Actions.moveToAligned(0, 10, Align.center, 0.5f))));

        playBtn.X(new PressTrackingListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);

                playBtn.Z();
                playBtn.V(Actions.moveToAligned(400, 10, Align.center, 0.4f));

                SoundPlayer.play("win.mp3");

                breakEffect.I0();




                // Start game
                GameScreen.instance.Z0(true);
                GameScreen.instance.showStartBanner();
                // Counts each game started from this menu.
                GameApp.playCount++;
                GameScreen.instance.lockInput();
                // Touch is switched off so further presses can't rerun this start sequence.
                playBtn.Y0(Touchable.disabled);
                GameScreen.instance.timerRunning = true;
                // The menu is hidden only after the game state above is set up.
                resetAfterWin(self);
            }
        });


        // Tutorial
        c.a.a.x.a.e_2 tutorialGroup = new c.a.a.x.a.e_2();
        h1(tutorialGroup);

        a_2 tutorialBtn = UiFactory.createButton(Piece.assets.h("btn_tutorial"));
        tutorialGroup.W0(tutorialBtn.s0(), tutorialBtn.i0());
        tutorialGroup.h1(tutorialBtn);
        // Both the start position and the animated target are taken from playBtn's placement, so
        // moving playBtn moves this group too.
        tutorialGroup.S0(-500, playBtn.v0() - 70, Align.center);
        tutorialBtn.V0(0.85f, 0.85f);
        tutorialGroup.V(Actions.moveToAligned(0, playBtn.v0() - 70, Align.center, 0.75f));

        tutorialGroup.X(new PressTrackingListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);

                SoundPlayer.play("click.mp3");
                breakEffect.Z0(false);

                // Switched off before the tutorial board is built, so a second press can't create
                // another MenuScreen and BoardSeeder.
                tutorialGroup.Y0(Touchable.disabled);
                tutorialGroup.V(Actions.moveToAligned(-400, playBtn.v0() - 70, Align.center, 0.4f));

                // Show the tutorial board
                tutorialOpened = true;
                // This is app.board.screen.MenuScreen from the imports, not
                // app.screens.MenuScreen.
                new MenuScreen(Display.getLayer(Layer.sprite));
                new BoardSeeder();
                resetAfterTutorial(self);
            }
        });

        c.a.a.x.a.k.e_2 handIcon = new c.a.a.x.a.k.e_2(Piece.assets.h("tutorial_icon"));
        handIcon.S0(tutorialBtn.u0(Align.center), tutorialBtn.w0(Align.center) + 11, Align.center);
        tutorialGroup.h1(handIcon);



        c.a.a.x.a.e_2 rateGroup = new c.a.a.x.a.e_2();
        h1(rateGroup);

        a_2 rateBtn = UiFactory.createButton(Piece.assets.h("btn_social"));
        rateGroup.W0(rateBtn.s0(), rateBtn.i0());
        rateGroup.h1(rateBtn);
        // The start and target positions are both measured from tutorialGroup, so it must be
        // placed before these lines.
        rateGroup.S0(-100, tutorialGroup.v0() - 450, Align.center);
        rateGroup.I(1, 1, 1, 0);
        rateBtn.V0(0.95f, 0.95f);

        rateGroup.V(Actions.delay(0.7f, Actions.parallel(Actions.fadeIn(0.2f),
                Actions.moveToAligned(-100, tutorialGroup.v0() - 100, Align.center, 0.30f))));

        rateGroup.X(new PressTrackingListener()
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

        c.a.a.x.a.k.e_2 rateIcon = new c.a.a.x.a.k.e_2(Piece.assets.h("rate_icon"));
        rateIcon.S0(rateBtn.u0(Align.center), rateBtn.w0(Align.center) + 8, Align.center);
        rateGroup.h1(rateIcon);


        // Leaderboard button
        c.a.a.x.a.e_2 leaderboardGroup = new c.a.a.x.a.e_2();
        h1(leaderboardGroup);

        a_2 leaderboardBtn = UiFactory.createButton(Piece.assets.h("btn_social"));
        leaderboardGroup.W0(leaderboardBtn.s0(), leaderboardBtn.i0());
        leaderboardGroup.h1(leaderboardBtn);
        leaderboardGroup.I(1, 1, 1, 0);
        leaderboardGroup.S0(100, tutorialGroup.v0() - 450, Align.center);
        leaderboardBtn.V0(0.95f, 0.95f);

        leaderboardGroup.V(Actions.delay(1f, Actions.parallel(Actions.fadeIn(0.3f),
                Actions.moveToAligned(100, tutorialGroup.v0() - 100, Align.center, 0.175f))));

        leaderboardGroup.X(new PressTrackingListener()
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

        c.a.a.x.a.k.e_2 leaderboardIcon = new c.a.a.x.a.k.e_2(Piece.assets.h("leaderboard_icon"));
        leaderboardIcon.S0(leaderboardBtn.u0(Align.center), leaderboardBtn.w0(Align.center) + 7, Align.center);
        leaderboardGroup.h1(leaderboardIcon);

        // Ignore touches until the intro animations have played
        Y0(Touchable.disabled);
        // Keep this at least as long as the intro timings above, or buttons become pressable
        // mid-animation.
        this.V(Actions.delay(1.38f, new Action()
        {
            @Override
            public boolean act(float delta)
            {
                ((Actor) self).setTouchable(Touchable.enabled);
                // Returning true ends the action after one run.
                return true;
            }
        }));
    }

    /**
     * Only hides the stage; resetAfterTutorial does the same.
     */
    public static void resetAfterWin(final MainMenuStage stage)
    {
        stage.dismiss();
    }

    public static void resetAfterTutorial(final MainMenuStage stage)
    {
        stage.dismiss();
    }


    @Override
    public void setHideAction(k action)
    {
        // The argument is ignored; hiding always uses ActionFactory.halfFade().
        super.setHideAction(ActionFactory.halfFade());
    }
}
