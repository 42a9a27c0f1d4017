/*
 * Implemented by the Application so the aspect can ask which Activity to request permissions from;
 * a null Activity makes the annotated method run without any check.
 */
package app.permission.request;

import android.app.Activity;

/**
 * 当前界面提供者
 */
public interface ActivityProvider {
    Activity getActivity();
}
