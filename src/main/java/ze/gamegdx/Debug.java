/*
 * Logs any object through libGDX, or through a native console call when running on WebGL.
 */
package ze.gamegdx;

import com.badlogic.gdx.Gdx;

import app.core.Platform;

public class Debug {
    public static void log(Object o)
    {
        // A null argument throws NullPointerException here.
        String msg = o.toString();
        if (!Platform.isWebGL()) Gdx.app.log("log", msg);
        else consolelog("log: "+msg);
    }
    
    public native static void consolelog(String x); 
}
