// Stand-in for the view interface of the outside flame-danmaku SDK (obfuscated k.a.a.c.f), not served:
// a view that draws that SDK's danmaku items and is asked to redraw one of them.
package k.a.a.c;

import k.a.a.d.b.d_2;

public interface f_2 {
    /** Redraws the item; true measures it again first. */
    void a(d_2 item, boolean remeasure);
}
