package app.board.screen;

import c.a.a.t.b_2;
import c.a.a.t.s.l;
import c.a.a.v.m;
import c.a.a.x.a.e_2;
import c.a.a.x.a.f_2;
import c.a.a.x.a.i;
import c.a.a.x.a.j.a_2;
import c.a.a.x.a.l.k;

import app.core.PressTrackingListener;
import app.engine.actors.ImageActor;
import app.engine.TextureLoader;
import app.engine.SoundPlayer;
import game.board.Cell;
import app.menus.MainMenuStage;
import app.particles.ParticleEffects;

public class Piece extends e_2 {
	
	/**
	 * context holds the most recently constructed piece; lastBlue holds the last blue2 piece
	 * pressed.
	 */
	public static Piece context, lastBlue;
	
	public String colorName;
	public ImageActor image;
	public Cell cell;
	public int colorIndex;
	public boolean moving = false;
	public float speed = 1;
	
	public static l assets = TextureLoader.load("line98");

	public Piece(String key) {
		context = this;
		
		colorName = key;
		image = new ImageActor(assets.h(colorName));
		h1(image);
		image.U0(1);
		image.S0(0, 0, 1);
		image.P0(1);
		
		X(new PressTrackingListener() {
			@Override
			public void k(f_2 event, float x, float y, int pointer, int button) {
				// Only a blue2 piece reacts, and only while the board reports moveReady.
				if (colorName.equals("blue2") && GameBoard.instance.moveReady) {
					// Tutorial steps run first, then the ordinary move below.
					if (MainMenuStage.instance.tutorialOpened) {
						MenuScreen.instance.finger.V(a_2.j(0.28f));
						BoardScreen.instance.deselectAll();
						BoardScreen.instance.inputEnabled = true;
						BoardScreen.instance.cells[5][5]
										   .V(a_2.k(a_2.w(a_2.e(b_2.a, 0.1f),
												      a_2.e(b_2.D, 0.1f))));
					}
					
					SoundPlayer.play("put.mp3");
					GameBoard.instance.lockTiles();
					// Starts the bobbing done in updateMovement.
					moving = true;
					GameBoard.instance.inputEnabled = true;
					lastBlue = Piece.this;
					GameBoard.instance.removeEffects();
					ParticleEffects.getBreakActor(7, image.D0(new m(image.s0() / 2, image.i0() / 2)), 
							GameBoard.instance.effectsLayer);
				}
                // The base handler runs for every press, whether or not the piece reacted.
                super.k(event, x, y, pointer, button);
			}
		});
	}
	
	public void moveToBigGreen() {
		float x, y;
		// Sits 20 units short of the point placeAtBigGreen uses, on both axes.
		x = new k(assets.h("biggreen")).d().c() - 20;
		y = new k(assets.h("biggreen")).d().b() - 20;
		image.V(a_2.z(x, y, 0.3f));
		// Puts the image on the board layer's center, finishing once it is there
		image.V(new c.a.a.x.a.a_2() {
			@Override
			public boolean a(float delta) {
				if (image.u0(1) != GameBoard.instance.boardLayer.u0(1) ||
					image.w0(1) != GameBoard.instance.boardLayer.w0(1)) {
					image.S0(GameBoard.instance.boardLayer.u0(1),
							 GameBoard.instance.boardLayer.w0(1),
							 1);
					return false;
				}				
				return true;
			}
		});
		// As blue2 the piece responds to presses and counts in Board.collectBlueValues.
		colorName = "blue2";
		Y0(i.enabled);
	}
	
	public void placeAtBigGreen() {
		float x, y;
		x = new k(assets.h("biggreen")).d().c();
		y = new k(assets.h("biggreen")).d().b();
		image.W0(x, y);
		image.S0(0, 0, 1);
	}
	
	public void setSkin(int aIndex) {
		c.a.a.t.s.m texture = textureFor(aIndex);
		image.j1(new k(texture));		
	}
	
	public void placeAtSmallGreen() {
		float x, y;
		x = new k(assets.h("smallgreen")).d().c();
		y = new k(assets.h("smallgreen")).d().b();
		image.W0(x, y);
		image.S0(GameBoard.instance.boardLayer.u0(1), 
				 GameBoard.instance.boardLayer.w0(1), 1);
		// As "blue" the piece no longer reacts to presses or counts as blue2.
		colorName = "blue";
	}
	
	/**
	 * Also records the chosen index in colorIndex; an index outside 1 to 7 returns null and leaves
	 * colorIndex unchanged.
	 */
	public c.a.a.t.s.m textureFor(int aIndex) {
		if (aIndex == 1) {
			colorIndex = 1;
			return assets.h("bigblue");
		} else if (aIndex == 2) {
			colorIndex = 2;
			return assets.h("biggreen");
		} else if (aIndex == 3) {
			colorIndex = 3;
			return assets.h("bigpink");
		} else if (aIndex == 4) {
			colorIndex = 4;
			return assets.h("bigpurple");
		} else if (aIndex == 5) {
			colorIndex = 5;
			return assets.h("bigred");
		} else if (aIndex == 6) {
			colorIndex = 6;
			return assets.h("bigorange");
		} else if (aIndex == 7) {
			colorIndex = 7;
			return assets.h("bigturqoise");
		}
		return null;
	}
	
	public boolean isBlue2() {
		return colorName.equals("blue2");
	}

	@Override
	public void U(float delta) {
		updateMovement();
		super.U(delta);
	}

	// Bobs the image up and down between 0 and 10 while moving
	public void updateMovement() {
		// Steps by speed once per call, not scaled by delta: from 0 it takes ten calls to reach
		// 10, then speed flips to -1. When not moving, the value is reset to 0.
		if (moving) {
		 	image.c1(image.w0(1) + speed, 1);
			if (image.w0(1) >= 10)
				speed = -1;
			if (image.w0(1) <= 0)
				speed = 1;
		} else
			image.c1(0, 1);
	}
	
}
