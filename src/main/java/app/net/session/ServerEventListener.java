/*
 * Single-method listener that receives an event as two ints and an object.
 */
package app.net.session;

public interface ServerEventListener {
    void onEvent(int paramInt1, Object paramObject, int paramInt2);
}
