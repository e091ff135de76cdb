/*
 * Runs the 9x9 play area as a scene2d Group with three stacked layers: tappable tile images at the
 * bottom, an effects layer, and a piece layer on top. A tap on a tile moves the selected piece
 * (Piece.lastBlue) along a breadth-first path over the grid from Board.instance.collectBlueValues.
 * The move updates Board.instance.cells at once, while the animation advances 0.05 s per step.
 * When the piece arrives, a timer looks for runs of five or more equal values through its new cell
 * in four directions. Found runs are scored and cleared by celebrateCommonClear or
 * celebrateBigClear; otherwise BoardManager spawns new pieces, and checkGameOver ends the game
 * when no cell is empty.
 */
package app.board.screen;

import app.GameApp;
import app.core.Assets;
import app.core.PressTrackingListener;
import app.core.Prefs;
import app.core.widgets.UiFactory;
import app.engine.actions.custom.CustomActions;
import app.engine.Layer;
import app.engine.Display;
import app.engine.SoundPlayer;
import app.board.BoardManager;
import game.board.Board;
import game.board.Cell;
import app.menus.GameOverStage;
import app.menus.PlaceholderStage;
import app.particles.ParticleEffects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

/**
 * A Group whose constructor stores itself in the static instance field and adds boardLayer,
 * effectsLayer and pieceLayer in that order, so later layers draw above earlier ones. The tap
 * handlers and their delayed Timer tasks share the board's flags and Board.instance.cells.
 */
public class GameBoard extends Group {
    /**
     * Set by the constructor, so it points at the most recently built board.
     */
    static public GameBoard instance;
    /**
     * Read by findPath, MovePath and isInBounds, while the tiles array and the other loops here
     * use a literal 9. These two values must therefore stay at 9 to keep both in step.
     */
    public static int ROWS = 9;
    public static int COLUMNS = 9;
    /**
     * The tap handler acts only while this is true. An accepted move clears it, and the delayed
     * resolution task runs only while it is still false.
     */
    public boolean inputEnabled = true;

    /**
     * Sits between the tile layer and the piece layer; removeEffects detaches its children when a
     * move is accepted.
     */
    public Group effectsLayer;

    public Group boardLayer, pieceLayer;
    public Image topDecor, bottomDecor;
    public Image[][] tiles;
    /**
     * Cleared when a move is accepted and set back to true at the end of either celebrate method.
     */
    public boolean moveReady = true;
    /**
     * The resolution task requires this to be true. It is set false and back to true within the
     * same task while a clear is scored and celebrated.
     */
    public boolean resolving = true;

