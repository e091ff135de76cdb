package app.core;

import c.a.a.h;

public class Platform {
    /**
     * True only when the reported type is WebGL; every other type gives false.
     */
    public static boolean isWebGL() {
        return h.a.getType() == c.a.a.c_2.a_2.WebGL;
    }
}
