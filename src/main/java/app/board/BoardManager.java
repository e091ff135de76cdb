/*
 * Builds and runs the 9×9 board for the main game screen. The constructor registers the static
 * instance and seeds the grid, and createBlock pairs each Cell with a Piece actor on GameBoard's
 * piece layer. prepareNextValues draws three upcoming values and shows them as pulsing previews on
 * GameScreen. spawnNextPieces later drops those values onto random empty cells and rolls the next
 * set. resolveLines calls moveToBigGreen on every "blue" piece and scores any match group of five
 * or more. GameBoard.instance and GameScreen.instance must exist before construction, since
 * seeding already uses both.
 */
package app.board;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

import app.core.Assets;
import app.core.widgets.UiFactory;
import app.engine.Layer;
import app.engine.Display;
import game.board.Board;
import game.board.Cell;
import app.board.screen.GameBoard;
import app.board.screen.GameScreen;
import app.board.screen.Piece;

public class BoardManager {
    public Board grid;
    public static BoardManager instance;
    public Array<Integer> nextValues;
    public Array<Piece> previews;
    /**
     * lastValue holds the most recently drawn value; after spawnNextPieces or initBoard it ends as
     * the third of the new preview values.
     */
    public int score,lastValue;

    public BoardManager() {
        // instance is set before initBoard runs, so code reached during seeding can already use
        // BoardManager.instance.
        instance = this;
        grid = new Board();
        initBoard();

    }
    /**
     * row and col go into the Cell, and the piece is raised above the layer's existing actors.
     * Only pieces whose isBlue2() is true keep touch input.
     */
    public Cell createBlock(String color, int value, int row, int col) {
            Cell cell = new Cell(value,row,col);
            Piece piece = new Piece(color);
            piece.setSkin(value);
            cell.piece=piece;
            GameBoard.instance.pieceLayer.addActor(piece);
            piece.toFront();
            piece.cell = cell;
            if(!piece.isBlue2())piece.setTouchable(Touchable.disabled);
            return cell;
        }

