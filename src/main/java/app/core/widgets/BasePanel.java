package app.core.widgets;

import c.a.a.t.b_2;
import c.a.a.x.a.e_2;
import c.a.a.x.a.j.a_2;
import c.a.a.x.a.j.k;

import game.scene.action.ConditionalAction;
import app.engine.BaseStage;
import game.scene.actor.ShapeGroup.ShapeActor;

public abstract class BasePanel extends BaseStage {

    public e_2 content;
    public k showAction,hideAction;
    public ShapeActor backdrop;

    public BasePanel(com.badlogic.gdx.scenes.scene2d.Group parent) {
        parent.addActor(this);
        buildBackdrop();
        content = new e_2();
        // super.h1 is needed because the h1 override below forwards to content, which would put
        // content inside itself.
        super.h1(content);
        // Both actions are null before show(), so the first show only makes the backdrop visible
        // unless a subclass overrides these setters.
        setShowAction(null);
        setHideAction(null);
        show();
    }

    public final void buildBackdrop() {
        backdrop = ShadeFactory.createShade();
        backdrop.S0(0, 0, 1);
        backdrop.t(b_2.e);
        backdrop.V(a_2.b(0.7f));
        backdrop.Z0(false);

        super.h1(backdrop);
    }

    public final void show() {
        backdrop.Z0(true);

        if(showAction!=null)
            this.content.V(showAction);
    }

    public final void dismiss() {
        backdrop.Z0(false);

        if(hideAction!=null) {
            // remove the panel once the hide animation has finished
            this.hideAction.h(ConditionalAction.obtain(new ConditionalAction.Condition() {
                @Override
                public boolean check(float delta, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                    BasePanel.this.I0();
                    return true;
                }
            }));
            this.content.V(hideAction);
        }
        else {
            I0();
        }

    }

    public void setShowAction(k action) {
        this.showAction = action;
    }

    public void setHideAction(k action) {
        this.hideAction = action;
    }

    @Override
    public void h1( com.badlogic.gdx.scenes.scene2d.Actor actor) {
        content.h1(actor);
    }

}
