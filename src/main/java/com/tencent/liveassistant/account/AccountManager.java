/*
 * Keeps one process-wide current account in a volatile field, so a write from one thread is seen
 * by reads on others. init should run first: it stores the config, loads the saved account and
 * hands it to the security provider. Before that, config is null and updateAccount and clear
 * change memory only. setCurrentAccount touches memory alone; setAccount and updateAccount also
 * save and may notify; clear empties memory and store, then notifies.
 */
package com.tencent.liveassistant.account;

import account.security.Account;
import account.security.AuthStateProvider;
import account.security.CodeListener;
import account.security.SecurityConfig;
import account.security.StateListener;

/**
 * 账号框架：持有当前账号。init 时读出本地存储的账号交给校验方（StateListener），
 * 账号变化时写入存储（AuthStateProvider）并通知其他进程（CodeListener）。
 * 存储方的三个方法按实现使用：validateAccount 保存，getCurrentAccount 读取，isLoggedIn 清除。
 */
public class AccountManager {

    /**
     * Created eagerly; getInstance hands out this one object, so every caller shares the same
     * account state.
     */
    private static final AccountManager INSTANCE = new AccountManager();

    private SecurityConfig config;
    private volatile Account account;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void init(SecurityConfig config) {
        this.config = config;
        AuthStateProvider store = config.getAuthStateProvider();
        account = store != null ? store.getCurrentAccount() : null;
        StateListener auth = config.getSecurityProvider();
        if (auth != null) {
            // 无本地账号时校验方收到 null，报告空账号
            auth.onAccountChanged(account);
        }
    }

    public SecurityConfig getConfig() {
        return config;
    }

    public boolean isLoggedIn() {
        return account != null;
    }

    public Account getAccount() {
        return account;
    }

    /**
     * 只改内存中的当前账号（校验过程中使用）
     */
    public void setCurrentAccount(Account account) {
        this.account = account;
    }

    /**
     * 登录或刷新票据后的新账号：保存并通知其他进程
     */
    public void setAccount(Account account) {
        updateAccount(account, true);
    }

    /**
     * @param notify 是否通知其他进程（收到其他进程发来的账号时为 false）
     */
    public void updateAccount(Account account, boolean notify) {
        this.account = account;
        // Without a config the account stays in memory only: nothing is saved and no process is
        // told.
        if (config == null) {
            return;
        }
        // A null account is set in memory but not written; emptying the store is left to clear().
        if (account != null && config.getAuthStateProvider() != null) {
            config.getAuthStateProvider().validateAccount(account);
        }
        if (notify && config.getCodeListener() != null) {
            // CODE_FIRST announces a new account, while clear() sends CODE_SECOND for a logout.
            config.getCodeListener().onCode(CodeListener.CODE_FIRST);
        }
    }

    /**
     * 登出：清除当前账号和本地存储，并通知其他进程
     */
    public void clear() {
        // Memory is cleared before the config check, so isLoggedIn turns false even before init.
        account = null;
        if (config == null) {
            return;
        }
        if (config.getAuthStateProvider() != null) {
            config.getAuthStateProvider().isLoggedIn();
        }
        if (config.getCodeListener() != null) {
            config.getCodeListener().onCode(CodeListener.CODE_SECOND);
        }
    }
}
