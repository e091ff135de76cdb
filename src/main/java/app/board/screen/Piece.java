/*
 * Displays one board piece as an atlas image centered inside a scene2d group, and makes the piece
 * react to presses only while it is "blue2". The constructor saves itself in the static context
 * field, loads the region named by its key and adds a press listener. The resize methods switch
 * the image between "biggreen" and "smallgreen" sizes and set colorName to "blue2" or "blue". Each
 * act call moves the image up and down while moving is true.
 */
package app.board.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import app.core.PressTrackingListener;
import app.engine.actors.ImageActor;
import app.engine.TextureLoader;
import app.engine.SoundPlayer;
import game.board.Cell;
import app.menus.MainMenuStage;
import app.particles.ParticleEffects;

public class Piece extends Group {
	
	/**
	 * Each constructor call overwrites context, so it holds the most recently created piece;
	 * lastBlue is set by the press handler.
	 */
	public static Piece context, lastBlue;
	
	/**
	 * Used both as the atlas key and as state, since "blue2" decides whether presses are accepted
	 * and whether Board counts this cell.
	 */
	public String colorName;
	public ImageActor image;
	public Cell cell;
	/**
	 * Set only as a side effect of textureFor, to a value from 1 to 7.
	 */
	public int colorIndex;
	/**
	 * While true, updateMovement bobs the image each frame; while false, it pins the image's
	 * center at y 0.
	 */
	public boolean moving = false;
	public float speed = 1;
	
	/**
	 * Static, so the atlas is loaded once when the class initializes and all pieces share it.
	 */
	public static TextureAtlas assets = TextureLoader.load("line98");

	public Piece(String key) {
		context = this;
		
		colorName = key;
		image = new ImageActor(assets.findRegion(colorName));
		addActor(image);
		image.setScale(1);
		// The image's center sits on the group origin, so the group's position marks the piece's
		// center, and the centered origin makes scaling happen around the middle.
		image.setPosition(0, 0, Align.center);
		image.setOrigin(Align.center);
		
		addListener(new PressTrackingListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Presses on any other piece, or while the board is not ready, only reach
				// super.touchUp.
				if (colorName.equals("blue2") && GameBoard.instance.moveReady) {
					if (MainMenuStage.instance.tutorialOpened) {
						MenuScreen.instance.finger.addAction(Actions.fadeOut(0.28f));
						BoardScreen.instance.deselectAll();
						BoardScreen.instance.inputEnabled = true;
						BoardScreen.instance.cells[5][5]
										   .addAction(Actions.forever(Actions.sequence(Actions.color(Color.WHITE, 0.1f),
												      Actions.color(Color.SALMON, 0.1f))));
					}
					
					SoundPlayer.play("put.mp3");
					GameBoard.instance.lockTiles();
					moving = true;
					GameBoard.instance.inputEnabled = true;
					lastBlue = Piece.this;
					GameBoard.instance.removeEffects();
					// The burst is placed at the image center in stage coordinates, so a 60x60
					// image uses local point (30,30).
					ParticleEffects.getBreakActor(7, image.localToStageCoordinates(new Vector2(image.getWidth() / 2, image.getHeight() / 2)), 
							GameBoard.instance.effectsLayer);
				}
                // Runs on every release, so the base listener's press tracking ends even when the
                // piece ignores the touch.
                super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	public void moveToBigGreen() {
		float x, y;
		// The target is the "biggreen" size minus 20 on each axis, so a 100x100 region gives
		// 80x80, reached over 0.3 seconds.
		x = assets.findRegion("biggreen").getRegionWidth() - 20;
		y = assets.findRegion("biggreen").getRegionHeight() - 20;
		image.addAction(Actions.sizeTo(x, y, 0.3f));
		// Puts the image on the board layer's center, finishing once it is there
		image.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				if (image.getX(Align.center) != GameBoard.instance.boardLayer.getX(Align.center) ||
					image.getY(Align.center) != GameBoard.instance.boardLayer.getY(Align.center)) {
					image.setPosition(GameBoard.instance.boardLayer.getX(Align.center),
							 GameBoard.instance.boardLayer.getY(Align.center),
							 Align.center);
					return false;
				}				
				return true;
			}
		});
		// The switch to "blue2" and the enabled touch let the press listener accept this piece
		// later.
		colorName = "blue2";
		setTouchable(Touchable.enabled);
	}
	
	public void placeAtBigGreen() {
		float x, y;
		x = assets.findRegion("biggreen").getRegionWidth();
		y = assets.findRegion("biggreen").getRegionHeight();
		// Unlike moveToBigGreen, this sets the full region size at once and centers the image on
		// the group origin.
		image.setSize(x, y);
		image.setPosition(0, 0, Align.center);
	}
	
	public void setSkin(int aIndex) {
		AtlasRegion texture = textureFor(aIndex);
		image.setDrawable(new TextureRegionDrawable(texture));		
	}
	
	public void placeAtSmallGreen() {
		float x, y;
		x = assets.findRegion("smallgreen").getRegionWidth();
		y = assets.findRegion("smallgreen").getRegionHeight();
		image.setSize(x, y);
		// Centers the image on the board layer's center, and "blue" makes the press listener and
		// Board ignore this piece.
		image.setPosition(GameBoard.instance.boardLayer.getX(Align.center), 
				 GameBoard.instance.boardLayer.getY(Align.center), Align.center);
		colorName = "blue";
	}
	
	/**
	 * Any index outside 1 to 7 returns null and leaves colorIndex unchanged.
	 */
	public AtlasRegion textureFor(int aIndex) {
		if (aIndex == 1) {
			colorIndex = 1;
			return assets.findRegion("bigblue");
		} else if (aIndex == 2) {
			colorIndex = 2;
			return assets.findRegion("biggreen");
		} else if (aIndex == 3) {
			colorIndex = 3;
			return assets.findRegion("bigpink");
		} else if (aIndex == 4) {
			colorIndex = 4;
			return assets.findRegion("bigpurple");
		} else if (aIndex == 5) {
			colorIndex = 5;
			return assets.findRegion("bigred");
		} else if (aIndex == 6) {
			colorIndex = 6;
			return assets.findRegion("bigorange");
		} else if (aIndex == 7) {
			colorIndex = 7;
			return assets.findRegion("bigturqoise");
		}
		return null;
	}
	
	public boolean isBlue2() {
		return colorName.equals("blue2");
	}

	@Override
	public void act(float delta) {
		// The bob step runs before super.act, which runs this group's and the image's actions in
		// the same frame.
		updateMovement();
		super.act(delta);
	}

	// Bobs the image up and down between 0 and 10 while moving
	public void updateMovement() {
		if (moving) {
		 	// Bounds are checked after the step, so a center starting at 0 rises by 1 per frame to
		 	// 10, flips to -1 and returns to 0.
		 	image.setY(image.getY(Align.center) + speed, Align.center);
			if (image.getY(Align.center) >= 10)
				speed = -1;
			if (image.getY(Align.center) <= 0)
				speed = 1;
		} else
			image.setY(0, Align.center);
	}
	
}