    /**
     * The shared box is re-added and re-placed before each preview. prepareNextValues passes -80,
     * 10 and 100 as whichOne, so the three previews sit at x = 75, 165 and 255. The forever pulse
     * repeats every 1.5 s until the piece is removed.
     */
    public Piece createPreview(String color,int value,int whichOne) {
            Piece piece = new Piece(color);
            piece.setSkin(value);
            GameScreen screen = GameScreen.instance;
            screen.nextBallPanel.addActor(screen.nextBallBox);
            screen.nextBallBox.setScale(0.95f,1f);
            screen.nextBallBox.setPosition(0f,0f,Align.bottomLeft);
            screen.nextBallPanel.addActor(piece);
            piece.setPosition(155+whichOne,screen.nextBallBox.getY(Align.center) +5f);
            piece.placeAtBigGreen();
            piece.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.9f,0.9f,0.75f),Actions.scaleTo(1f,1f,0.75f))));
            previews.add(piece);
            return piece;
        }

    /**
     * Picks uniformly among 0–8 on each axis and retries until the cell is null, so it returns
     * only while the board still has an empty cell.
     */
    public Vector2 randomEmptyCell() {
        Vector2 pos;
        do {
            int q = MathUtils.random(0, 8);
            int r = MathUtils.random(0, 8);
            pos = new Vector2(q, r);
        }
        while(grid.cells[(int)pos.x][(int)pos.y]!=null);
        return pos;
    }

    /**
     * Unlike randomEmptyCell, returns null instead of retrying when GameBoard counts no empty
     * cells.
     */
    public Vector2 randomFreeCell() {
        if(GameBoard.instance.countEmptyCells()==0) {
            return null;
        }
        Vector2 pos;
        int q,r;
        do {
            q = MathUtils.random(0, 8);
            r = MathUtils.random(0, 8);
            pos = new Vector2(q, r);
        }
        while(grid.cells[(int)pos.x][(int)pos.y]!=null) ;
        return pos;
    }

    /**
     * Values run from 1 to 7 inclusive.
     */
    public int randomValue() {
        return MathUtils.random(1, 7);
    }

    /**
     * Places the queued values in order as "blue" pieces. If the board fills first, it returns at
     * once, leaving the old previews, nextValues and moveReady unchanged.
     */
    public void spawnNextPieces() {
        for (int i = 0; i < 3; i++) {
            Vector2 pos = randomFreeCell();
            if (pos == null) return;
            int val = nextValues.get(i);
            lastValue = val;

            int x = (int) pos.x;
            int y = (int) pos.y;
            grid.cells[x][y] = createBlock("blue", val, x, y);
            grid.cells[x][y].piece.placeAtSmallGreen();
            GameBoard.instance.snapTileToCell(x, y);
        }
        // Must run before prepareNextValues, which replaces previews; in the other order the old
        // pieces would drop out of the list and never be removed.
        clearPreviews();
        prepareNextValues();
        GameBoard.instance.moveReady = true;
        GameBoard.instance.resetTilePositions();
    }

    /**
     * Places one piece with the same null return on a full board, but keeps the current previews
     * and nextValues.
     */
    public void spawnPiece(int val) {
        Vector2 pos = randomFreeCell();
            if (pos == null) return;
            int x = (int) pos.x;
            int y = (int) pos.y;
            grid.cells[x][y] = createBlock("blue", val, x, y);
            grid.cells[x][y].piece.placeAtSmallGreen();
            GameBoard.instance.snapTileToCell(x, y);
            GameBoard.instance.moveReady = true;
            GameBoard.instance.resetTilePositions();
    }

    /**
     * Seeds five "blue2" pieces and three "blue" ones with random values, then draws the first
     * previews; it needs eight empty cells, as on a fresh Board.
     */
    public void initBoard() {
        for (int i = 0; i < 5; i++) {
            Vector2 pos = randomEmptyCell();
            int val = randomValue();
            int x = (int) pos.x;
            int y = (int) pos.y;
            grid.cells[x][y] = createBlock("blue2", val, x, y);
            grid.cells[x][y].piece.moveToBigGreen();
            GameBoard.instance.snapTileToCell(x, y);
        }

        for (int i = 0; i < 3; i++) {
            Vector2 pos = randomEmptyCell();
            int val = randomValue();
            int x = (int) pos.x;
            int y = (int) pos.y;
            grid.cells[x][y] = createBlock("blue", val, x, y);
            grid.cells[x][y].piece.placeAtSmallGreen();
            GameBoard.instance.snapTileToCell(x, y);
        }
        prepareNextValues();

        GameBoard.instance.resetTilePositions();
    }

    /**
     * Only removes the actors from the stage; the list itself is replaced later by
     * prepareNextValues.
     */
    public  void clearPreviews() {
        for (int i = 0; i < previews.size; i++) {
            Piece piece = previews.get(i);
            piece.remove();
        }
    }

    /**
     * Fresh arrays replace the old ones, so any preview not cleared before this call is no longer
     * tracked.
     */
    public  void prepareNextValues() {
        previews = new Array<>();
        nextValues = new Array<>();
        int v1 = randomValue();
        int v2 = randomValue();
        int v3 = randomValue();
        nextValues.add(v1);
        nextValues.add(v2);
        nextValues.add(v3);

        int whichOne = -80;
        for (int i = 0; i < nextValues.size; i++) {
            int val = nextValues.get(i);
            lastValue = val;
            createPreview("blue", val,whichOne);
            whichOne+=90;
        }
    }

    /**
     * Collects every "blue" cell first, then asks GameBoard for each one's match group. Exactly
     * five triggers the common celebration and more than five the big one; both add the group size
     * to score, so a group of 6 adds 6 and shows "+6". Smaller groups change nothing.
     */
    public void resolveLines() {
        Array<Cell> lineFounds = new Array<>();

        for (int q = 0; q < 9; q++) {
            for (int r = 0; r < 9; r++) {
                if (grid.cells[q][r] != null) {
                    Cell cell = grid.cells[q][r];
                    Piece piece = cell.piece;
                    if(piece.colorName.equals("blue")) {
                        piece.moveToBigGreen();
                        lineFounds.add(grid.cells[q][r]);
                    }
                }
            }
        }
        for (Cell cell: lineFounds) {
            Array<Cell>  matches = GameBoard.instance.collectMatches(cell);
            if (matches.size == 5) {
                instance.score+=matches.size;
                GameScreen.instance.scoreLabel.setText(""+instance.score);
                final Group group = new Group();

                // The group takes its size while the label still holds "0", before the real
                // text is set.
                final Label label = UiFactory.createLabel("0",Assets.goldFont);

                Display.getLayer(Layer.ui).addActor(group);
                group.addActor(label);
                group.setTouchable(Touchable.disabled);
                group.setSize(label.getWidth(), label.getHeight());
                label.setText("+"+matches.size);
                group.setOrigin(Align.center);
                group.setScale(0);
                // The popup is centred at (-30, -90) on the UI layer and starts at scale 0, so it
                // stays hidden until the timed action grows it.
                group.setPosition(-30, -90, Align.center);
                // The popup starts after 0.5 s and the label is removed 1.4 s later, 1.9 s after the
                // match.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        // Scale snaps to 0, grows to 1.25 in 0.25 s, holds 0.85 s, then shrinks in
                        // 0.2 s; those 1.3 s finish before the label's removal at 1.4 s.
                        group.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.001f),Actions.scaleTo(1.25f, 1.25f, 0.25f),Actions.delay(0.85f,Actions.scaleTo(0, 0, 0.2f))));
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                label.remove();
                            }
                        }, 1.4f);
                    }
                }, 0.5f);

                GameBoard.instance.celebrateCommonClear(matches);
                GameBoard.instance.updateBestScore();
            }
            else if (matches.size > 5) {
                instance.score+=matches.size;
                GameScreen.instance.scoreLabel.setText(""+instance.score);
                final Group group = new Group();

                final Label label = UiFactory.createLabel("0", Assets.goldFont);

                Display.getLayer(Layer.ui).addActor(group);
                group.addActor(label);
                group.setTouchable(Touchable.disabled);
                group.setSize(label.getWidth(), label.getHeight());
                label.setText("+"+matches.size);
                group.setOrigin(Align.center);
                group.setScale(0);
                group.setPosition(-30, -90, Align.center);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        group.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.001f),Actions.scaleTo(1.25f, 1.25f, 0.25f),Actions.delay(0.85f,Actions.scaleTo(0, 0, 0.2f))));
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                label.remove();
                            }
                        }, 1.4f);
                    }
                }, 0.5f);

                GameBoard.instance.celebrateBigClear(matches);
                GameBoard.instance.updateBestScore();
            }
        }
    }
}
