// Stand-in short name for com.badlogic.gdx.scenes.scene2d.Touchable: holds the real constants.
package c.a.a.x.a;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class i {
    public static final Touchable enabled = Touchable.enabled, disabled = Touchable.disabled,
            childrenOnly = Touchable.childrenOnly;
}
