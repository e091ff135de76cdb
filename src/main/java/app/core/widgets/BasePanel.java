/*
 * Base for modal panels. A translucent backdrop and a content group sit on the panel, subclass
 * actors are routed into content, and optional show and hide sequences animate only content. show
 * makes the backdrop visible and runs showAction. dismiss hides the backdrop at once and, with a
 * hideAction, removes the panel after that sequence, otherwise straight away.
 */
package app.core.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;

import game.scene.action.ConditionalAction;
import app.engine.BaseStage;
import game.scene.actor.ShapeGroup.ShapeActor;

public abstract class BasePanel extends BaseStage {

    public Group content;
    public SequenceAction showAction,hideAction;
    public ShapeActor backdrop;

    public BasePanel(Group parent) {
        parent.addActor(this);
        // The backdrop is added before content, so it draws behind it.
        buildBackdrop();
        content = new Group();
        // super.addActor is needed because the addActor override below forwards to content, which
        // would put content inside itself.
        super.addActor(content);
        // These setters can be overridden and run from the constructor, before a subclass's own
        // fields are set. With both null, the show() below only reveals the backdrop; a show
        // action set later needs another show().
        setShowAction(null);
        setHideAction(null);
        show();
    }

    public final void buildBackdrop() {
        backdrop = ShadeFactory.createShade();
        backdrop.setPosition(0, 0, Align.center);
        // BLACK resets alpha to 1, and the zero-length alpha action brings it back to 0.7 on the
        // first act.
        backdrop.setColor(Color.BLACK);
        backdrop.addAction(Actions.alpha(0.7f));
        backdrop.setVisible(false);

        super.addActor(backdrop);
    }

    public final void show() {
        backdrop.setVisible(true);

        if(showAction!=null)
            this.content.addAction(showAction);
    }

    public final void dismiss() {
        backdrop.setVisible(false);

        if(hideAction!=null) {
            // remove the panel once the hide animation has finished
            this.hideAction.addAction(ConditionalAction.obtain(new ConditionalAction.Condition() {
                @Override
                public boolean check(float delta, Actor actor) {
                    BasePanel.this.remove();
                    return true;
                }
            }));
            this.content.addAction(hideAction);
        }
        else {
            remove();
        }

    }

    public void setShowAction(SequenceAction action) {
        this.showAction = action;
    }

    public void setHideAction(SequenceAction action) {
        this.hideAction = action;
    }

    @Override
    public void addActor( Actor actor) {
        content.addActor(actor);
    }

}