    public GameBoard() {
        instance = this;
        effectsLayer = new Group();

        // Added first, so the board art and tiles draw beneath effects and pieces.
        addActor(boardLayer = new Group()); //Bottom Layer

        addActor(effectsLayer);

        addActor(pieceLayer = new Group()); //Top Layer

        // The board art starts fully transparent and fades in over 1 s. It is centred at (0, -85)
        // and scaled to 0.97 about its centre.
        Image imgBoard = new Image(PlaceholderStage.lineTexture.findRegion("board"));
        boardLayer.addActor(imgBoard);
        imgBoard.addAction(Actions.sequence(Actions.fadeOut(0f), Actions.fadeIn(1f)));
        imgBoard.setPosition(0f, -85f,Align.center);
        imgBoard.setOrigin(Align.center);
        imgBoard.setScale(0.97f,0.97f);

        topDecor = new Image(Piece.assets.findRegion("board_top"));
        boardLayer.addActor(topDecor);
        topDecor.setPosition(-200, 250, Align.center);

        bottomDecor = new Image(Piece.assets.findRegion("board_bot"));
        boardLayer.addActor(bottomDecor);
        bottomDecor.setPosition(230, -430, Align.center);

        // Indexed [row][column], matching Board.instance.cells.
        tiles = new Image[9][9];

        for (int row = 0; row < 9; row++) {
            for (int column = 0; column < 9; column++) {
                // Each tile fades in over 0.3 s and is scaled to 0.875 about its centre.
                // positionTile then places it from its unscaled width.
                Image tile = new Image(PlaceholderStage.lineTexture.findRegion("2"));
                boardLayer.addActor(tile);
                tile.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(0.3f)));
                tile.setOrigin(Align.center);
                tile.setScale(0.875f,0.875f);
                tiles[row][column] = tile;

                // Calcular ponto X e Y individualmente
                positionTile(tile, row, column);

                // Final copies so the listener below can capture this tile's coordinates.
                final int rowIndex = row;
                final int colIndex = column;

                tile.addListener(new PressTrackingListener() {

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        final int value;
                        Image startPoint;
                        int[][] squares;
                        // A piece must be selected and input must not be locked by an earlier
                        // move; otherwise only the superclass handler runs.
                        if (Piece.lastBlue != null && inputEnabled) {
                            // The target must be empty or hold a piece whose isBlue2 is false.
                            // Tapping a tile that holds an isBlue2 piece does nothing here.
                            if (Board.instance.cells[rowIndex][colIndex]==null || ! Board.instance.cells[rowIndex][colIndex].piece.isBlue2()) {
                                // findPath treats any entry above zero in this grid as a blocked
                                // square.
                                squares = Board.instance.collectBlueValues();
                                // The path runs from the selected piece's cell to the tapped cell.
                                // cells[0] is the piece's own square, and the last entry is the
                                // target.
                                MovePath path = findPath(squares,Piece.lastBlue.cell.row, Piece.lastBlue.cell.column, rowIndex, colIndex);

                            // No route: play the blocked sound and shake the board. inputEnabled
                            // is left unchanged, so the player can tap again.
                            if (path.length <= 0) {
                                SoundPlayer.play("blockmove.mp3");
                                shakeBoard();
                            }

                            if (path.length > 0) {
                                moveReady = false;

                                // The target holds a non-isBlue2 piece. Its slot is cleared now,
                                // and its value is saved first because the slot is nulled. Its
                                // image is removed and spawnPiece(value) is called after
                                // path.length*0.05 s, when the moving piece lands.
                                if (Board.instance.cells[rowIndex][colIndex] != null){
                                    Piece overlapBlue = Board.instance.cells[rowIndex][colIndex].piece;
                                    value = Board.instance.cells[rowIndex][colIndex].value;

                                    Board.instance.cells[rowIndex][colIndex] = null;
                                    Timer.schedule(new Timer.Task() {
                                        @Override
                                        public void run() {
                                            overlapBlue.image.remove();
                                            BoardManager.instance.spawnPiece(value);
                                        }
                                    }, path.length*0.05f);
                                }

                                SoundPlayer.play("move.mp3");

                                // Step i starts at i*0.05 s. For a 3-cell path, the steps start at
                                // 0, 0.05 and 0.1 s, and the piece lands at 0.15 s.
                                for (int i = 0; i < path.length; i++) {
                                    // Pulses the tile under step i: up to 0.95 and back to 0.875,
                                    // each half lasting i*0.05 s. The first tile changes instantly
                                    // and later tiles pulse more slowly.
                                    tiles[path.cells[i].row][path.cells[i].column].addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, i * 0.05f), Actions.scaleTo(0.875f, 0.875f, i * 0.05f)));

                                    // Moves the piece's centre onto step i's tile over 0.05 s
                                    // after an i*0.05 s delay. The last step therefore ends at
                                    // path.length*0.05 s, the same delay used by the resolution
                                    // timer below.
                                    Piece.lastBlue.addAction(Actions.sequence(Actions.delay(i * 0.05f, Actions.moveTo(tiles[path.cells[i].row][path.cells[i].column].getX(Align.center), tiles[path.cells[i].row][path.cells[i].column].getY(Align.center), 0.05f))));

                                    // Blocks further taps and also acts as the resolution task's
                                    // condition.
                                    inputEnabled = false;
                                    ParticleEffects.addClickEffect(Piece.lastBlue.colorIndex, new Vector2(tiles[path.cells[i].row][path.cells[i].column].getX(Align.center), tiles[path.cells[i].row][path.cells[i].column].getY(Align.center)), GameBoard.this,i * 0.05f);

                                    // The model changes before the animation finishes. The origin
                                    // slot is cleared, and the same Cell object, with its row and
                                    // column rewritten, is stored at the tapped slot. Later
                                    // iterations repeat this and leave the same result.
                                    Board.instance.cells[Piece.lastBlue.cell.row][Piece.lastBlue.cell.column] = null;
                                    Piece.lastBlue.cell.row = rowIndex;
                                    Piece.lastBlue.cell.column = colIndex;
                                    Board.instance.cells[Piece.lastBlue.cell.row][Piece.lastBlue.cell.column] = Piece.lastBlue.cell;
                                }

                                // A marker flashes on the target tile. It is untouchable so it
                                // cannot catch taps. It fades in over 0.1 s and out over 0.2 s,
                                // and is detached at 0.31 s, just after the fade ends.
                                startPoint = new Image(Piece.assets.findRegion("start_point"));
                                boardLayer.addActor(startPoint);
                                startPoint.setScale(1.6f);
                                startPoint.setOrigin(Align.center);
                                startPoint.setTouchable(Touchable.disabled);
                                startPoint.setColor(1f,1f,1f,0f);
                                startPoint.setPosition(tiles[rowIndex][colIndex].getX(Align.center), tiles[rowIndex][colIndex].getY(Align.center), Align.center);
                                startPoint.addAction(Actions.sequence(Actions.fadeIn(0.1f), Actions.fadeOut(0.2f)));
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        startPoint.remove();
                                    }
                                }, 0.31f);

