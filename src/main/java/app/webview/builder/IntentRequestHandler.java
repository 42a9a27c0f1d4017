/*
 * Declares a callback that receives an Intent with one of the ACTION_ codes, from 0 for no action
 * to 5 for any other action.
 */
package app.webview.builder;

import android.content.Intent;

public interface IntentRequestHandler {
    /**
     * 表示不进行任何动作
     */
    int ACTION_NONE = 0;
    /**
     * 通过url重新加载
     */
    int ACTION_LOAD = 1;
    /**
     * 重启
     */
    int ACTION_RELOAD = 2;
    /**
     * 执行后退函数
     */
    int ACTION_BACK = 3;
    /**
     * 关闭页面
     */
    int ACTION_CLOSE = 4;
    /**
     * 其他动作
     */
    int ACTION_OTHER = 5;

    /**
     * 处理Intent请求
     */
    void handleRequest(Intent intent, int action);

}
