/*
 * Drives the pause menu through real taps on a running game: a pause refused mid-move then fading
 * in, resume, replay, home, and the sound buttons with their stored preferences. Each test starts
 * a fresh game via GameHarness; reset puts back the game counter and turns sound and music back
 * on, so a muted test cannot silence the next one.
 */
package app.board;

import static app.GameHarness.*;
import static app.menus.GameOverTest.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import java.util.Comparator;
import java.util.stream.IntStream;
import org.junit.jupiter.api.*;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import app.GameApp;
import app.board.screen.*;
import app.core.*;
import app.engine.*;
import app.engine.base.SoundManager;
import app.particles.AudioSettings;
import game.board.Board;

class PauseTest {
    /**
     * Taken when the test object is made, before a test can move the counter.
     */
    final int gameNumber = GameApp.gameNumber;

    @AfterEach
    void reset() {
        // Restores the counter replay may have advanced and undoes any mute, on the application
        // thread.
        GameApp.gameNumber = gameNumber;
        run(() -> {
            AudioSettings.setSound(true);
            AudioSettings.setMusic(true);
            SoundPlayer.setMuted(false);
            return null;
        });
    }

    static GameScreen screen() {
        return GameScreen.instance;
    }

    static void pause() {
        // The pause button is taken as the last child of the pause panel.
        tap(screen().pausePanel.getChildren().peek());
    }

    /** The first big ball on the board, row by row. */
    static Piece ball() {
        return run(() -> {
            // Returns the piece of the first filled cell with isBlue2 set, in row order, or null
            // if none.
            for (var row : Board.instance.cells) for (var cell : row) if (cell != null && cell.piece.isBlue2()) return cell.piece;
            return null;
        });
    }

    static void assertTouchable(Touchable touchable) {
        assertEquals(touchable, screen().pausePanel.getTouchable());
        assertEquals(touchable, GameBoard.instance.boardLayer.getTouchable());
        assertEquals(touchable, GameBoard.instance.pieceLayer.getTouchable());
    }

    /** Exactly one of the two sound buttons shows. */
    static void assertSoundOn(boolean on) {
        assertEquals(on, screen().soundOnGroup.isVisible());
        assertEquals(!on, screen().soundOffGroup.isVisible());
    }

    @Test
    void pauseIsRefusedWhileAMoveRunsThenStopsTheGame() {
        startGame();
        Piece ball = ball();
        // Picks the free cell with the largest row plus column distance from the ball, so the move
        // lasts long enough for the pause tap to land during it.
        int far = run(() -> IntStream.range(0, 81).filter(n -> Board.instance.cells[n / 9][n % 9] == null).boxed() // the free cell farthest from the ball
                .max(Comparator.comparingInt(n -> Math.abs(n / 9 - ball.cell.row) + Math.abs(n % 9 - ball.cell.column))).get());
        move(ball, far / 9, far % 9);
        pause();
        assertFalse(screen().pauseMenu.isVisible(), "refused while the ball moves");
        verify(platform(), never()).showInterstitial();
        // moveReady turns true once the ball has arrived.
        waitFor(() -> GameBoard.instance.moveReady);
        pause();
        // Checked at once after the tap, while the menu's alpha is still climbing.
        assertTrue(run(() -> screen().pauseMenu.getColor().a) < 1, "fading in");
        waitSeconds(0.4f);
        // The interstitial comes only with the accepted pause, not the refused one.
        verify(platform()).showInterstitial();
        run(() -> {
            assertFalse(screen().timerRunning);
            assertTrue(screen().pauseMenu.isVisible());
            assertEquals(1, screen().pauseMenu.getColor().a);
            assertTouchable(Touchable.disabled);
            return null;
        });
    }

