/*
 * Builds the in-game HUD stage and runs its pause flow and play clock. The constructor lays out a
 * score and best panel with a pause button, a next-ball panel and a timer, all positioned from the
 * board's centre, and adds a separate pause menu with sound, home, replay and play buttons to the
 * UI layer. The handlers share state by switching touchability on the pause panel and the board's
 * two layers, and by toggling `timerRunning`. While that flag is set, `act` turns the accumulated
 * time into the hh:mm:ss label.
 */
package app.board.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import app.GameApp;
import app.core.Assets;
import app.core.Prefs;
import app.core.PressTrackingListener;
import app.core.widgets.ShadeFactory;
import app.core.widgets.UiFactory;
import app.engine.BaseStage;
import app.engine.Display;
import app.engine.Layer;
import app.engine.SoundPlayer;
import app.particles.AudioSettings;
import game.board.Board;
import game.board.Cell;

public class GameScreen extends BaseStage {

	/**
	 * Set by the constructor before anything else, so the button handlers and other code can reach
	 * the current screen statically.
	 */
	public static GameScreen instance;
	/**
	 * Starts false, so the clock stays at 00:00:00 until a replay or a resume from the pause menu
	 * sets it; pausing and the home button clear it.
	 */
	public boolean timerRunning = false;
	public Group scorePanel;
	public Label scoreLabel;
	public Label bestScoreLabel;

	public Group pausePanel;
	public Group pauseMenu;

	public Group nextBallPanel;
	public Group soundOnGroup;
	public Group soundOffGroup;
	public Group homeGroup;
	public Group replayGroup;
	public Group playGroup;

	public Label timerLabel;

	public Button socialButton;
	public Button soundOffButton;
	public Image nextBallBox;

	/**
	 * `hours`, `minutes` and `seconds` are recomputed from `elapsedSeconds` on every frame the
	 * clock runs, so resetting `elapsedSeconds` alone restarts the display.
	 */
	public int seconds;
	public int minutes;
	public int hours;
	public float elapsedSeconds;

	public GameBoard board;

