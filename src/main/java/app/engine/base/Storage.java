package app.engine.base;

import c.a.a.h;
import c.a.a.o;

public class Storage {
    public static o open(String name) {
        return h.a.h(name);
    }
}
