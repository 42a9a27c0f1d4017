package account.login;

import android.app.Activity;

/**
 * INTRODUCTION
 * Specified login handler interface which provides the login related operation entries.
 *
 */
public interface LoginHandler {

    /**
     * Enter login page with given param.
     *
     * @param activity        Current ui context.
     * @param param           Specified param used to enter login page.
     * @param resultCallback  ResultCallback to be notified start login result.
     */
    void startLogin(Activity activity, LoginContract.AccountInfo param, LoginContract.ResultCallback resultCallback);

    /**
     * Perform login with given {@link LoginContract.LoginArgs}.
     *
     * @param loginArgs       Specified params used to perform login.
     * @param loginCallback  LoginCallback to be notified of login result.
     */
    void performLogin(LoginContract.LoginArgs loginArgs, LoginContract.LoginCallback loginCallback);

    /**
     * Resolve login session data which used to finish callback..
     *
     * @param sessionData SessionData used to finish login.
     * @param doneCallback  DoneCallback to be notified login session finished.
     */
    void finishSession(LoginContract.SessionData sessionData, LoginContract.DoneCallback doneCallback);
}