                                Piece.lastBlue.moving = false;
                                // Runs when the piece lands, path.length*0.05 s after the tap.
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        if (!inputEnabled && resolving) {
                                            // Runs through the piece's new cell. The result has
                                            // size 0 or at least 5, because collectMatches only
                                            // adds runs of five or more.
                                            Array<Cell> matches = collectMatches(Piece.lastBlue.cell);
                                            // With no match, resolveLines is called. The same case
                                            // then also reaches the final else below and spawns
                                            // the next pieces, because 0 is neither 5 nor above 5.
                                            if (matches.size == 0) {
                                                BoardManager.instance.resolveLines();
                                            }
                                            // Exactly one run of five. The score rises by the
                                            // number of matched entries.
                                            if (matches.size == 5) {
                                                resolving = false;
                                                BoardManager.instance.score += matches.size;
                                                GameScreen.instance.scoreLabel.setText("" + BoardManager.instance.score);
                                                GameScreen.instance.pulseScoreLabel();
                                                updateBestScore();
                                                // Must come before the celebrate call.
                                                // showComboPopup recounts collectMatches, and the
                                                // celebration nulls the matched slots, so the other
                                                // order would show "+0".
                                                showComboPopup();

                                                celebrateCommonClear(matches);

                                                resolving = true;

                                            } else if (matches.size > 5) {
                                                resolving = false;
                                                BoardManager.instance.score += matches.size;
                                                GameScreen.instance.scoreLabel.setText("" + BoardManager.instance.score);
                                                GameScreen.instance.pulseScoreLabel();
                                                updateBestScore();
                                                showComboPopup();

                                                celebrateBigClear(matches);

                                                resolving = true;

                                            } else {
                                                    // Reached on no match; new pieces are added by
                                                    // BoardManager.
                                                    BoardManager.instance.spawnNextPieces();
                                            }

                                            // Runs after the spawn, so a board that fills up
                                            // during spawning ends the game here.
                                            checkGameOver();

                                        }
                                    }
                                }, path.length * 0.05f);

                                // Runs at tap time, not when the piece lands.
                                removeEffects();

                            }

                        }
                    }
                    // Called for every release, accepted or not.
                    super.touchUp(event, x, y, pointer, button);
                }

                });
            }

        }

    }

    /**
     * Raised each time the score passes the stored best; the banner plays only when it goes from 0
     * to 1.
     */
    public int newBestCount;

    /**
     * Compares the live score with the stored best under "BESTSCORE1", which defaults to 0. The
     * first time the score passes it, a banner and trophy are shown. Each time it passes, the
     * stored best and the screen's display are updated.
     */
    public void updateBestScore(){
        int bestScore = Prefs.getInt("BESTSCORE1", 0);

        if (BoardManager.instance.score > bestScore) {
            newBestCount++;
            if (newBestCount == 1) {
                final Image newBest = new Image(Piece.assets.findRegion("newbest"));
                final Image trophyIcon = new Image(Piece.assets.findRegion("trophy_icon"));
                // The banner starts 1.75 s later. Both images are added at scale 0, so they stay
                // invisible until their actions run.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                SoundPlayer.play("highscore.mp3");
                ParticleEffects.getBreakActor(12, new Vector2(0, 300), GameScreen.instance);
                GameScreen.instance.addActor(newBest);
                newBest.setTouchable(Touchable.disabled);
                newBest.setOrigin(Align.center);
                newBest.setScale(0, 0);
                newBest.setPosition(0, 300, Align.center);
                // The banner grows to 1.6 in 0.35 s, holds for 1.0 s, then grows to 1.75 while
                // fading over 0.2 s. It finishes 1.55 s after appearing, which is 3.3 s after the
                // call.
                newBest.addAction(Actions.sequence(Actions.scaleTo(1.6f, 1.6f, 0.35f), Actions.delay(1.0f, Actions.parallel(Actions.scaleTo(1.75f, 1.75f, 0.2f), Actions.fadeOut(0.2f)))));

                GameScreen.instance.addActor(trophyIcon);
                trophyIcon.setTouchable(Touchable.disabled);
                trophyIcon.setOrigin(Align.center);
                trophyIcon.setScale(0, 0);
                trophyIcon.setPosition(0, 445, Align.center);
                // The trophy scales in over 0.25 s while rocking between +15 and -15 degrees in
                // six 0.1 s steps. After a 0.8 s hold it grows to 1.15 and fades over 0.2 s.
                trophyIcon.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.25f), Actions.sequence(Actions.rotateTo(15, 0.1f), Actions.rotateTo(-15, 0.1f), Actions.rotateTo(15, 0.1f), Actions.rotateTo(-15, 0.1f), Actions.rotateTo(15, 0.1f), Actions.rotateTo(0, 0.1f))), Actions.delay(0.8f ,Actions.parallel(Actions.scaleTo(1.15f, 1.15f, 0.2f), Actions.fadeOut(0.2f)))));
                    }
                }, 1.75f);

                // Detaches both images at 3.5 s, after both animations have ended.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        newBest.remove();
                        trophyIcon.remove();
                    }
                }, 3.5f);

            }
            // Once stored, a later call with the same score finds it not greater and does nothing.
            Prefs.putInt("BESTSCORE1", BoardManager.instance.score);
            GameScreen.instance.updateBestScore();

        }
    }

    /**
     * Centres the cell's piece on its tile, then shifts it by (3, 7). The slot must hold a Cell,
     * or reading its piece fails.
     */
    public void snapTileToCell(int row, int column) {
        Piece droppingBlue = Board.instance.cells[row][column].piece;
        Image targetTile = tiles[row][column];
        Vector2 position = new Vector2(targetTile.getX(Align.center), targetTile.getY(Align.center));
        droppingBlue.setPosition(position.x, position.y, Align.center);
        droppingBlue.moveBy(3f, 7f);
    }

    /**
     * Clears a run of exactly five. Each matched slot is freed at once, while the piece fades,
     * breaks and is removed over staggered timers. A pop and a burst follow at 0.32 s, and a
     * random praise word at 0.5 s.
     */
    public void celebrateCommonClear(final Array<Cell> matches) {
        // Vibrates the device for 100 ms.
        Gdx.input.vibrate(100);
        GameScreen.instance.shakeScreen();
       for (int k = 0; k < matches.size; k++) {
                final Cell cell = matches.get(k);
                // Freed immediately, so countEmptyCells and checkGameOver see the slot as empty
                // before the animation ends.
                Board.instance.cells[cell.row][cell.column] = null;
                cell.piece.moveToBigGreen();
                cell.piece.addAction(Actions.scaleTo(1.4f, 1.4f, 0.15f));
                // Fades are staggered by 0.045 s per entry and last 0.08 s. With five entries, the
                // last starts at 0.18 s.
                cell.piece.addAction(Actions.sequence(Actions.delay(k * 0.045f, Actions.fadeOut(0.08f))));
               // Removal happens at k*0.045+0.05 s, which is 0.05 s into that piece's fade.
               Timer.schedule(new Timer.Task() {
                   @Override
                   public void run() {
                        cell.piece.remove();

                        // Values 1 to 7 map to break effect 0 to 6. The effect sits at the piece's
                        // x and 15 units above its y; other values get no effect.
                        if (cell.value == 1){
                            ParticleEffects.getBreakActor(0,new Vector2(cell.piece.getX(), cell.piece.getY()+15f),GameBoard.this);
                        }
                        if (cell.value == 2){
                            ParticleEffects.getBreakActor(1,new Vector2(cell.piece.getX(), cell.piece.getY()+15f),GameBoard.this);
                        }
                        if (cell.value == 3){
                            ParticleEffects.getBreakActor(2,new Vector2(cell.piece.getX(), cell.piece.getY()+15f),GameBoard.this);
                        }
                        if (cell.value == 4){
                            ParticleEffects.getBreakActor(3,new Vector2(cell.piece.getX(), cell.piece.getY()+15f),GameBoard.this);
                        }
                        if (cell.value == 5){
                            ParticleEffects.getBreakActor(4,new Vector2(cell.piece.getX(), cell.piece.getY()+15f),GameBoard.this);
                        }
                        if (cell.value == 6){
                            ParticleEffects.getBreakActor(5,new Vector2(cell.piece.getX(), cell.piece.getY()+15f),GameBoard.this);
                        }
                        if (cell.value == 7){
                            ParticleEffects.getBreakActor(6,new Vector2(cell.piece.getX(), cell.piece.getY()+15f),GameBoard.this);
                        }

                   }
               }, k * 0.045f + 0.05f);

            }

            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {

                    // MathUtils.random(0, 2) includes both ends, so each of the three pops can
                    // play.
                    int rand = MathUtils.random(0, 2);
                    if (rand == 0) SoundPlayer.play("pop.mp3");
                    else if (rand == 1) SoundPlayer.play("pop_2.mp3");
                    else if (rand == 2) SoundPlayer.play("pop_3.mp3");

                    // Chooses burst effect 10 or 11, drawn with the counts 3 and 2 respectively.
                    int particle = MathUtils.random(0,1);

                    if (particle == 0){
                        ParticleEffects.spawnBreak(10,new Vector2(0,5),3,GameBoard.this);
                    }else{
                        ParticleEffects.spawnBreak(11,new Vector2(0,5),2,GameBoard.this);
                    }

                }
            }, 0.32f);

            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {

                    // Picks one of five praise images with matching sounds.
                    int words = MathUtils.random(0, 4);

                   if (words == 0){
                       SoundPlayer.play("great.mp3");
                       final Image great = new Image(Piece.assets.findRegion("great"));
                       GameScreen.instance.addActor(great);
                       great.setTouchable(Touchable.disabled);
                       // Centred at (0, 5) on the game screen. Its action runs about 1.5 s: 0.001
                       // + 0.25 + 1.05 + 0.2. The 1.5 s timer detaches it 2.0 s after the
                       // celebration began.
                       great.setPosition(0,5,Align.center);
                       great.setOrigin(Align.center);
                       ParallelAction burst = Actions.parallel(Actions.scaleTo(1.7f, 1.7f, 0.2f), Actions.fadeOut(0.2f));
                       great.addAction(Actions.sequence(Actions.scaleTo(0,0,0.001f),Actions.scaleTo(1.5f,1.5f,0.25f),Actions.delay(1.05f,burst)));
                       Timer.schedule(new Timer.Task() {
                           @Override
                           public void run() {
                               great.remove();
                           }
                       }, 1.5f);
                   }else if (words == 1){
                       SoundPlayer.play("goodjob.mp3");
                       final Image great = new Image(Piece.assets.findRegion("goodjob"));
                       GameScreen.instance.addActor(great);
                       great.setTouchable(Touchable.disabled);
                       great.setPosition(0,5,Align.center);
                       great.setOrigin(Align.center);
                       ParallelAction burst = Actions.parallel(Actions.scaleTo(1.6f, 1.6f, 0.2f), Actions.fadeOut(0.2f));
                       great.addAction(Actions.sequence(Actions.scaleTo(0,0,0.001f),Actions.scaleTo(1.4f,1.4f,0.25f),Actions.delay(1.05f,burst)));
                       Timer.schedule(new Timer.Task() {
                           @Override
                           public void run() {
                               great.remove();
                           }
                       }, 1.5f);
                   }else if (words == 2){
                       SoundPlayer.play("lovely.mp3");
                       final Image great = new Image(Piece.assets.findRegion("lovely"));
                       GameScreen.instance.addActor(great);
                       great.setTouchable(Touchable.disabled);
                       great.setPosition(0,5,Align.center);
                       great.setOrigin(Align.center);
                       ParallelAction burst = Actions.parallel(Actions.scaleTo(1.7f, 1.7f, 0.2f), Actions.fadeOut(0.2f));
                       great.addAction(Actions.sequence(Actions.scaleTo(0,0,0.001f),Actions.scaleTo(1.5f,1.5f,0.25f),Actions.delay(1.05f,burst)));
                       Timer.schedule(new Timer.Task() {
                           @Override
                           public void run() {
                               great.remove();
                           }
                       }, 1.5f);
                   }else if (words == 3){
                       SoundPlayer.play("nice.mp3");
                       final Image great = new Image(Piece.assets.findRegion("nice"));
                       GameScreen.instance.addActor(great);
                       great.setTouchable(Touchable.disabled);
                       // Unlike the others, this word is centred at x = 3.
                       great.setPosition(3,5,Align.center);
                       great.setOrigin(Align.center);
                       ParallelAction burst = Actions.parallel(Actions.scaleTo(1.7f, 1.7f, 0.2f), Actions.fadeOut(0.2f));
                       great.addAction(Actions.sequence(Actions.scaleTo(0,0,0.001f),Actions.scaleTo(1.5f,1.5f,0.25f),Actions.delay(1.05f,burst)));
                       Timer.schedule(new Timer.Task() {
                           @Override
                           public void run() {
                               great.remove();
                           }
                       }, 1.5f);
                   }else if (words == 4){
                       SoundPlayer.play("good.mp3");
                       final Image great = new Image(Piece.assets.findRegion("good"));
                       GameScreen.instance.addActor(great);
                       great.setTouchable(Touchable.disabled);
                       great.setPosition(0,5,Align.center);
                       great.setOrigin(Align.center);
                       ParallelAction burst = Actions.parallel(Actions.scaleTo(1.7f, 1.7f, 0.2f), Actions.fadeOut(0.2f));
                       great.addAction(Actions.sequence(Actions.scaleTo(0,0,0.001f),Actions.scaleTo(1.5f,1.5f,0.25f),Actions.delay(1.05f,burst)));
                       Timer.schedule(new Timer.Task() {
                           @Override
                           public void run() {
                               great.remove();
                           }
                       }, 1.5f);
                   }

                }
            }, 0.5f);

        // Set immediately, while the staggered animations are still running.
        moveReady = true;

        // The resolution task already called this with the same score, so the stored best now
        // equals it and this call changes nothing.
        updateBestScore();

    }

    /**
     * The same staggered removal and break effects as celebrateCommonClear, used for more than
     * five entries. It plays pop_4 with the burst at (0, 15) and chooses between two larger-run
     * words.
     */
    public void celebrateBigClear(final Array<Cell> matches) {

        Gdx.input.vibrate(100);
        GameScreen.instance.shakeScreen();
        for (int k = 0; k < matches.size; k++) {
            final Cell cell = matches.get(k);
            Board.instance.cells[cell.row][cell.column] = null;
            cell.piece.moveToBigGreen();
            cell.piece.addAction(Actions.scaleTo(1.4f, 1.4f, 0.15f));
            cell.piece.addAction(Actions.sequence(Actions.delay(k * 0.045f, Actions.fadeOut(0.08f))));
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    cell.piece.remove();
                    if (cell.value == 1){
                        ParticleEffects.getBreakActor(0,new Vector2(cell.piece.getX(), cell.piece.getY()+15f),GameBoard.this);
                    }
                    if (cell.value == 2){
                        ParticleEffects.getBreakActor(1,new Vector2(cell.piece.getX(), cell.piece.getY()+15f),GameBoard.this);
                    }
                    if (cell.value == 3){
                        ParticleEffects.getBreakActor(2,new Vector2(cell.piece.getX(), cell.piece.getY()+15f),GameBoard.this);
                    }
                    if (cell.value == 4){
                        ParticleEffects.getBreakActor(3,new Vector2(cell.piece.getX(), cell.piece.getY()+15f),GameBoard.this);
                    }
                    if (cell.value == 5){
                        ParticleEffects.getBreakActor(4,new Vector2(cell.piece.getX(), cell.piece.getY()+15f),GameBoard.this);
                    }
                    if (cell.value == 6){
                        ParticleEffects.getBreakActor(5,new Vector2(cell.piece.getX(), cell.piece.getY()+15f),GameBoard.this);
                    }
                    if (cell.value == 7){
                        ParticleEffects.getBreakActor(6,new Vector2(cell.piece.getX(), cell.piece.getY()+15f),GameBoard.this);
                    }
                }
            }, k * 0.045f + 0.05f);

        }

        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                SoundPlayer.play("pop_4.mp3");
                int particle = MathUtils.random(0,1);

                if (particle == 0){
                    ParticleEffects.spawnBreak(10,new Vector2(0,15),3,GameBoard.this);
                }else{
                    ParticleEffects.spawnBreak(11,new Vector2(0,15),2,GameBoard.this);
                }
            }
        }, 0.32f);

        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {

                // random(0, 1) is inclusive, so both words are possible.
                int words = MathUtils.random(0, 1);

                     if (words == 0){
                    SoundPlayer.play("fantastic.mp3");
                    final Image great = new Image(Piece.assets.findRegion("fantastic"));
                    GameScreen.instance.addActor(great);
                    great.setTouchable(Touchable.disabled);
                    great.setPosition(0,15,Align.center);
                    great.setOrigin(Align.center);
                    // Drawn smaller than the five-match words: 1.1 on entry and 1.3 on exit.
                    ParallelAction burst = Actions.parallel(Actions.scaleTo(1.3f, 1.3f, 0.2f), Actions.fadeOut(0.2f));
                    great.addAction(Actions.sequence(Actions.scaleTo(0,0,0.001f),Actions.scaleTo(1.1f,1.1f,0.25f),Actions.delay(1.05f,burst)));
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            great.remove();
                        }
                    }, 1.5f);
                }else if (words == 1){
                    SoundPlayer.play("perfect.mp3");
                    final Image great = new Image(Piece.assets.findRegion("perfect"));
                    GameScreen.instance.addActor(great);
                    great.setTouchable(Touchable.disabled);
                    great.setPosition(0,15,Align.center);
                    great.setOrigin(Align.center);
                    // Entry scale 1.2, exit scale 1.4.
                    ParallelAction burst = Actions.parallel(Actions.scaleTo(1.4f, 1.4f, 0.2f), Actions.fadeOut(0.2f));
                    great.addAction(Actions.sequence(Actions.scaleTo(0,0,0.001f),Actions.scaleTo(1.2f,1.2f,0.25f),Actions.delay(1.05f,burst)));
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            great.remove();
                        }
                    }, 1.5f);
                }

            }
        }, 0.5f);

        moveReady = true;

        updateBestScore();

    }

    /**
     * Detaches the children of effectsLayer, leaving the layer itself in place.
     */
    public void removeEffects() {
        for (Actor child : effectsLayer.getChildren()) {
            child.remove();
        }
    }

    /**
     * Clears the moving flag on the piece layer's children. Each child must be a Piece or the cast
     * fails. The child count is read once, so children must not be added or removed during the
     * loop.
     */
    public void lockTiles() {
        for (int k = 0,n = pieceLayer.getChildren().size; k < n; k++) {
            Piece piece = (Piece) pieceLayer.getChildren().get(k);
            piece.moving = false;
        }
    }

    /**
     * Places a tile on a 0.9-tile-width grid, where the row picks the x position and the column
     * the y position. The tile width is the unit on both axes.
     */
    public final void positionTile(Image tile, int row, int column) {

        // Equals -4.1 + 0.9*row. Row 4 gives -0.5, so its left edge is at -0.5w and it is centred
        // on x = 0. Indices outside 0 to 8 give 0.
        float offsetX = row == 0 ? -4.1f : row == 1 ? -3.2f : row == 2 ? -2.3f : row == 3 ? -1.4f : row == 4 ? -0.5f : row == 5 ? 0.4f  : row == 6 ? 1.3f  : row == 7 ? 2.2f  : row == 8 ? 3.1f  : 0.0f;

        float tileWidth = tile.getWidth();
        tile.setX(offsetX * tileWidth, Align.left);
        // Equals -5.0 + 0.9*column, also multiplied by the width. Column 0 has its bottom at -5.0w
        // and column 8 at 2.2w.
        float offsetY =  column == 0 ? -5.0f :column== 1 ? -4.1f : column == 2 ? -3.2f : column == 3 ? -2.3f : column == 4 ? -1.4f : column == 5 ? -0.5f : column == 6 ? 0.4f : column == 7 ? 1.3f : column == 8 ? 2.2f : 0.0f;
        tile.setY(offsetY * tileWidth, Align.bottom);
    }

    /**
     * Shows "+N" near the board centre, where N is recounted from the selected piece's current
     * matches. The board must not have been cleared yet.
     */
    public void showComboPopup() {
        final Group popupContainer = new Group();
        // The container is sized from this "0" text before the real "+N" text is set.
        final Label comboLabel = UiFactory.createLabel("0", Assets.goldFont);

         GameScreen.instance.addActor(popupContainer);

        popupContainer.addActor(comboLabel);
        popupContainer.setTouchable(Touchable.disabled);
        popupContainer.setSize(comboLabel.getWidth(), comboLabel.getHeight());
        comboLabel.setText("+" + collectMatches(Piece.lastBlue.cell).size);

        popupContainer.setOrigin(Align.center);
        popupContainer.setScale(0f);
        // Centred at (-30, -90) and kept at scale 0 until its action starts 0.5 s later.
        popupContainer.setPosition(-30f, -90f, Align.center);

        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // Grows to 1.25 in 0.25 s, holds 0.85 s, then shrinks to 0 over 0.2 s. The label
                // is detached 1.4 s after this starts.
                popupContainer.addAction(Actions.sequence(Actions.scaleTo(0,0,0.001f),Actions.scaleTo(1.25f,1.25f,0.25f),Actions.delay(0.85f,Actions.scaleTo(0,0,0.2f))));

                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        comboLabel.remove();
                    }
                }, 1.4f);
            }
        }, 0.5f);

    }

    /**
     * Reapplies the skin for each occupied slot's value and centres its piece on the tile, without
     * the (3, 7) shift that snapTileToCell adds.
     */
    public void resetTilePositions() {
        for (int row = 0; row < 9; row++) {
            for (int column = 0; column < 9; column++) {
                Cell cell = Board.instance.cells[row][column];
                if (cell != null) {
                    Piece piece = cell.piece;
                    Image tile = tiles[row][column];
                    piece.setSkin(cell.value);
                    Vector2 position = new Vector2(tile.getX(Align.center), tile.getY(Align.center));
                    piece.setPosition(position.x, position.y, Align.center);
                    piece.moveBy(0f, 0f);
                }
            }
        }
    }

    public void shakeBoard() {
        // Six moves of one second each, -3, +3, -2, +2, -1, +1, sum to zero. The group returns to
        // where it started after 6 s.
        addAction(Actions.sequence(Actions.moveBy(-3f, 0f, 1), Actions.moveBy(3f, 0f, 1), Actions.moveBy(-2f, 0f, 1), Actions.moveBy(2f, 0f, 1), Actions.moveBy(-1f, 0f, 1), Actions.moveBy(1f, 0f, 1)));
    }

    /**
     * Returns from 0 to 81 by counting null slots in Board.instance.cells.
     */
    public int countEmptyCells() {
        int empty = 0;
        for (int row = 0; row < 9; row++) {
            for (int column = 0; column < 9; column++) {
                if (Board.instance.cells[row][column] == null) empty++;
            }
        }
        return empty;
    }

    // Searches from (row2, col2) back to (row1, col1), so the path lists (row1, col1) first and (row2, col2) last
    public MovePath findPath(int[][] squares, int row1, int col1, int row2, int col2) {
        // -1 marks an unvisited cell and -2 the search root (row2, col2). cameFromCol is read only
        // where cameFromRow is 0 or more.
        int[][] cameFromRow = new int[ROWS][COLUMNS];
        int[][] cameFromCol = new int[ROWS][COLUMNS];
        // 81 entries are enough because a cell is marked when enqueued and so enters the queue at
        // most once.
        int[] queueRow = new int[ROWS * COLUMNS];
        int[] queueCol = new int[ROWS * COLUMNS];
        // Neighbours are tried in the order +row, +column, -row, -column, and this order decides
        // which of equal-length routes is returned.
        int[] directionsRow = {1, 0, -1, 0};
        int[] directionsCol = {0, 1, 0, -1};

        // Returned with length 0 when no route exists.
        MovePath path = new MovePath(0);

        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                cameFromRow[row][column] = -1;
            }
        }

        // head is the next entry to read and tail the last one written; the queue is non-empty
        // while head <= tail.
        int head = 0;
        int tail = 0;
        queueRow[head] = row2;
        queueCol[head] = col2;
        cameFromRow[row2][col2] = -2;

        while (head <= tail) {
            int currentRow = queueRow[head];
            int currentCol = queueCol[head];
            head++;

            for (int dir = 0; dir < 4; dir++) {
                int newRow = currentRow + directionsRow[dir];
                int newCol = currentCol + directionsCol[dir];

                // The origin is checked before the bounds, visited and blocked tests, so it is
                // reached whatever squares holds for it. Breadth-first order makes the first hit a
                // route with the fewest steps.
                if (newRow == row1 && newCol == col1) {
                    cameFromRow[row1][col1] = currentRow;
                    cameFromCol[row1][col1] = currentCol;
                    int pathIndex = 0;
                    int row = row1;
                    int col = col1;

                    // Walks from the origin back to the root. The count includes both ends, so
                    // moving from (0,0) to (0,2) across empty squares gives (0,0), (0,1), (0,2)
                    // and length 3.
                    while (true) {
                        path.cells[pathIndex].row = row;
                        path.cells[pathIndex].column = col;
                        pathIndex++;

                        int prevRow = cameFromRow[row][col];
                        if (prevRow == -2) break;
                        int prevCol = cameFromCol[row][col];
                        row = prevRow;
                        col = prevCol;
                    }

                    path.length = pathIndex;
                    return path;
                }

                // Skips cells that are off the board, already queued, or blocked. The root is
                // queued without checking squares.
                if (!isInBounds(newRow, newCol)|| cameFromRow[newRow][newCol] != -1 || squares[newRow][newCol] > 0) continue;

                tail++;
                queueRow[tail] = newRow;
                queueCol[tail] = newCol;
                // Marking on enqueue, not dequeue, keeps each cell to one queue slot.
                cameFromRow[newRow][newCol] = currentRow;
                cameFromCol[newRow][newCol] = currentCol;
            }
        }

        // The queue ran out without touching the origin.
        return path;
    }

    /**
     * One grid coordinate on a route.
     */
    public class PathStep {
        public int row, column;

        public PathStep(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    /**
     * Holds 81 preallocated steps initialised to (-1, -1). findPath overwrites them in place, and
     * only the first length entries are meaningful. As an inner class it needs a GameBoard
     * instance.
     */
    public class MovePath {
        public PathStep[] cells;
        public int length;

        public MovePath(int length) {
            this.length = length;
            cells = new PathStep[ROWS * COLUMNS];
            for (int i = 0; i < cells.length; i++) {
                cells[i] = new PathStep(-1, -1);
            }
        }
    }

    /**
     * Uses ROWS and COLUMNS, not the literal 9 used elsewhere.
     */
    public boolean isInBounds(int row, int column) {
        return row >= 0 && row < ROWS && column >= 0 && column < COLUMNS;
    }

    /**
     * Merges the four directional runs through start that have at least five cells. Each run
     * includes start, so start appears once per qualifying run. With equal isBlue2 neighbours at
     * (4,2), (4,3), (4,5) and (4,6) around (4,4), only collectHorizontal qualifies and the result
     * has 5 entries.
     */
    public Array<Cell> collectMatches(Cell start) {
        Array<Cell> matched = new Array<>();
       Array<Cell> cells = collectVertical(start);
        Array<Cell> cells2 = collectHorizontal(start);
        Array<Cell> cells3 = collectDiagonalDown(start);
        Array<Cell> cells4 = collectDiagonalUp(start);

        if (cells.size >= 5) cells.forEach(matched::add);
        if (cells2.size >= 5) cells2.forEach(matched::add);
        if (cells3.size >= 5) cells3.forEach(matched::add);
        if (cells4.size >= 5) cells4.forEach(matched::add);

        return matched;
    }

    /**
     * Scans start's column toward lower rows, then higher rows. It stops each way at the first
     * slot that is empty, has a different value, or whose piece is not isBlue2. Start itself is
     * not tested, so the result has at least one entry.
     */
    public Array<Cell> collectVertical(Cell start) {
        Array<Cell> vertical = new Array<>();
        vertical.add(start);

        for (int row = start.row - 1; row >= 0; row--) {
            Cell piece = Board.instance.cells[row][start.column];
            if (piece != null && start.value == piece.value && piece.piece.isBlue2()) vertical.add(piece);
            else break;
        }

        for (int row = start.row + 1; row < 9; row++) {
            Cell piece = Board.instance.cells[row][start.column];
            if (piece != null && start.value == piece.value && piece.piece.isBlue2()) vertical.add(piece);
            else break;
        }

        return vertical;
    }

    /**
     * Walks the diagonal where row and column change together: up-left, then down-right. Once the
     * column leaves 0 to 8, the bounds test fails and the loop runs on without adding until the
     * row reaches the edge.
     */
    public Array<Cell> collectDiagonalDown(Cell start) {
        Array<Cell> diagonalDown = new Array<>();
        diagonalDown.add(start);

        int col = start.column;
        for (int r = start.row - 1; r >= 0; r--) {
            col--;
            if (r >= 0 && col >= 0 && r < 9 && col < 9) {
                Cell piece = Board.instance.cells[r][col];
                if (piece != null && start.value == piece.value && piece.piece.isBlue2()) {
                    diagonalDown.add(piece);
                } else {
                    break;
                }
            }
        }

        col = start.column;
        for (int r = start.row + 1; r < 9; r++) {
            col++;
            if (r >= 0 && col >= 0 && r < 9 && col < 9) {
                Cell piece = Board.instance.cells[r][col];
                if (piece != null && start.value == piece.value && piece.piece.isBlue2()) {
                    diagonalDown.add(piece);
                } else {
                    break;
                }
            }
        }

        return diagonalDown;
    }

    /**
     * Walks the diagonal where row and column change in opposite directions: lower row with higher
     * column, then the reverse.
     */
    public Array<Cell> collectDiagonalUp(Cell start) {
        Array<Cell> diagonalUp = new Array<>();
        diagonalUp.add(start);

        int col = start.column;
        for (int r = start.row - 1; r >= 0; r--) {
            col++;
            if (r >= 0 && col >= 0 && r < 9 && col < 9) {
                Cell piece = Board.instance.cells[r][col];
                if (piece != null && start.value == piece.value && piece.piece.isBlue2()) {
                    diagonalUp.add(piece);
                } else {
                    break;
                }
            }
        }

        col = start.column;
        for (int r = start.row + 1; r < 9; r++) {
            col--;
            if (r >= 0 && col >= 0 && r < 9 && col < 9) {
                Cell piece = Board.instance.cells[r][col];
                if (piece != null && start.value == piece.value && piece.piece.isBlue2()) {
                    diagonalUp.add(piece);
                } else {
                    break;
                }
            }
        }
        return diagonalUp;
    }

    /**
     * Scans start's row toward lower columns, then higher ones, with the same stop rule as
     * collectVertical.
     */
    public Array<Cell> collectHorizontal(Cell start) {
        Array<Cell> horizontal = new Array<>();
        horizontal.add(start);

        for (int col = start.column - 1; col >= 0; col--) {
            Cell piece = Board.instance.cells[start.row][col];
            if (piece != null && start.value == piece.value && piece.piece.isBlue2()) horizontal.add(piece);
            else break;
        }

        for (int col = start.column + 1; col < 9; col++) {
            Cell piece = Board.instance.cells[start.row][col];
            if (piece != null && start.value == piece.value && piece.piece.isBlue2()) horizontal.add(piece);
            else break;
        }

        return horizontal;
    }

    /**
     * Set by checkGameOver to the number of free slots it counted.
     */
    public int emptyCells;

    /**
     * Ends the game only when no slot is empty. It first calls onGameOver, stops the screen timer
     * and blocks taps on pieces. It then tints the pieces and, after 2.25 s, shows the game-over
     * stage.
     */
    public void checkGameOver() {
        emptyCells = 0;
        for (int row = 0; row < 9; row++) {
            for (int column = 0; column < 9; column++) {
                if (Board.instance.cells[row][column]==null) emptyCells++;
            }
        }

        if (emptyCells == 0) {
            GameApp.get().onGameOver();
            GameScreen.instance.timerRunning = false;

            pieceLayer.setTouchable(Touchable.disabled);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    for (int row = 0; row < 9; row++) {
                        for (int column = 0; column < 9; column++) {
                            // Reads the piece of each of the 81 slots, which relies on the board
                            // still being full 0.25 s after the check.
                            Board.instance.cells[row][column].piece.image.addAction(CustomActions.tint(1.15f,0,1));
                        }
                    }
                SoundPlayer.play("gameover.mp3");
                }
            }, 0.25f);

        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {

                // The score sound plays 0.208 s after the stage appears, and only for a score
                // above zero.
                if (BoardManager.instance.score>0) {
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            SoundPlayer.play("score.mp3");
                        }
                    }, 0.208065F);
                }

                // Must come before the next line, which reads GameOverStage.instance and animates
                // its score label from 0 up to the score over 1.3 s.
                new GameOverStage(Display.getLayer(Layer.ui));

                GameOverStage.animateScore(GameOverStage.instance.scoreLabel, 0L, BoardManager.instance.score, 1.3f);

                GameApp.get().setState(GameApp.gameOverState);
            }
        }, 2.25f);

    }

    }

}
