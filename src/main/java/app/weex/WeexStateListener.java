/*
 * A callback pair that a listener implements to be told of a start and a stop.
 */
package app.weex;

public interface WeexStateListener {
    void onStart();

    void onStop();
}
