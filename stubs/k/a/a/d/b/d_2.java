// Stand-in for the danmaku item model of the outside flame-danmaku SDK (obfuscated k.a.a.d.b.d), not served:
// only the request flags and the change counter that the project's spans update.
package k.a.a.d.b;

public class d_2 {
    /** Request flags (bit 1: measure again). */
    public int J;
    /** Counts the changes made to the item. */
    public int v;
}
