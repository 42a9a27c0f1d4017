// Stand-in for the alpha constants of the outside flame-danmaku SDK (obfuscated k.a.a.d.b.c), not served.
package k.a.a.d.b;

public class c_2 {
    /** Fully opaque. */
    public static final int a = 255;
}
