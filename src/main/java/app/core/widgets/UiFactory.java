/*
 * Creates buttons from atlas regions and centred labels. Every button gets a listener that tints
 * it grey while touched and white again on release.
 */
package app.core.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import app.core.PressTrackingListener;

public class UiFactory {

    /**
     * Regions map to up, down, checked and disabled in that order, and any past the fourth are
     * ignored. With one region all four states use it; with two, checked and disabled still use
     * the first. No regions leaves all four drawables null.
     */
    public static Button createButton(AtlasRegion ...regions) {
        TextureRegionDrawable[] skinParts = new TextureRegionDrawable[4];
        if (regions != null) {
            for (int i = 0; i < Math.min(4, regions.length); i++) {
                skinParts[i] = new TextureRegionDrawable(regions[i]);
                if(i==0) {
                    // the first region stands in for every other state until its own region is given
                    skinParts[1]=skinParts[0];
                    skinParts[2]=skinParts[0];
                    skinParts[3]=skinParts[0];
                }
            }
        }

        Button.ButtonStyle bstyle = new Button.ButtonStyle();
        bstyle.up = skinParts[0];
        bstyle.down = skinParts[1];
        bstyle.checked = skinParts[2];
        bstyle.disabled = skinParts[3];

        Button btn = new Button(bstyle);
        // Transform plus a centred origin let scale actions grow the button around its middle.
        btn.setTransform(true);
        btn.setOrigin(Align.center);
        addClickSound(btn);
        return btn;
    }

    public static void addClickSound(final Button button) {
        PressTrackingListener pl =  new PressTrackingListener(){
                @Override
                public boolean touchDown (InputEvent event, float x, float y, int pointer, int button2) {
                    // The colour changes before super.touchDown filters pointers, so any pointer
                    // switches it, and touchUp restores it the same way.
                    button.setColor(Color.GRAY);
                    return  super.touchDown(event,x,y,pointer,button2);
                }

                @Override
                public void touchUp (InputEvent event, float x, float y, int pointer, int button2) {
                    button.setColor(Color.WHITE);
                    super.touchUp(event,x,y,pointer,button2);
                }

                // Passes on to PressTrackingListener's empty clicked, so a click itself does
                // nothing here.
                @Override
                public void clicked (InputEvent event, float x, float y) {
                    super.clicked(event,x,y);
                }

            };
        button.addListener(pl);
    }


    /**
     * Any font can be passed, as with goldFont for score popups; the text is white and centred.
     */
    public static Label createLabel(String text, BitmapFont normalFont) {
        Label label = new Label(text, new Label.LabelStyle(normalFont, Color.WHITE));
        label.setAlignment(Align.center);
        return label;
    }
}
