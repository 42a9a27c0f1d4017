/*
 * Single-method callback interface whose execute call takes no arguments and returns nothing.
 */
package app.weex.adapter;

public interface ActionCallback {

    void execute();

}
