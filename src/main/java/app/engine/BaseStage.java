package app.engine;

import c.a.a.x.a.e_2;

/** A group that a screen part builds itself in. */
public class BaseStage extends e_2 {
}
