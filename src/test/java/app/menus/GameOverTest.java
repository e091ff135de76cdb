/*
 * Plays games to their end and checks the game-over panel, the replay and the panel's rate and
 * leaderboard buttons. fillExcept fills every cell but a chosen few with big balls that form no
 * line. A move then lets the spawned balls take the last free cells. restart and image are public
 * so other tests can reuse them. The best field holds the stored best score when a test overwrites
 * it, and the after-each hook puts it back.
 */
package app.menus;

import static app.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import java.util.*;
import java.util.stream.IntStream;
import org.junit.jupiter.api.*;
import com.badlogic.gdx.*;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.*;
import com.badlogic.gdx.scenes.scene2d.ui.*;
import app.GameApp;
import app.board.BoardManager;
import app.board.screen.*;
import app.core.*;
import app.core.widgets.UiFactory;
import app.engine.*;
import app.engine.base.SoundManager;
import app.particles.AudioSettings;
import game.board.*;

/** Game over and play again. Its static helpers serve PauseTest too. */
public class GameOverTest {
    /** Starts the program as a new process would: settings read from the preferences, sounds (mocks) loaded anew. */
    public static GameApp restart() {
        // Starts once if no application exists yet. It then clears the sound manager, unmutes,
        // drops the loaded Assets, makes new AudioSettings and seeds MathUtils.random with 5, so
        // the second start loads afresh with repeatable randomness.
        if (Gdx.app == null) start();
        run(() -> {
            SoundManager.manager.clear();
            SoundManager.soundMuted = SoundManager.musicMuted = false;
            Assets.instance = null;
            AudioSettings.instance = new AudioSettings();
            MathUtils.random.setSeed(5);
            return null;
        });
        return start();
    }

    /** The group's first image showing the atlas region, or null. */
    public static Image image(Group group, String region) {
        for (Actor a : group.getChildren())
            if (region(a).equals(region)) return (Image) a;
        return null;
    }

    static Piece piece(int row, int col) {
        return run(() -> Board.instance.cells[row][col].piece);
    }

    /** Fills all cells but the given ones (row * 9 + column) with big balls making no line. */
    static void fillExcept(int... free) {
        run(() -> {
            var cells = Board.instance.cells;
            for (int n = 0; n < 81; n++) {
                int r = n / 9, c = n % 9;
                if (cells[r][c] != null) cells[r][c].piece.remove();
                cells[r][c] = null;
                // A free index is row * 9 + column, for example 40 for (4, 4).
                if (IntStream.of(free).anyMatch(f -> f == r * 9 + c)) continue;
                // The value is (r + 2c) % 7 + 1. A step along a row adds 2, down a column 1, along
                // a diagonal 3, and along an anti-diagonal 6 (mod 7). So no two neighbours share a
                // value and no line can form; for example (0, 0) gets 1 and (0, 1) gets 3.
                cells[r][c] = BoardManager.instance.createBlock("blue2", (r + 2 * c) % 7 + 1, r, c);
                cells[r][c].piece.moveToBigGreen();
                GameBoard.instance.snapTileToCell(r, c);
            }
            GameBoard.instance.resetTilePositions();
            return null;
        });
    }

    /** Starts a game, plays the move whose three new balls fill the board, waits for the panel's play button. */
    static GameApp gameOver() {
        GameApp game = startGame();
        // Cells 1, 40 and 80 are (0, 1), (4, 4) and (8, 8). After (0, 0) moves into (0, 1), three
        // cells are free, and the three new balls take them.
        fillExcept(1, 40, 80);
        move(piece(0, 0), 0, 1);
        // Waits for the game-over state and a fully opaque play button, the panel's last step.
        waitFor(() -> game.state == GameApp.gameOverState && GameOverStage.instance.playButton.getColor().a == 1);
        return game;
    }

    /**
     * The best score found before a test overwrote it. It stays null if nothing was saved.
     */
    Integer best;

    @AfterEach
    void restoreBest() {
        if (best != null) Prefs.putInt("BESTSCORE1", best);
    }

