package app.util

/**
 * 微信、q复登陆回调
 */
interface LoginCallback {
    /**
     * 成功 token 过期 发起重新授权
     */
    fun onLoginSuccess()

    /**
     * 进行重试授权操作，2次wx错误、取消授权、获取token、openId、h5授权错误重试
     */
    fun onRequestError(code: Int, errorMsg: String, sourceStack: String)

    /**
     * 取消授权
     * 顶号
     * 退出登录
     * 其他网络请求错误提示
     */
    fun onRequestFailed(code: Int, errorMsg: String, sourceStack: String)

    /**
     * 登录状态改变
     */
    fun onLoginStateChanged(isLogined: Boolean)

    /**
     *  取消登录
     */
    fun onLoginCancel()

    fun onLogout()
}
