/*
 * A BasePanel with no parent group and a protected constructor that holds a static "line98" atlas,
 * which TextureLoader loads when the class is first initialized.
 */
package app.menus;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import app.core.widgets.BasePanel;
import app.engine.TextureLoader;

public class PlaceholderStage extends BasePanel
{
    public static TextureAtlas lineTexture = TextureLoader.load("line98");

    protected PlaceholderStage()
    {
        super(null);
    }
}