	public GameScreen(Group stage) {

		instance = this;
		// Resets this static before the board is built, so nothing from a previous screen is left
		// in it.
		Piece.lastBlue = null;

		stage.addActor(this);
		// The layout below reads its positions from `GameBoard.instance`, so the board has to be
		// created before any of it.
		addActor(board = new GameBoard());

		Actor fullscreenEffect = new Image(Piece.assets.findRegion("fullscreen_effect"));
		addActor(fullscreenEffect);
		fullscreenEffect.setSize(Display.width(), Display.height());
		fullscreenEffect.setPosition(0, 0, Align.center);
		fullscreenEffect.setOrigin(Align.center);
		fullscreenEffect.setTouchable(Touchable.disabled);

		// Score panel
		addActor(pausePanel = new Group());

		Actor pauseBg = new Image(Piece.assets.findRegion("panel"));
		pausePanel.addActor(pauseBg);
		// This size is replaced further down by the pause button's size, so the panel's final
		// bounds come from the button.
		pausePanel.setSize(pauseBg.getWidth(), pauseBg.getHeight());
		// Puts the panel 550 units above the board's vertical centre.
		pausePanel.setPosition(0, GameBoard.instance.getY(Align.center) + 550, Align.center);
		pauseBg.setScale(1.02f, 0.8f);

		Group bestPanel = new Group();
		pausePanel.addActor(bestPanel);
		Actor bestPanelImage = new Image(Piece.assets.findRegion("panel_best"));
		bestPanel.setSize(pausePanel.getWidth(), pausePanel.getHeight());
		bestPanel.addActor(bestPanelImage);
		bestPanelImage.setPosition(pauseBg.getX(Align.left) + 25, pauseBg.getY(Align.center) - 60);

		bestPanel.addActor(bestScoreLabel = UiFactory.createLabel("0", Assets.normalFont));
		bestScoreLabel.setColor(Color.YELLOW);
		bestScoreLabel.setPosition(bestPanelImage.getX(Align.center) + 22, bestPanelImage.getY(Align.center) - 25);
		// Must run after `bestScoreLabel` exists, because it writes into that label.
		updateBestScore();

		Actor lightImage = new Image(Piece.assets.findRegion("light_rotate"));
		bestPanel.addActor(lightImage);
		lightImage.setScale(0.45f);
		lightImage.setOrigin(Align.center);
		lightImage.setPosition(bestPanelImage.getX(Align.center) - 90, bestPanelImage.getY(Align.center), Align.center);
		// Spins the glow one full turn over 10 seconds, then back over another 10, and repeats
		// forever, so the net rotation never grows.
		lightImage.addAction(forever(sequence(Actions.rotateBy(360, 10), Actions.rotateBy(-360, 10))));

		Actor trophyIcon = new Image(Piece.assets.findRegion("trophy_icon"));
		bestPanel.addActor(trophyIcon);
		trophyIcon.setPosition(bestPanelImage.getX(Align.center) - 90, bestPanelImage.getY(Align.center), Align.center);

		Label label;

		label = UiFactory.createLabel("BEST", Assets.goldFont);
		label.setFontScale(0.5f);
		bestPanel.addActor(label);
		label.setPosition(bestPanelImage.getX(Align.center) + 50, bestPanelImage.getY(Align.center) - 50, Align.center);

		scorePanel = new Group();
		pausePanel.addActor(scorePanel);
		Actor scoreLabelImage = new Image(Piece.assets.findRegion("panel_score"));
		bestPanel.setSize(pausePanel.getWidth(), pausePanel.getHeight());
		bestPanel.addActor(scoreLabelImage);
		scoreLabelImage.setPosition(pauseBg.getX(Align.center) - 20, pauseBg.getY(Align.center) - 57);

		scoreLabel = UiFactory.createLabel("0", Assets.normalFont);
		scorePanel.addActor(scoreLabel);
		scoreLabel.setColor(Color.YELLOW);
		scoreLabel.setPosition(scoreLabelImage.getX(Align.center), scoreLabelImage.getY(Align.center) + 3, Align.center);
		label = UiFactory.createLabel("SCORE", Assets.goldFont);
		label.setFontScale(0.5f);
		scorePanel.addActor(label);
		label.setPosition(scoreLabelImage.getX(Align.center) + 20, scoreLabelImage.getY(Align.center) - 50, Align.center);

		Actor pauseButton = UiFactory.createButton(Piece.assets.findRegion("btn_pause"));
		pausePanel.setSize(pauseButton.getWidth(), pauseButton.getHeight());
		pausePanel.addActor(pauseButton);
		pauseButton.setPosition(pauseBg.getX(Align.center) + 200, pauseBg.getY(Align.center) - 65);

		pauseButton.addListener(new PressTrackingListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				// Clicks are ignored while the board is mid-move, so the game cannot pause between
				// steps of a move.
				if (!GameBoard.instance.moveReady) {
					return;
				}

				super.clicked(event, x, y);
				SoundPlayer.play("click.mp3");
				// The play button disables itself when clicked, so it is enabled again here each
				// time the menu opens.
				playGroup.setTouchable(Touchable.enabled);
				pauseMenu.setVisible(true);
				fadeInPauseMenu();
				timerRunning = false;
				// Freezes the HUD and both board layers so only the pause menu takes input; the
				// play handler restores all three.
				pausePanel.setTouchable(Touchable.disabled);
				GameBoard.instance.boardLayer.setTouchable(Touchable.disabled);
				GameBoard.instance.pieceLayer.setTouchable(Touchable.disabled);

				GameApp.platform().showInterstitial();
			}
		});

		addActor(nextBallPanel = new Group());
		nextBallBox = new Image(Piece.assets.findRegion("panel_nextball"));
		nextBallPanel.setSize(nextBallBox.getWidth(), nextBallBox.getHeight());
		// Places the panel 110 units right of the score panel's centre and 385 above the board's
		// centre, on the same row as the timer panel.
		nextBallPanel.setPosition(pausePanel.getX(Align.center) + 110, GameBoard.instance.getY(Align.center) + 385, Align.center);

		Group timerPanel = new Group();
		addActor(timerPanel);

		Actor timerPanelImage = new Image(Piece.assets.findRegion("panel_nextball"));
		timerPanel.setSize(timerPanelImage.getWidth(), timerPanelImage.getHeight());
		timerPanel.setPosition(pausePanel.getX(Align.center) + 450, GameBoard.instance.getY(Align.center) + 385, Align.center);
		timerPanel.addActor(timerPanelImage);
		timerPanelImage.setScale(0.95f, 1f);
		timerPanelImage.setPosition(10, 0);

		// The time fields are still zero here, so the label starts as "00:00:00".
		timerPanel.addActor(timerLabel = UiFactory.createLabel(String.format("%02d:%02d:%02d", hours, minutes, seconds), Assets.normalFont));
		timerLabel.setColor(Color.LIGHT_GRAY);
		timerLabel.setFontScale(1.2f, 1.2f);
		timerLabel.setPosition(timerPanelImage.getX(Align.center) - 114, timerPanelImage.getY(Align.center) - 25);

		Actor backgroundImage = new Image(Piece.assets.findRegion("backgroundmenu"));
		addActor(backgroundImage);
		ShadeFactory.resizeRelative(backgroundImage, 1f);
		backgroundImage.setSize(Display.width(), Display.height());
		backgroundImage.setPosition(0, 0, Align.center);
		backgroundImage.setOrigin(Align.center);
		// Added after the other HUD actors but moved to index 0, so it draws behind all of them.
		backgroundImage.setZIndex(0);

		pauseMenu = new Group();
		// Added to the UI layer rather than to this stage, so it draws over the HUD and is not
		// moved by `shakeScreen`.
		Display.getLayer(Layer.ui).addActor(pauseMenu);

		Actor boardPauseImage = new Image(Piece.assets.findRegion("board"));
		Actor backgroundImagePause = new Image(Piece.assets.findRegion("backgroundmenu"));
		pauseMenu.addActor(backgroundImagePause);
		backgroundImagePause.setSize(Display.width(), Display.height());
		backgroundImagePause.setPosition(0, 0, Align.center);
		// Dims the backdrop to 80% opacity over half a second, letting the board show through
		// faintly.
		backgroundImagePause.addAction(alpha(0.8f, 0.5f));
		backgroundImagePause.setOrigin(Align.center);

		pauseMenu.addActor(boardPauseImage);
		boardPauseImage.setSize(boardPauseImage.getWidth() - 120, boardPauseImage.getHeight() - 120);
		boardPauseImage.setPosition(0, 0, Align.center);

		// Stays hidden until the pause button shows it.
		pauseMenu.setVisible(false);

		Actor pauseTitleImage = UiFactory.createLabel("PAUSED", Assets.goldFont);
		pauseMenu.addActor(pauseTitleImage);
		pauseTitleImage.setOrigin(Align.center);
		// `pauseMenu` is never given a size, so `getHeight()` is 0 here and the title's centre
		// sits at y 222.
		pauseTitleImage.setPosition(boardPauseImage.getX(Align.center) - 20, pauseMenu.getHeight() / 2 + 222, Align.center);

		socialButton = UiFactory.createButton(Piece.assets.findRegion("btn_social"));
		soundOnGroup = new Group();

		pauseMenu.addActor(soundOnGroup);
		soundOnGroup.setSize(socialButton.getWidth(), socialButton.getHeight());
		// The on and off groups share this position, and only one of them is visible at a time, so
		// they act as a single toggle.
		soundOnGroup.setPosition(-90, 100, Align.center);
		soundOnGroup.addActor(socialButton);
		socialButton.setPosition(75, 50, Align.center);
		socialButton.setVisible(true);

		soundOnGroup.addListener(new PressTrackingListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				SoundPlayer.play("click.mp3");

				soundOnGroup.setVisible(false);
				soundOffGroup.setVisible(true);

				// Mutes the player first, then `disableSound` clears and applies both audio flags;
				// the off handler does the reverse.
				SoundPlayer.setMuted(true);
				disableSound();

			}
		});

		Actor soundOnImage = new Image(Piece.assets.findRegion("soundon"));
		soundOnGroup.addActor(soundOnImage);
		soundOnImage.setPosition(socialButton.getX(Align.center), socialButton.getY(Align.center) + 7, Align.center);

		Actor soundOffImage;

		soundOffGroup = new Group();
		pauseMenu.addActor(soundOffGroup);
		soundOffGroup.setSize(socialButton.getWidth(), socialButton.getHeight());
		soundOffGroup.setPosition(-90, 100, Align.center);
		soundOffButton = UiFactory.createButton(Piece.assets.findRegion("btn_social"));
		soundOffGroup.addActor(soundOffButton);
		soundOffButton.setPosition(75, 50, Align.center);
		soundOffButton.setVisible(true);

		soundOffGroup.addListener(new PressTrackingListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				SoundPlayer.play("click.mp3");

				soundOffGroup.setVisible(false);
				soundOnGroup.setVisible(true);

				SoundPlayer.setMuted(false);
				enableSound();

			}
		});

		soundOffImage = new Image(Piece.assets.findRegion("soundoff"));
		soundOffGroup.addActor(soundOffImage);
		soundOffImage.setPosition(soundOffButton.getX(Align.center), soundOffButton.getY(Align.center) + 7, Align.center);

		// Sound shows as on only when both music and sound are enabled; any other mix starts with
		// the off icon.
		if (AudioSettings.music && AudioSettings.sound) {
			soundOnGroup.setVisible(true);
			soundOffGroup.setVisible(false);
		} else {
			soundOnGroup.setVisible(false);
			soundOffGroup.setVisible(true);
		}

		Actor homeButton = UiFactory.createButton(Piece.assets.findRegion("btn_social"));

		homeGroup = new Group();
		pauseMenu.addActor(homeGroup);
		homeGroup.setSize(socialButton.getWidth(), socialButton.getHeight());
		homeGroup.setPosition(90, 100, Align.center);
		homeGroup.addActor(homeButton);
		homeButton.setPosition(75, 50, Align.center);
		Actor homeImage = new Image(Piece.assets.findRegion("home_icon"));
		homeGroup.addActor(homeImage);
		homeImage.setPosition(homeButton.getX(Align.center), homeButton.getY(Align.center) + 7, Align.center);

		homeGroup.addListener(new PressTrackingListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				SoundPlayer.play("click.mp3");
				// Clears the board's new-best counter, stops the clock, and closes the current
				// level with the platform before showing an interstitial.
				GameBoard.instance.newBestCount = 0;
				GameApp.tracker.track(GameApp.homeEvent());
				instance.timerRunning = false;
				GameApp.platform().endLevel(GameApp.gameNumber);
				GameApp.platform().showInterstitial();
			}
		});

		replayGroup = new Group();
		pauseMenu.addActor(replayGroup);
		Actor replayButton = UiFactory.createButton(Piece.assets.findRegion("btn_replay"));
		replayButton.setSize(replayButton.getWidth() - 200, replayButton.getHeight() - 70);
		replayGroup.setSize(replayButton.getWidth(), replayButton.getHeight());
		replayGroup.setPosition(0, homeGroup.getY() - 80, Align.center);
		replayGroup.addActor(replayButton);
		replayGroup.addListener(new PressTrackingListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				SoundPlayer.play("click.mp3");
				GameBoard.instance.newBestCount = 0;
				// Closes the level under its current number and only then increments it, so the
				// `startLevel` call in `lockInput` reports the new number.
				GameApp.platform().endLevel(GameApp.gameNumber);
				GameApp.gameNumber++;
				GameApp.tracker.track(GameApp.replayEvent());

				pauseMenu.setVisible(false);
				showStartBanner();
				lockInput();

				// Restarting the clock needs only this reset, since `act` derives every field from
				// it. For example, 0.016 seconds later the label reads 00:00:00.
				instance.elapsedSeconds = 0;
				instance.timerRunning = true;
				// Walks the whole 9 by 9 grid. Each occupied cell's piece snaps to fully
				// transparent and then fades in over half a second; empty cells are null and
				// skipped.
				for (int i = 0; i < 9; ++i) {
					for (int j = 0; j < 9; ++j) {
						Cell cell = Board.instance.cells[i][j];
						if (cell != null) {
							cell.piece.addAction(sequence(fadeOut(0), fadeIn(0.5f)));
						}
					}
				}

				GameApp.platform().showInterstitial();
			}
		});

		playGroup = new Group();
		pauseMenu.addActor(playGroup);
		Actor playButton = UiFactory.createButton(Piece.assets.findRegion("btn_play"));
		playButton.setSize(playButton.getWidth() - 200, playButton.getHeight() - 70);
		playGroup.setSize(playButton.getWidth(), playButton.getHeight());
		playGroup.setPosition(0, replayGroup.getY() - 50, Align.center);
		playGroup.addActor(playButton);
		playGroup.addListener(new PressTrackingListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				SoundPlayer.play("click.mp3");
				// Disabled at once, so a second tap during the fade cannot schedule another
				// resume.
				playGroup.setTouchable(Touchable.disabled);

				fadeOutPauseMenu();

				// The 0.155 second delay is just longer than the 0.14 second fade-out, so the menu
				// is hidden and play resumes only after it has fully faded.
				Timer.schedule(new Timer.Task() {
					@Override
					public void run() {
						pauseMenu.setVisible(false);
						timerRunning = true;
						pausePanel.setTouchable(Touchable.enabled);
						GameBoard.instance.boardLayer.setTouchable(Touchable.enabled);
						GameBoard.instance.pieceLayer.setTouchable(Touchable.enabled);
					}
				}, 0.155f);
			}
		});
	}

	public void fadeOutPauseMenu() {
		// Leaves the menu's alpha at 0; `fadeInPauseMenu` restores it the next time the menu
		// opens.
		pauseMenu.addAction(fadeOut(0.14f));
	}

	public void fadeInPauseMenu() {
		// Snaps the alpha to 0 first, so the 0.15 second fade-in starts from transparent whether
		// the menu was left faded out or fully opaque.
		pauseMenu.addAction(sequence(fadeOut(0.001f), fadeIn(0.15f)));
	}

	public void pulseScoreLabel() {
		scoreLabel.setOrigin(Align.center);
		// Tilts the label 15 degrees over 0.2 seconds and back over 0.1 seconds, so it ends
		// upright.
		scoreLabel.addAction(sequence(Actions.rotateBy(15, 0.2f), Actions.rotateBy(-15, 0.1f)));
	}

	public void enableSound() {
		AudioSettings.music = true;
		AudioSettings.sound = true;
		AudioSettings.setMusic(AudioSettings.music);
		AudioSettings.setSound(AudioSettings.sound);
	}

	public void updateBestScore() {
		// Shows the stored best score, or 0 if nothing has been saved under this key.
		bestScoreLabel.setText("" + Prefs.getInt("BESTSCORE1", 0));
	}

	/**
	 * Both actors go on the UI layer with touch disabled, so they never block taps. Input is held
	 * off separately by `lockInput` for the same 1.5 seconds.
	 */
	public void showStartBanner() {

		final Image background = new Image(Piece.assets.findRegion("backgroundmenu"));
		Display.getLayer(Layer.ui).addActor(background);
		background.setSize(Display.width(), Display.height());
		background.setPosition(0, 0, Align.center);
		background.setOrigin(Align.center);
		background.setTouchable(Touchable.disabled);
		background.setColor(1, 1, 1, 0.8f);
		// The overlay holds for 1.5 seconds, then fades out over 0.5 seconds, so it is invisible
		// at 2.0 seconds, when the timer below removes it.
		background.addAction(delay(1.5f, fadeOut(0.5f)));

		final Image startImage = new Image(Piece.assets.findRegion("start"));
		Display.getLayer(Layer.ui).addActor(startImage);

		startImage.setPosition(0, 100, Align.center);
		startImage.setOrigin(Align.center);
		startImage.setTouchable(Touchable.disabled);

		ParallelAction growAndFade = parallel(scaleTo(1.7f, 1.7f, 0.2f), fadeOut(0.2f));
		// Timeline: the image starts at scale 0, grows to 1.3 by 0.45 seconds, and holds until 1.5
		// seconds. It then grows to 1.7 while fading out, and is gone by 1.7 seconds.
		startImage.addAction(sequence(scaleTo(0, 0, 0.001f), scaleTo(1.3f, 1.3f, 0.45f), delay(1.05f, growAndFade)));

		// Removes both actors once every animation has finished, so repeated replays do not pile
		// them up on the UI layer.
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				startImage.remove();
				background.remove();
			}
		}, 2.0f);

	}

	public void disableSound() {
		AudioSettings.music = false;
		AudioSettings.sound = false;
		AudioSettings.setMusic(AudioSettings.music);
		AudioSettings.setSound(AudioSettings.sound);
	}

	public void shakeScreen() {
		// Each step lasts one second, so the shake takes six seconds. The offsets sum to zero
		// (−6+6−4+4−2+2), so the stage ends where it started.
		addAction(sequence(Actions.moveBy(-6, 0, 1), Actions.moveBy(6, 0, 1), Actions.moveBy(-4, 0, 1), Actions.moveBy(4, 0, 1), Actions.moveBy(-2, 0, 1), Actions.moveBy(2, 0, 1)));
	}

	@Override
	public void act(float delta) {

		// Advance the play-time clock and show it as hh:mm:ss
		if (timerRunning) {
			// Counts frame time from `Gdx.graphics` rather than from the `delta` argument.
			elapsedSeconds += Gdx.graphics.getDeltaTime();
			if (elapsedSeconds >= 0f) {
				seconds++;
				seconds = (int) elapsedSeconds;
				// The cast applies before the division, so this is integer arithmetic. For
				// example, 3725.4 seconds gives 1 hour, 3725/60 = 62, 62 % 60 = 2 minutes, and
				// 3725 % 60 = 5 seconds, shown as "01:02:05".
				hours = (int) elapsedSeconds / 3600;
				minutes = (int) elapsedSeconds / 60 % 60;
				seconds = (int) elapsedSeconds % 60;
				timerLabel.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
			}
		}
		// Runs the stage's actions and children after the clock update, including all the fades
		// and scales queued above.
		super.act(delta);
	}

	public void lockInput() {
		// Blocks board and HUD input for 1.5 seconds, matching how long the start banner holds
		// before it starts to fade.
		GameBoard.instance.pieceLayer.setTouchable(Touchable.disabled);
		GameBoard.instance.boardLayer.setTouchable(Touchable.disabled);
		pausePanel.setTouchable(Touchable.disabled);

		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				GameBoard.instance.pieceLayer.setTouchable(Touchable.enabled);
				GameBoard.instance.boardLayer.setTouchable(Touchable.enabled);
				pausePanel.setTouchable(Touchable.enabled);
			}
		}, 1.5f);

		// Runs right away, not after the delay, so the platform sees the level start as soon as
		// input locks.
		GameApp.platform().startLevel(GameApp.gameNumber);
	}

}
