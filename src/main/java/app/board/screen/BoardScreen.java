/*
 * Builds the 7x7 board view: a board backdrop, a grid of cell images and a group for pieces, and
 * turns a touch on a cell into a move of the selected piece. A touch runs a breadth-first search
 * over the `Board.instance` model, moves `Piece.lastBlue` step by step, and updates the model.
 * When the move ends, it checks four lines through the piece's new cell. A line of five or more
 * equal values explodes and brings up the win panel. The `cells` images are only visuals;
 * `Board.instance.cells` holds the model cells the logic reads and clears.
 */
package app.board.screen;

import app.core.PressTrackingListener;
import app.engine.Display;
import app.engine.Layer;
import app.engine.SoundPlayer;
import game.board.Board;
import game.board.Cell;
import app.board.BoardSeeder;
import app.menus.PlaceholderStage;
import app.menus.WinPanelStage;
import app.particles.ParticleEffects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

public class BoardScreen extends Group {
    /**
     * Holds only the 49 cell images; it is added before `pieceGroup`, so pieces draw on top of the
     * cells.
     */
    public Group cellGroup;
    /**
     * `deselectAll` casts every child here to `Piece`, so only `Piece` actors may be added.
     */
    public Group pieceGroup;
    /**
     * Visual tiles indexed `[row][col]`, parallel to `Board.instance.cells`; screen positions come
     * from `positionCell`.
     */
    public Image[][] cells;
    /**
     * Set by each constructor call to the most recently built board.
     */
    public static BoardScreen instance;

    /**
     * `findPath`, `isInside` and `Path` size their arrays from these, while the other loops use a
     * literal 7, so both must stay 7.
     */
    public static int boardWidth = 7;
    public static int boardHeight = 7;
    /**
     * Cleared when a move starts; the end-of-move task only checks for matches while it is still
     * false.
     */
    public boolean inputEnabled = true;

    /**
     * Lowered around `explodeMatches` and tested by the end-of-move task before it looks for
     * matches.
     */
    public boolean canSwap = true;

