// Stand-in short name for a libGDX point: x is q, y is r.
package c.a.a.v;

public class m {
    public float q, r;

    public m(float x, float y) {
        q = x;
        r = y;
    }
}
