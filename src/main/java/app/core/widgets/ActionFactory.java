package app.core.widgets;

import c.a.a.v.f_2;
import c.a.a.x.a.j.a_2;
import c.a.a.x.a.j.k;

public class ActionFactory {
    public static k halfFade() {
        k a = new k();
        a.h(a_2.j(0.5f));
        return a;
    }


    public static k pulse() {
        k a = new k();
        a.h(a_2.u(1.0f,1.0f, 0.5f, f_2.R));
        return a;
    }

    public static k fadeOutIn() {
        k a = new k();
        // Added first, so the 0f step precedes the 0.5f one in k.
        a.h(a_2.j(0f));
        a.h(a_2.i(0.5f));
        return a;
    }
}
