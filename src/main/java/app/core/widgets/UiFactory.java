package app.core.widgets;

import c.a.a.t.b_2;
import c.a.a.t.s.m;
import c.a.a.x.a.f_2;
import c.a.a.x.a.k.a_2;
import c.a.a.x.a.k.h;
import c.a.a.x.a.l.k;

import app.core.PressTrackingListener;

public class UiFactory {

    public static a_2 createButton(m ...regions) {
        // At most four regions are used and extras are ignored; with null or no regions all four
        // slots stay null.
        k[] skinParts = new k[4];
        if (regions != null) {
            for (int i = 0; i < Math.min(4, regions.length); i++) {
                skinParts[i] = new k(regions[i]);
                if(i==0) {
                    // the first region stands in for every other state until its own region is given
                    skinParts[1]=skinParts[0];
                    skinParts[2]=skinParts[0];
                    skinParts[3]=skinParts[0];
                }
            }
        }

        a_2.b_2 bstyle = new a_2.b_2();
        // Slots map regions[0..3] to a, b, f, e; with two regions, f and e both reuse regions[0].
        bstyle.a = skinParts[0];
        bstyle.b = skinParts[1];
        bstyle.f = skinParts[2];
        bstyle.e = skinParts[3];

        a_2 btn = new a_2(bstyle);
        btn.x1(true);
        btn.P0(1);
        addClickSound(btn);
        return btn;
    }

    public static void addClickSound(final a_2 button) {
        PressTrackingListener pl =  new PressTrackingListener(){
                @Override
                public boolean i (f_2 event, float x, float y, int pointer, int button2) {
                    // The colour changes before super.i filters pointers, so any pointer switches
                    // it, and k restores it the same way.
                    button.t(b_2.c);
                    return  super.i(event,x,y,pointer,button2);
                }

                @Override
                public void k (f_2 event, float x, float y, int pointer, int button2) {
                    button.t(b_2.a);
                    super.k(event,x,y,pointer,button2);
                }

                @Override
                public void l (f_2 event, float x, float y) {
                    super.l(event,x,y);
                }

            };
        button.X(pl);
    }


    public static h createLabel(String text, c.a.a.t.s.b_2 normalFont) {
        h label = new h(text, new h.a_2(normalFont, b_2.a));
        label.k1(1);
        return label;
    }
}