    @Test
    void resumeHidesTheMenuAndGivesBackClockAndTouches() {
        startGame();
        pause();
        // Resume is tapped only after the fade-in ends.
        waitFor(() -> screen().pauseMenu.getColor().a == 1);
        tap(screen().playGroup);
        assertTrue(run(() -> screen().pauseMenu.getColor().a) < 1, "fading out");
        waitSeconds(0.5f);
        run(() -> {
            assertFalse(screen().pauseMenu.isVisible());
            assertTrue(screen().timerRunning);
            assertTouchable(Touchable.enabled);
            return null;
        });
    }

    @Test
    void replayEndsTheLevelAndStartsTheNext() {
        startGame();
        int number = GameApp.gameNumber;
        // Waits for the first game's start banner to leave, so the banner found after replay is a
        // new one.
        waitFor(() -> image(Display.getLayer(Layer.ui), "start") == null); // the first game's banner
        pause();
        tap(screen().replayGroup);
        verify(platform()).endLevel(number);
        verify(platform()).startLevel(number + 1);
        verify(platform()).track("replay");
        Piece ball = ball();
        String clock = text(screen().timerLabel);
        assertEquals("00:00:00", clock, "the clock starts again from zero");
        run(() -> {
            assertFalse(screen().pauseMenu.isVisible());
            assertNotNull(image(Display.getLayer(Layer.ui), "start"), "start banner");
            assertEquals(Touchable.disabled, GameBoard.instance.pieceLayer.getTouchable());
            assertTrue(ball.getColor().a < 1, "the balls fade in");
            return null;
        });
        // Touches return once the piece layer is enabled, and by then the clock has moved on from
        // zero.
        waitFor(() -> GameBoard.instance.pieceLayer.getTouchable() == Touchable.enabled);
        assertNotEquals(clock, text(screen().timerLabel));
        assertEquals(1, ball.getColor().a);
        tap(ball);
        // Tapping a ball sets Piece.lastBlue, which shows the tap reached it.
        assertSame(ball, Piece.lastBlue, "touches come back after 1.5 s");
    }

    @Test
    void homeClosesTheLevelButKeepsTheScreen() {
        GameApp game = startGame();
        Object screen = game.getScreen();
        GameScreen board = screen();
        pause();
        tap(board.homeGroup);
        verify(platform()).track("home");
        verify(platform()).endLevel(GameApp.gameNumber);
        // Two interstitials: one for the pause and one for home.
        verify(platform(), times(2)).showInterstitial();
        assertFalse(board.timerRunning);
        assertSame(screen, game.getScreen());
        assertSame(board, screen());
    }

    @Test
    void soundButtonsSwapAndSwitchSoundsAndMusic() {
        // restart comes from GameOverTest.
        restart(); // the music starts as the program does
        pressPlay();
        waitFor(() -> screen().pausePanel.getTouchable() == Touchable.enabled);
        Music music = SoundManager.music;
        verify(music).setLooping(true);
        verify(music).play();
        pause();
        Sound click = SoundManager.sound("click.mp3");
        assertSoundOn(true);
        tap(screen().soundOnGroup);
        assertSoundOn(false);
        verify(music).pause();
        // Both stored flags must read false; the default of true makes a missing key fail the
        // check.
        assertFalse(Prefs.getBoolean("isSound", true) || Prefs.getBoolean("isMusic", true));
        tap(screen().soundOffGroup);
        verify(click, times(2)).play(); // the pause and sound-on taps; none while muted
        assertSoundOn(true);
        // The second play call comes from unmuting; the first was at start.
        verify(music, times(2)).play();
        assertTrue(Prefs.getBoolean("isSound", false) && Prefs.getBoolean("isMusic", false));
        tap(screen().playGroup);
        verify(click, times(3)).play();
    }

    @Test
    void storedMuteSurvivesARestartAndSilencesTheGame() {
        startGame();
        pause();
        tap(screen().soundOnGroup);
        restart();
        assertSoundOn(false);
        pressPlay();
        // After the restart the stored mute keeps the music from starting.
        verify(SoundManager.music, never()).play();
        // Every loaded sound other than the music must have played zero times.
        for (String name : SoundManager.manager.getAssetNames()) if (!name.equals(SoundManager.musicName)) assertEquals(0, heard(name), name);
    }
}
