package app.menus;

import c.a.a.x.a.j.k;
import c.a.a.x.a.k.a_2;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import ze.gamegdx.Debug;

import app.GameApp;
import app.board.BoardManager;
import app.board.screen.GameBoard;
import app.board.screen.GameScreen;
import app.board.screen.Piece;
import app.core.Assets;
import app.core.PressTrackingListener;
import app.core.Prefs;
import app.core.widgets.ActionFactory;
import app.core.widgets.BasePanel;
import app.core.widgets.UiFactory;
import app.engine.Display;
import app.engine.SoundPlayer;
import game.board.Board;
import game.board.Cell;

/**
 * Game-over panel that shows the score and best score, submits the score, and offers replay, rate
 * and leaderboard buttons.
 */
public class GameOverStage extends BasePanel
{
    public static GameOverStage instance;

    public c.a.a.x.a.k.h scoreLabel;
    public c.a.a.x.a.k.h bestLabel;
    public a_2 playButton;

    public GameOverStage(Group root)
    {
        super(root);
        GameOverStage.instance = this;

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

        c.a.a.x.a.e_2 panelGroup = new c.a.a.x.a.e_2();
        h1(panelGroup);

        c.a.a.x.a.k.e_2 panel = new c.a.a.x.a.k.e_2(Piece.assets.h("panel"));
        panelGroup.h1(panel);
        panelGroup.W0(panel.s0(), panel.i0());
        panelGroup.S0(0, Display.height() / 2 - 230, Align.center);

        // Game over title
        c.a.a.x.a.k.e_2 key = new c.a.a.x.a.k.e_2(Piece.assets.h("gameover_text"));
        panelGroup.h1(key);
        key.S0(panel.u0(Align.center), panel.w0(Align.center) + 10, Align.center);

        // Score
        c.a.a.x.a.k.h t1 = UiFactory.createLabel("SCORE", Assets.goldFont);
        h1(t1);
        t1.P0(Align.center);
        t1.S0(0, panelGroup.v0() - 60, Align.center);

        // Submitted when the panel is constructed, so BoardManager.instance.score must already be
        // final here.
        GameApp.platform().submitScore("LEADERBOARD_ID", BoardManager.instance.score);

        // High Score
        c.a.a.x.a.k.h t2 = UiFactory.createLabel("BEST", Assets.goldFont);
        h1(t2);
        t2.P0(Align.center);
        t2.S0(0, t1.v0() - 130, Align.center);

        h1(scoreLabel = UiFactory.createLabel("0", Assets.normalFont));
        scoreLabel.n1(1.4f, 1.4f);
        scoreLabel.S0(0, t1.v0() - 50, Align.center);
        scoreLabel.P0(Align.center);


        h1(bestLabel = UiFactory.createLabel("0", Assets.normalFont));
        // Must follow the assignment above, since updateBestScore writes into bestLabel.
        updateBestScore();

        bestLabel.n1(1.4f, 1.4f);
        bestLabel.S0(0, t2.v0() - 50, Align.center);
        bestLabel.P0(Align.center);

        // Show trophy
        c.a.a.x.a.k.e_2 trophy = new c.a.a.x.a.k.e_2(Piece.assets.h("trophy_icon"));
        h1(trophy);
        trophy.V(Actions.forever(Actions.sequence(Actions.rotateTo(-10, 0.3f), Actions.rotateTo(10, 0.3f))));
        trophy.P0(Align.center);
        // Placed relative to bestLabel with an offset of -117, so it must follow bestLabel's
        // positioning.
        trophy.S0(bestLabel.u0(Align.center) - 117, bestLabel.w0(Align.center), Align.center);

        // Shared by the play button reveal and the applause: 2 s after a game with a positive
        // score, 0.3 s otherwise.
        float delay = BoardManager.instance.score > 0 ? 2f : 0.3f;

        // Play button //
        h1(playButton = UiFactory.createButton(Piece.assets.h("btn_play")));
        playButton.S0(0, bestLabel.v0() - 130, Align.center);
        playButton.P0(Align.center);

        playButton.I(1f, 1f, 1f, 0f);
        playButton.V(Actions.sequence(Actions.scaleTo(0f, 0f, 0.001f), Actions.delay(delay,
                Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.15f), Actions.fadeIn(0.15f)))));

        // This uses the libGDX Timer rather than an action on this panel, so it fires after delay
        // even if the panel is gone by then.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                SoundPlayer.play("applause.mp3");
            }
        }, delay);

        playButton.X(new PressTrackingListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);

                // Avoid sequential clicks
                SoundPlayer.play("click.mp3");
                playButton.Y0(Touchable.disabled);

                GameApp.instance.setScreen(GameApp.replayScreen());

                // Restart the game
                GameScreen.instance.showStartBanner();
                GameScreen.instance.lockInput();
                GameScreen.instance.timerRunning = true;

                // Assumes Board.instance.cells is at least 9 by 9. Null cells are skipped, but any
                // non-null cell must hold a piece.
                for (int row = 0; row < 9; row++)
                {
                    for (int col = 0; col < 9; col++)
                    {
                        Cell cell = Board.instance.cells[row][col];
                        if (cell != null)
                        {
                            cell.piece.V(Actions.sequence(Actions.fadeOut(0f), Actions.fadeIn(0.5f)));
                        }
                    }
                }

                // The platform hears about the replay only after the restart steps above.
                GameApp.platform().onReplay();
            }
        });

        // Rate us button
        c.a.a.x.a.e_2 rateGroup = new c.a.a.x.a.e_2();
        h1(rateGroup);

        a_2 rateBtn = UiFactory.createButton(Piece.assets.h("btn_social"));
        rateGroup.W0(rateBtn.s0(), rateBtn.i0());
        rateGroup.h1(rateBtn);
        rateGroup.S0(-100, playButton.v0() - 65, Align.center);
        rateBtn.V0(0.95f, 0.95f);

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
        leaderboardGroup.S0(100, playButton.v0() - 65, Align.center);
        leaderboardBtn.V0(0.95f, 0.95f);

        leaderboardGroup.X(new PressTrackingListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);

                // Cleared whenever the leaderboard is opened from this panel.
                GameBoard.instance.newBestCount = 0;

                SoundPlayer.play("click.mp3");
                Debug.log("BUTTON LEADERBOARD");
                GameApp.platform().showLeaderboard();
            }
        });

        c.a.a.x.a.k.e_2 leaderboardIcon = new c.a.a.x.a.k.e_2(Piece.assets.h("leaderboard_icon"));
        leaderboardIcon.S0(leaderboardBtn.u0(Align.center), leaderboardBtn.w0(Align.center) + 7, Align.center);
        leaderboardGroup.h1(leaderboardIcon);
    }

    /**
     * Counts the label's text from fromScore to toScore over duration seconds, either up or down.
     */
    public static void animateScore(final c.a.a.x.a.k.h label, final long fromScore, final long toScore, final float duration)
    {
        label.Z();
        label.V(new Action()
        {
            public float time_left = duration;
            public float score = fromScore;

            @Override
            public boolean act(float delta)
            {
                // Ends once the duration has elapsed or the running value lands exactly on
                // toScore, and the label always finishes on toScore. With a duration of 0 or less
                // this branch runs on the first frame, so the division below never sees zero.
                if ((time_left <= 0f) || (score == toScore))
                {
                    label.Z();
                    score = toScore;
                    label.p1((int) toScore + "");
                    return true;
                }

                // Equals toScore - fromScore in both branches; for example, 500 to 200 gives -300.
                long diff = fromScore > toScore ? -(fromScore - toScore) : toScore - fromScore;
                // Linear step: 0 to 100 over 2 s moves 50 per second, about 0.8 on a 0.016 s
                // frame.
                score += (((float) diff) / duration) * delta;

                // The cast drops the fraction for display only; the running float keeps it.
                label.p1((int) score + "");
                time_left -= delta;
                return false;
            }
        });
    }


    @Override
    public void setHideAction(k action)
    {
        // The argument is ignored; this panel always hides with ActionFactory.pulse().
        super.setHideAction(ActionFactory.pulse());
    }


    @Override
    public void setShowAction(k action)
    {
        // The argument is ignored; showing always uses ActionFactory.fadeOutIn().
        super.setShowAction(ActionFactory.fadeOutIn());
    }


    public void updateBestScore()
    {
        // Reads BESTSCORE1 from Prefs and shows 0 when nothing is stored.
        bestLabel.p1(Prefs.getInt("BESTSCORE1", 0) + "");
    }
}