    public BoardScreen() {
        final Image boardImage;

        instance = this;
        boardImage = new Image(PlaceholderStage.lineTexture.findRegion("board"));
        addActor(boardImage);
        // The zero-length `fadeOut` first makes the image transparent, so it fades in over one
        // second from nothing.
        boardImage.addAction(Actions.sequence(Actions.fadeOut(0.0f), Actions.fadeIn(1f)));
        boardImage.setPosition(0.0f, -50, Align.center);
        boardImage.setOrigin(Align.center);
        boardImage.setScale(0.83f, 0.83f);

        cellGroup = new Group();
        addActor(cellGroup);

        pieceGroup = new Group();
        addActor(pieceGroup);

        // Each cell is placed by `positionCell` and given its own listener that captures its row
        // and column in final copies for the inner class.
        cells = new Image[7][7];
        for (int row = 0; row < 7; row++) {
            for (int col = 0; col < 7; col++) {
                Image cellImage = new Image(PlaceholderStage.lineTexture.findRegion("2"));
                cellGroup.addActor(cellImage);
                cellImage.addAction(Actions.sequence(Actions.fadeOut(0.0f), Actions.fadeIn(1f)));
                cellImage.setOrigin(Align.center);
                cellImage.setScale(0.95f, 0.95f);

                cells[row][col] = cellImage;
                positionCell(cellImage, row, col);
                final int cellRow = row;
                final int cellCol = col;

                cellImage.addListener(new PressTrackingListener() {
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // A move needs a selected piece, enabled input, and a target that is empty
                        // or holds a piece whose `isBlue2()` is false.
                        if (Piece.lastBlue != null) {
                            if (inputEnabled == true) {
                                if (Board.instance.cells[cellRow][cellCol] == null || Board.instance.cells[cellRow][cellCol].piece.isBlue2() == false) {
                                    // Only column 5, rows 1 to 5, accept a move; a touch on any
                                    // other cell skips straight to the reset below.
                                    if (cellCol == 5 && cellRow != 0 && cellRow != 6) {
                                        // Searches from the selected piece's cell to the touched
                                        // cell over the blue-value grid; a length of 0 means no
                                        // route, and nothing moves.
                                        Path path = findPath(Board.instance.collectBlueValues(), Piece.lastBlue.cell.row, Piece.lastBlue.cell.column, cellRow, cellCol);
                                        if (path.length > 0) {
                                            // An occupied target loses its piece from the model at
                                            // once, but its image is removed only after the whole
                                            // move, at length times 0.05 seconds.
                                            if (Board.instance.cells[cellRow][cellCol] != null) {
                                                Piece clicked = Board.instance.cells[cellRow][cellCol].piece;
                                                Board.instance.cells[cellRow][cellCol] = null;
                                                Timer.schedule(new Timer.Task() {
                                                    @Override
                                                    public void run() {
                                                        clicked.image.remove();
                                                    }
                                                }, path.length * 0.05f);
                                            }
                                            SoundPlayer.play("move.mp3");
                                            // Step `k` is scheduled at `k * 0.05` seconds. Step 0
                                            // is the start cell itself, so a 3-cell path pulses
                                            // and moves at 0, 0.05 and 0.1 seconds.
                                            for (int step = 0; step < path.length; step++) {
                                                // Each scale leg lasts `step * 0.05` seconds, so
                                                // step 0 snaps instantly and later cells pulse more
                                                // slowly.
                                                cells[path.steps[step].row][path.steps[step].col].addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, step * 0.05f), Actions.scaleTo(0.95f, 0.95f, step * 0.05f)));

                                                // The move is wrapped in a delay, so the queued
                                                // moves play one after another, each lasting 0.05
                                                // seconds toward that cell's center.
                                                Piece.lastBlue.addAction(Actions.sequence(Actions.delay((step * 0.05f), Actions.moveTo(cells[path.steps[step].row][path.steps[step].col].getX(Align.center), cells[path.steps[step].row][path.steps[step].col].getY(Align.center), 0.05f))));
                                                inputEnabled = false;
                                                ParticleEffects.addClickEffect(Piece.lastBlue.colorIndex, new Vector2(cells[path.steps[step].row][path.steps[step].col].getX(Align.center), cells[path.steps[step].row][path.steps[step].col].getY(Align.center)), BoardScreen.this, (step * 0.05f));
                                                // Repeated on every step with the same values, this
                                                // clears the old model cell and stores the piece's
                                                // cell at the target; after the loop the model
                                                // already shows the final position.
                                                Board.instance.cells[Piece.lastBlue.cell.row][Piece.lastBlue.cell.column] = null;
                                                Piece.lastBlue.cell.row = cellRow;
                                                Piece.lastBlue.cell.column = cellCol;
                                                Board.instance.cells[Piece.lastBlue.cell.row][Piece.lastBlue.cell.column] = Piece.lastBlue.cell;
                                            }
                                            // A marker on the target cell that fades in over 0.1
                                            // seconds and out over 0.2; touch is disabled so it
                                            // does not block the cell beneath.
                                            Image startPoint = new Image(Piece.assets.findRegion("start_point"));
                                            cellGroup.addActor(startPoint);
                                            startPoint.setScale(1.6f);
                                            startPoint.setOrigin(Align.center);
                                            startPoint.setTouchable(Touchable.disabled);
                                            startPoint.setColor(1, 1, 1, 0);
                                            startPoint.setPosition(cells[cellRow][cellCol].getX(Align.center), cells[cellRow][cellCol].getY(Align.center), Align.center);
                                            startPoint.addAction(Actions.sequence(Actions.fadeIn(0.1f), Actions.fadeOut(0.2f)));

                                            Piece.lastBlue.moving = false;

                                            // Runs once the last step's delay has passed. It
                                            // resolves lines, then tests only the lines through
                                            // the moved piece's new cell.
                                            Timer.schedule(new Timer.Task() {
                                                @Override
                                                public void run() {
                                                    if (inputEnabled == false) {
                                                        if (canSwap == true) {
                                                            BoardSeeder.instance.resolveLines();
                                                            Array<Cell> matches = findMatches(Piece.lastBlue.cell);
                                                            // At least five matched cells explode; the win panel
                                                            // and its sounds follow 1.35 seconds later, after
                                                            // the staggered removals finish.
                                                            if (matches.size >= 5) {
                                                                canSwap = false;
                                                                explodeMatches(matches);
                                                                canSwap = true;
                                                                Timer.schedule(new Timer.Task() {
                                                                    @Override
                                                                    public void run() {
                                                                        new WinPanelStage(Display.getLayer(Layer.ui));
                                                                        SoundPlayer.play("win.mp3");
                                                                        SoundPlayer.play("applause.mp3");
                                                                    }
                                                                }, 1.35f);
                                                            }
                                                        }
                                                    }
                                                }
                                            }, path.length * 0.05f);
                                        }
                                    }
                                }
                            }
                        }
                        // Runs after every touch-up on any cell, moved or not, and returns cell
                        // [5][5] to plain white with its actions cleared.
                        cells[5][5].clearActions();
                        cells[5][5].setColor(Color.WHITE);
                        super.touchUp(event, x, y, pointer, button);
                    }
                });
            }
        }
    }

    /**
     * Vibrates and shakes the menu stage, then removes each matched cell from the model at once
     * while the visuals are staggered over time. A cell listed twice, such as the start cell
     * shared by two qualifying lines, is processed twice.
     */
    public void explodeMatches(Array<Cell> matches) {
        Gdx.input.vibrate(100);
        MenuScreen.instance.shake();
        for (int i = 0; i < matches.size; i++) {
            final Cell cell = matches.get(i);
            Board.instance.cells[cell.row][cell.column] = null;
            // The fade for match `i` starts at `i * 0.045` seconds, so the third match (`i` = 2)
            // fades at 0.09 seconds and is removed at 0.14.
            cell.piece.moveToBigGreen();
            cell.piece.addAction(Actions.sequence(Actions.delay((i * 0.045f), Actions.fadeOut(0.08f))));
            // Removal lands 0.05 seconds after the fade starts. Values 1 to 7 map to break effect
            // 0 to 6 at the piece's position; any other value gets no effect.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    cell.piece.remove();
                    if (cell.value == 1) {
                        ParticleEffects.getBreakActor(0, new Vector2(cell.piece.getX(), cell.piece.getY()), BoardScreen.this);
                    }
                    if (cell.value == 2) {
                        ParticleEffects.getBreakActor(1, new Vector2(cell.piece.getX(), cell.piece.getY()), BoardScreen.this);
                    }
                    if (cell.value == 3) {
                        ParticleEffects.getBreakActor(2, new Vector2(cell.piece.getX(), cell.piece.getY()), BoardScreen.this);
                    }
                    if (cell.value == 4) {
                        ParticleEffects.getBreakActor(3, new Vector2(cell.piece.getX(), cell.piece.getY()), BoardScreen.this);
                    }
                    if (cell.value == 5) {
                        ParticleEffects.getBreakActor(4, new Vector2(cell.piece.getX(), cell.piece.getY()), BoardScreen.this);
                    }
                    if (cell.value == 6) {
                        ParticleEffects.getBreakActor(5, new Vector2(cell.piece.getX(), cell.piece.getY()), BoardScreen.this);
                    }
                    if (cell.value == 7) {
                        ParticleEffects.getBreakActor(6, new Vector2(cell.piece.getX(), cell.piece.getY()), BoardScreen.this);
                    }
                }
            }, (i * 0.045f) + 0.05f);
        }

        // `MathUtils.random(0, 2)` includes both ends, so each of the three pop sounds is equally
        // likely, played 0.3 seconds after the call.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                int rand = MathUtils.random(0, 2);

                if (rand == 0) {
                    SoundPlayer.play("pop.mp3");
                }

                if (rand == 1) {
                    SoundPlayer.play("pop_2.mp3");
                }

                if (rand == 2) {
                    SoundPlayer.play("pop_3.mp3");
                }
            }
        }, 0.3f);

    }

    /**
     * Only clears each piece's `moving` flag; positions and the model are not touched.
     */
    public void deselectAll() {
        for (int i = 0; i < pieceGroup.getChildren().size; i++) {
            Piece piece = (Piece) pieceGroup.getChildren().get(i);
            piece.moving = false;
        }
    }

    /**
     * Rows spread along x and columns along y, each one cell size apart. With a width of 80, row 3
     * gets its left edge at -40 and column 5 its bottom at 80. An index outside 0 to 6 keeps
     * offset 0.
     */
    public final void positionCell(Image cell, int row, int col) {
        float offsetX = 0;
        float rowOffset = 0;

        if (row == 0) rowOffset = -3.5f;
        else if (row == 1) rowOffset = -2.5f;
        else if (row == 2) rowOffset = -1.5f;
        else if (row == 3) rowOffset = -0.5f;
        else if (row == 4) rowOffset = 0.5f;
        else if (row == 5) rowOffset = 1.5f;
        else if (row == 6) rowOffset = 2.5f;

        // Width is used for both axes, so the layout assumes square cell images.
        float size = cell.getWidth();
        float spacing = size * rowOffset;
        cell.setX(spacing, Align.left);

        // Column offsets run from -4 to 2, so the grid's vertical span sits one cell lower than
        // its horizontal span, which runs from -3.5 to 2.5.
        if (col == 0) offsetX = -4f;
        else if (col == 1) offsetX = -3f;
        else if (col == 2) offsetX = -2f;
        else if (col == 3) offsetX = -1f;
        else if (col == 4) offsetX = 0f;
        else if (col == 5) offsetX = 1f;
        else if (col == 6) offsetX = 2f;

        offsetX *= size;
        cell.setY(offsetX, Align.bottom);
    }

    /**
     * Re-skins every occupied model cell from its current value; empty cells are skipped.
     */
    public void applyColors() {
        for (int row = 0; row < 7; row++) {
            for (int col = 0; col < 7; col++) {
                Cell cell = Board.instance.cells[row][col];
                if (cell != null) {
                    cell.piece.setSkin(cell.value);
                }
            }
        }
    }

    /**
     * Runs a breadth-first search from the end cell and returns the shortest 4-connected route as
     * steps from start to end, both included. Cells with a grid value of 0 or less are passable;
     * the start and end cells are exempt from that test. If no route exists, it returns a `Path`
     * of length 0.
     */
    public Path findPath(int[][] grid, int startRow, int startCol, int endRow, int endCol) {
        // `prevRow`/`prevCol` record each visited cell's predecessor toward the end; -1 means
        // unvisited and -2 marks the end cell as the root.
        int[][] prevRow = new int[boardWidth][boardHeight];
        int[][] prevCol = new int[boardWidth][boardHeight];
        // Each cell is enqueued at most once, because it is marked when enqueued, so `boardWidth *
        // boardHeight` slots cannot overflow.
        int[] qRow = new int[boardWidth * boardHeight];
        int[] qCol = new int[boardWidth * boardHeight];
        int front = 0;
        int back = 0;
        final int[] dRow = {1, 0, -1, 0};
        final int[] dCol = {0, 1, 0, -1};
        Path path = new Path(0);
        for (int i = 0; i < boardWidth; i++) {
            for (int j = 0; j < boardHeight; j++) {
                prevRow[i][j] = -1;
            }
        }
        // The search runs from the end cell towards the start cell, so the traced path begins at the start
        qRow[back] = endRow;
        qCol[back] = endCol;
        prevRow[endRow][endCol] = -2;
        // `back` points at the last filled slot, so the queue is empty once `front` passes it.
        while (front <= back) {
            int currentRow = qRow[front];
            int currentCol = qCol[front];
            front++;
            for (int i = 0; i < 4; i++) {
                int newRow = currentRow + dRow[i];
                int newCol = currentCol + dCol[i];
                // The start is detected as a neighbor before any bounds or passability check, so
                // an occupied start cell is still reachable.
                if (newRow == startRow && newCol == startCol) {
                    prevRow[startRow][startCol] = currentRow;
                    prevCol[startRow][startCol] = currentCol;
                    int pathIndex = 0;
                    // Walks predecessors from the start toward the root. With end (3,5), start
                    // (1,5) and empty cells between, it yields (1,5), (2,5), (3,5) and length 3.
                    // The parameters `startRow`/`startCol` are reused as the cursor.
                    while (true) {
                        path.steps[pathIndex].row = startRow;
                        path.steps[pathIndex].col = startCol;
                        pathIndex++;
                        int tempRow = prevRow[startRow][startCol];
                        if (tempRow == -2) {
                            path.length = pathIndex;
                            return path;
                        }
                        startCol = prevCol[startRow][startCol];
                        startRow = tempRow;
                    }
                }
                // A neighbor is enqueued only if it is on the board, unvisited and passable, and
                // its predecessor is recorded at the same time.
                if (isInside(newRow, newCol) && prevRow[newRow][newCol] == -1 && grid[newRow][newCol] <= 0) {
                    back++;
                    qRow[back] = newRow;
                    qCol[back] = newCol;
                    prevRow[newRow][newCol] = currentRow;
                    prevCol[newRow][newCol] = currentCol;
                }
            }
        }
        return path;
    }

    /**
     * Each direction list starts with `startCell`, so a line counts the start cell. Only lists of
     * five or more are added, and a start cell on two such lines appears twice.
     */
    public Array<Cell> findMatches(Cell startCell) {
        Array<Cell> results = new Array<>();
        Array<Cell> alongRows = matchesAlongRows(startCell);
        Array<Cell> alongCols = matchesAlongCols(startCell);
        Array<Cell> diagonalA = matchesOnDiagonal(startCell);
        Array<Cell> diagonalB = matchesOnAntiDiagonal(startCell);

        if (alongRows.size >= 5) results.addAll(alongRows);
        if (alongCols.size >= 5) results.addAll(alongCols);
        if (diagonalA.size >= 5) results.addAll(diagonalA);
        if (diagonalB.size >= 5) results.addAll(diagonalB);

        return results;
    }

    /**
     * Holds the column fixed and walks the row down and then up. Each walk stops at the first
     * empty cell, a different value, or a piece whose `isBlue2()` is false. The start cell itself
     * is not tested for `isBlue2()`.
     */
    public Array<Cell> matchesAlongRows(Cell startCell) {
        Array<Cell> matches = new Array<>();
        matches.add(startCell);
        for (int i = startCell.row - 1; i >= 0; i--) {
            Cell neighbor = Board.instance.cells[i][startCell.column];
            if (neighbor != null && startCell.value == neighbor.value && neighbor.piece.isBlue2()) {
                matches.add(neighbor);
            } else {
                break;
            }
        }
        for (int i = startCell.row + 1; i < 7; i++) {
            Cell neighbor = Board.instance.cells[i][startCell.column];
            if (neighbor != null && startCell.value == neighbor.value && neighbor.piece.isBlue2()) {
                matches.add(neighbor);
            } else {
                break;
            }
        }
        return matches;
    }

    /**
     * Walks (row-1, col-1) and then (row+1, col+1) with the same stopping rules as the straight
     * lines.
     */
    public Array<Cell> matchesOnDiagonal(Cell startCell) {
        Array<Cell> matches = new Array<>();
        matches.add(startCell);
        int j = startCell.column;
        for (int i = startCell.row - 1; i >= 0; i--) {
            j--;
            // Once `j` leaves the board it only moves further away, so every later iteration is
            // skipped rather than read out of range.
            if (i < 0 || j < 0 || i >= 7 || j >= 7) {
                continue;
            }
            Cell neighbor = Board.instance.cells[i][j];
            if (neighbor != null && startCell.value == neighbor.value && neighbor.piece.isBlue2()) {
                matches.add(neighbor);
            } else {
                break;
            }
        }
        j = startCell.column;
        for (int i = startCell.row + 1; i < 7; i++) {
            j++;
            if (i < 0 || j < 0 || i >= 7 || j >= 7) {
                continue;
            }
            Cell neighbor = Board.instance.cells[i][j];
            if (neighbor != null && startCell.value == neighbor.value && neighbor.piece.isBlue2()) {
                matches.add(neighbor);
            } else {
                break;
            }
        }
        return matches;
    }

    /**
     * Walks (row-1, col+1) and then (row+1, col-1), stopping the same way as the other diagonal.
     */
    public Array<Cell> matchesOnAntiDiagonal(Cell startCell) {
        Array<Cell> matches = new Array<>();
        matches.add(startCell);
        int j = startCell.column;
        for (int i = startCell.row - 1; i >= 0; i--) {
            j++;
            if (i < 0 || j < 0 || i >= 7 || j >= 7) {
                continue;
            }
            Cell neighbor = Board.instance.cells[i][j];
            if (neighbor != null && startCell.value == neighbor.value && neighbor.piece.isBlue2()) {
                matches.add(neighbor);
            } else {
                break;
            }
        }
        j = startCell.column;
        for (int i = startCell.row + 1; i < 7; i++) {
            j--;
            if (i < 0 || j < 0 || i >= 7 || j >= 7) {
                continue;
            }
            Cell neighbor = Board.instance.cells[i][j];
            if (neighbor != null && startCell.value == neighbor.value && neighbor.piece.isBlue2()) {
                matches.add(neighbor);
            } else {
                break;
            }
        }
        return matches;
    }

    /**
     * Holds the row fixed and walks the column left and then right under the same stopping rules.
     */
    public Array<Cell> matchesAlongCols(Cell startCell) {
        Array<Cell> matches = new Array<>();
        matches.add(startCell);
        for (int j = startCell.column - 1; j >= 0; j--) {
            Cell neighbor = Board.instance.cells[startCell.row][j];
            if (neighbor != null && startCell.value == neighbor.value && neighbor.piece.isBlue2()) {
                matches.add(neighbor);
            } else {
                break;
            }
        }
        for (int j = startCell.column + 1; j < 7; j++) {
            Cell neighbor = Board.instance.cells[startCell.row][j];
            if (neighbor != null && startCell.value == neighbor.value && neighbor.piece.isBlue2()) {
                matches.add(neighbor);
            } else {
                break;
            }
        }
        return matches;
    }

    /**
     * Row is bounded by `boardWidth` and column by `boardHeight`; this only works because both are
     * 7.
     */
    public boolean isInside(int row, int col) {
        return row >= 0 && row < boardWidth && col >= 0 && col < boardHeight;
    }

    /**
     * Centers the model piece on its cell image, then offsets it by (3, 4). The model cell must be
     * occupied, or reading `.piece` fails.
     */
    public void snapPiece(int rowIndex, int colIndex) {
        Piece piece = Board.instance.cells[rowIndex][colIndex].piece;
        Image cell = cells[rowIndex][colIndex];
        Vector2 position = new Vector2(cell.getX(Align.center), cell.getY(Align.center));
        piece.setPosition(position.x, position.y, Align.center);
        piece.moveBy(3, 4);
    }

    /**
     * Steps are preallocated at (-1, -1), one per board cell; only the first `length` entries hold
     * a route, and a `Path` can only be created through a `BoardScreen` instance.
     */
    public class Path {
        public int length;
        public PathStep[] steps;

        public Path(int length) {
            this.length = length;
            steps = new PathStep[boardWidth * boardHeight];
            for (int i = 0; i < steps.length; i++) {
                steps[i] = new PathStep(-1, -1);
            }
        }
    }

    public class PathStep {
        public int row;
        public int col;

        public PathStep(int row, int col) {
            this.row = row;
            this.col = col;
        }
    }

}
