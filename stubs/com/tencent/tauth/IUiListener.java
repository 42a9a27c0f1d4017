// Stand-in for QQ Connect's com.tencent.tauth.IUiListener (the result listener of a QQ login or share).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