    @Test
    void gameOverComesExactlyWhenTheBoardIsFull() {
        GameApp game = startGame();
        // Six free cells. After the first move five of them plus (0, 0) are free, the three
        // spawned balls leave three, and the second move plus its spawns fills those.
        fillExcept(1, 24, 44, 57, 68, 80); // (0, 0) moves to (0, 1); the others have a big ball on their left
        run(() -> {
            BoardManager.instance.score = 7;
            best = Prefs.getInt("BESTSCORE1", 0);
            // A best of 40 stays above the score of 7, so the panel shows the old best.
            Prefs.putInt("BESTSCORE1", 40);
            return null;
        });
        move(piece(0, 0), 0, 1);
        waitFor(() -> GameBoard.instance.moveReady);
        assertTrue(GameScreen.instance.timerRunning, "not over with cells free");
        int[] next = run(() -> { // a big ball next to a free cell, and that cell
            for (int n = 0; n < 81 * 4; n++) {
                // Java keeps the sign of %, so d from 0 to 3 gives the neighbours above, left,
                // below and right. For example, d = 0 gives (r - 1, c).
                int r = n / 36, c = n / 4 % 9, d = n % 4, br = r + (d - 1) % 2, bc = c + (d - 2) % 2;
                var cells = Board.instance.cells;
                // Moving into an adjacent free cell needs no path search, so the move cannot fail.
                if (cells[r][c] == null && br >= 0 && br < 9 && bc >= 0 && bc < 9 && cells[br][bc] != null && cells[br][bc].piece.isBlue2()) return new int[] {br, bc, r, c};
            }
            return null;
        });
        move(piece(next[0], next[1]), next[2], next[3]);
        // The verify timeout waits up to 2000 ms for the game-over sound.
        verify(SoundManager.sound("gameover.mp3"), timeout(2000)).play();
        assertEquals(0, (int) run(() -> GameBoard.instance.countEmptyCells()));
        String clock = text(GameScreen.instance.timerLabel);
        Piece other = piece(8, 0);
        tap(other);
        // Once the game is over a tap on a ball selects nothing.
        assertNotSame(other, Piece.lastBlue, "the board takes no touches");
        verify(platform(), timeout(3000)).submitScore("LEADERBOARD_ID", 7);
        GameOverStage panel = GameOverStage.instance;
        run(() -> {
            assertEquals(0, other.image.getColor().r, "tinted");
            assertSame(Display.getLayer(Layer.ui), panel.getParent());
            assertEquals(GameApp.gameOverState, game.state);
            // Caught mid count: the panel's score is still below the final 7.
            assertTrue(Integer.parseInt(panel.scoreLabel.getText().toString()) < 7, "counting up");
            assertEquals("40", panel.bestLabel.getText().toString());
            return null;
        });
        verify(SoundManager.sound("applause.mp3"), timeout(3000)).play();
        waitSeconds(0.4f);
        verify(SoundManager.sound("score.mp3")).play();
        // The clock has stopped: its text is unchanged since game over.
        assertEquals(clock, text(GameScreen.instance.timerLabel));
        run(() -> {
            assertEquals("7", panel.scoreLabel.getText().toString());
            assertEquals(1, panel.playButton.getColor().a);
            // The play button ends fully opaque at a scale of 0.8.
            assertEquals(0.8f, panel.playButton.getScaleX());
            assertNotEquals(0, image(panel.content, "trophy_icon").getRotation(), "the trophy swings");
            return null;
        });
    }

    @Test
    void scoreAnimationEndsOnTheScoreWhateverTheFrameTimes() {
        // Starts only if the fonts are not loaded yet.
        if (Assets.normalFont == null) start();
        // Four frame-time patterns: steady 16 ms steps, mixed steps, one 2 s frame longer than the
        // 1.3 s animation, and a frame just under 1.3 s followed by 0.5 s. Each must end on
        // exactly 137.
        for (float[] frames : new float[][] {{0.016f}, {0.05f, 0.3f, 0.007f}, {2f}, {1.2999f, 0.5f}}) {
            run(() -> {
                Label label = UiFactory.createLabel("0", Assets.normalFont);
                GameOverStage.animateScore(label, 0, 137, 1.3f);
                // Frame times cycle through the pattern. The 1000-frame cap keeps a stuck
                // animation from looping forever.
                for (int i = 0; label.hasActions() && i < 1000; i++) label.act(frames[i % frames.length]);
                assertFalse(label.hasActions());
                assertEquals("137", label.getText().toString());
                return null;
            });
        }
    }

    @Test
    void replayGivesAFreshBoardAndScore() {
        GameApp game = gameOver();
        Object before = game.getScreen();
        // A non-zero score checks that replay resets it.
        run(() -> BoardManager.instance.score = 9);
        tap(GameOverStage.instance.playButton);
        run(() -> {
            assertInstanceOf(app.screens.GameScreen.class, game.getScreen());
            assertNotSame(before, game.getScreen());
            assertEquals(0, BoardManager.instance.score);
            // 81 cells minus the 8 starting balls leaves 73 empty.
            assertEquals(73, GameBoard.instance.countEmptyCells());
            assertEquals("00:00:00", GameScreen.instance.timerLabel.getText().toString());
            assertTrue(GameScreen.instance.timerRunning);
            assertNotNull(image(Display.getLayer(Layer.ui), "start"), "start banner");
            return null;
        });
        verify(platform()).onReplay();
        // startLevel is counted once for the first game and once for the replay.
        verify(platform(), times(2)).startLevel(GameApp.gameNumber);
    }

    @Test
    void rateAndLeaderboardReachThePlatform() {
        gameOver();
        var children = GameOverStage.instance.content.getChildren(); // ends with the rate and leaderboard buttons
        // The second-to-last child is the rate button, and the last (peek) is the leaderboard
        // button.
        tap(children.get(children.size - 2));
        verify(platform()).rate();
        tap(children.peek());
        verify(platform()).showLeaderboard();
    }
}
