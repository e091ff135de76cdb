package app.menus;

import c.a.a.t.s.l;

import app.core.widgets.BasePanel;
import app.engine.TextureLoader;

public class PlaceholderStage extends BasePanel
{
    /**
     * Loaded once when this class initializes and shared by all subclasses.
     */
    public static l lineTexture = TextureLoader.load("line98");

    protected PlaceholderStage()
    {
        super(null);
    }
}
