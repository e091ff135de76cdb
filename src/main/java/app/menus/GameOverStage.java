/*
 * Builds the game-over panel: a full-screen backdrop, a titled panel, score and best-score labels,
 * a rocking trophy, a delayed play button, and rate and leaderboard buttons. Most elements take
 * their y from the element above, so the layout flows top to bottom from the panel group. Building
 * the panel stores it in the static instance and submits the current BoardManager score to the
 * platform. The play button switches to the replay screen, restarts the GameScreen banner, input
 * lock and timer, and fades the board pieces back in. animateScore counts a label from one value
 * to another, and updateBestScore reloads the best value from preferences.
 */
package app.menus;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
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

public class GameOverStage extends BasePanel
{
    /**
     * Set by the constructor, so the most recently built panel replaces any earlier one.
     */
    public static GameOverStage instance;

    /**
     * Starts as "0"; the constructor never writes the score into it, so callers set it, for
     * example through animateScore.
     */
    public Label scoreLabel;
    public Label bestLabel;
    /**
     * Kept as a field so the click listener can disable it after the first press.
     */
    public Button playButton;

    public GameOverStage(Group root)
    {
        super(root);
        GameOverStage.instance = this;

        // Background
        Image backdrop_board = new Image(Piece.assets.findRegion("backgroundmenu"));
        addActor(backdrop_board);
        backdrop_board.setSize(Display.width(), Display.height());
        // Align.center puts the image's center at (0, 0), so the layout assumes a parent whose
        // origin is the screen center; every element below also uses x = 0 to center horizontally.
        backdrop_board.setPosition(0, 0, Align.center);
        backdrop_board.setOrigin(Align.center);

        Image backdrop_fx = new Image(Piece.assets.findRegion("fullscreen_effect"));
        addActor(backdrop_fx);
        backdrop_fx.setSize(Display.width(), Display.height());
        backdrop_fx.setPosition(0, 0, Align.center);
        backdrop_fx.setOrigin(Align.center);

        Group panelGroup = new Group();
        addActor(panelGroup);

        Image panel = new Image(Piece.assets.findRegion("panel"));
        panelGroup.addActor(panel);
        panelGroup.setSize(panel.getWidth(), panel.getHeight());
        // Puts the panel center 230 units below the top edge; with a height of 1280 the center y
        // is 640 - 230 = 410.
        panelGroup.setPosition(0, Display.height() / 2 - 230, Align.center);

        // Game over title
        Image key = new Image(Piece.assets.findRegion("gameover_text"));
        panelGroup.addActor(key);
        // Centered on the panel image and 10 units above its middle, in panelGroup's local
        // coordinates.
        key.setPosition(panel.getX(Align.center), panel.getY(Align.center) + 10, Align.center);

        // Score
        Label t1 = UiFactory.createLabel("SCORE", Assets.goldFont);
        addActor(t1);
        t1.setOrigin(Align.center);
        // getY returns the bottom edge, so the 60-unit offset is measured from the panel group's
        // bottom, and moving the panel moves every label chained below it.
        t1.setPosition(0, panelGroup.getY() - 60, Align.center);

        // Runs while the panel is being built, so BoardManager.instance must already hold the
        // final score.
        GameApp.platform().submitScore("LEADERBOARD_ID", BoardManager.instance.score);

        // High Score
        Label t2 = UiFactory.createLabel("BEST", Assets.goldFont);
        addActor(t2);
        t2.setOrigin(Align.center);
        // The BEST heading sits 130 units below the SCORE heading; the two values sit 50 below
        // their headings.
        t2.setPosition(0, t1.getY() - 130, Align.center);

        addActor(scoreLabel = UiFactory.createLabel("0", Assets.normalFont));
        scoreLabel.setFontScale(1.4f, 1.4f);
        scoreLabel.setPosition(0, t1.getY() - 50, Align.center);
        scoreLabel.setOrigin(Align.center);

        addActor(bestLabel = UiFactory.createLabel("0", Assets.normalFont));
        // Filled from preferences here; calling updateBestScore again later refreshes it.
        updateBestScore();

        bestLabel.setFontScale(1.4f, 1.4f);
        bestLabel.setPosition(0, t2.getY() - 50, Align.center);
        bestLabel.setOrigin(Align.center);

        // Show trophy
        Image trophy = new Image(Piece.assets.findRegion("trophy_icon"));
        addActor(trophy);
        // Swings the trophy between -10 and +10 degrees, 0.3 s per swing, forever; the origin set
        // on the next line makes it rotate about its center.
        trophy.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(-10, 0.3f), Actions.rotateTo(10, 0.3f))));
        trophy.setOrigin(Align.center);
        // Placed 117 units left of the best value's center, at the same height.
        trophy.setPosition(bestLabel.getX(Align.center) - 117, bestLabel.getY(Align.center), Align.center);

        // A positive score waits 2 s before the play button and applause appear; a score of 0
        // waits only 0.3 s.
        float delay = BoardManager.instance.score > 0 ? 2f : 0.3f;

        // Play button //
        addActor(playButton = UiFactory.createButton(Piece.assets.findRegion("btn_play")));
        playButton.setPosition(0, bestLabel.getY() - 130, Align.center);
        playButton.setOrigin(Align.center);

        // Alpha 0 keeps the button invisible until fadeIn runs.
        playButton.setColor(1f, 1f, 1f, 0f);
        // Collapses the scale to 0 almost at once, waits `delay`, then grows to 0.8 while fading
        // in over 0.15 s; with a score of 120 the button is fully shown at about 2.15 s.
        playButton.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.001f), Actions.delay(delay,
                Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.15f), Actions.fadeIn(0.15f)))));

        // The libGDX Timer runs apart from this panel's actions, so the applause starts when the
        // button begins to appear, whatever the panel's own animation state.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                SoundPlayer.play("applause.mp3");
            }
        }, delay);

        playButton.addListener(new PressTrackingListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);

                // Avoid sequential clicks
                SoundPlayer.play("click.mp3");
                // With touch disabled, a second tap during the screen change does nothing.
                playButton.setTouchable(Touchable.disabled);

                // The calls below act on the static GameScreen instance that the replay screen
                // shows.
                GameApp.instance.setScreen(GameApp.replayScreen());

                // Restart the game
                GameScreen.instance.showStartBanner();
                GameScreen.instance.lockInput();
                // Restarts the game clock after input is locked for the start banner.
                GameScreen.instance.timerRunning = true;

                // Walks a fixed 9×9 grid of Board.instance.cells and skips null slots; each
                // occupied piece is made transparent at once and then fades back in over 0.5 s.
                for (int row = 0; row < 9; row++)
                {
                    for (int col = 0; col < 9; col++)
                    {
                        Cell cell = Board.instance.cells[row][col];
                        if (cell != null)
                        {
                            cell.piece.addAction(Actions.sequence(Actions.fadeOut(0f), Actions.fadeIn(0.5f)));
                        }
                    }
                }

                // Tells the platform layer about the replay after the local restart steps.
                GameApp.platform().onReplay();
            }
        });

        // Rate us button
        Group rateGroup = new Group();
        addActor(rateGroup);

        Button rateBtn = UiFactory.createButton(Piece.assets.findRegion("btn_social"));
        rateGroup.setSize(rateBtn.getWidth(), rateBtn.getHeight());
        rateGroup.addActor(rateBtn);
        // Placed 100 units left of center and 65 below the play button; the leaderboard button
        // mirrors it at +100.
        rateGroup.setPosition(-100, playButton.getY() - 65, Align.center);
        rateBtn.setScale(0.95f, 0.95f);

        // The listener is on the group, so taps on the icon overlay count as well as taps on the
        // button.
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
        // Centered on the button and 8 units higher; the group holds both, so they move together.
        rateIcon.setPosition(rateBtn.getX(Align.center), rateBtn.getY(Align.center) + 8, Align.center);
        rateGroup.addActor(rateIcon);

        // Leaderboard button
        Group leaderboardGroup = new Group();
        addActor(leaderboardGroup);

        Button leaderboardBtn = UiFactory.createButton(Piece.assets.findRegion("btn_social"));
        leaderboardGroup.setSize(leaderboardBtn.getWidth(), leaderboardBtn.getHeight());
        leaderboardGroup.addActor(leaderboardBtn);
        leaderboardGroup.setPosition(100, playButton.getY() - 65, Align.center);
        leaderboardBtn.setScale(0.95f, 0.95f);

        leaderboardGroup.addListener(new PressTrackingListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);

                // Clears GameBoard's newBestCount before the leaderboard opens.
                GameBoard.instance.newBestCount = 0;

                SoundPlayer.play("click.mp3");
                Debug.log("BUTTON LEADERBOARD");
                GameApp.platform().showLeaderboard();
            }
        });

        Image leaderboardIcon = new Image(Piece.assets.findRegion("leaderboard_icon"));
        leaderboardIcon.setPosition(leaderboardBtn.getX(Align.center), leaderboardBtn.getY(Align.center) + 7, Align.center);
        leaderboardGroup.addActor(leaderboardIcon);
    }

    /**
     * Replaces any running actions on the label with one that counts from fromScore toward toScore
     * at a fixed rate of (toScore - fromScore) / duration per second. It stops when time_left
     * reaches 0 or the float equals toScore exactly, and then writes toScore. Example: 0 to 300
     * over 1.5 s at 60 fps adds about 200 × 0.0167 ≈ 3.33 per frame, so it ends after about 90
     * frames on the exact "300".
     */
    public static void animateScore(final Label label, final long fromScore, final long toScore, final float duration)
    {
        label.clearActions();
        label.addAction(new Action()
        {
            public float time_left = duration;
            public float score = fromScore;

            @Override
            public boolean act(float delta)
            {
                // If fromScore equals toScore, this branch runs on the first frame; otherwise the
                // float rarely equals toScore exactly, so most runs end when time runs out.
                if ((time_left <= 0f) || (score == toScore))
                {
                    label.clearActions();
                    score = toScore;
                    // The text is cast to int, so values beyond the int range wrap.
                    label.setText((int) toScore + "");
                    return true;
                }

                // Both branches give the signed toScore - fromScore, so counting down uses a
                // negative rate.
                long diff = fromScore > toScore ? -(fromScore - toScore) : toScore - fromScore;
                score += (((float) diff) / duration) * delta;

                label.setText((int) score + "");
                time_left -= delta;
                return false;
            }
        });
    }

    @Override
    public void setHideAction(SequenceAction action)
    {
        // The passed action is ignored; hiding always uses ActionFactory.pulse.
        super.setHideAction(ActionFactory.pulse());
    }

    @Override
    public void setShowAction(SequenceAction action)
    {
        // The passed action is ignored; showing always uses ActionFactory.fadeOutIn.
        super.setShowAction(ActionFactory.fadeOutIn());
    }

    public void updateBestScore()
    {
        // Reads the stored best under "BESTSCORE1", with 0 as the default; this class only reads
        // that key.
        bestLabel.setText(Prefs.getInt("BESTSCORE1", 0) + "");
    }
}
