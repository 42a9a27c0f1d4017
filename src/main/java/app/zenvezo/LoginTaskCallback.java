/*
 * Adapts TaskCallback for login tasks by casting both arguments; other task or result types throw
 * ClassCastException.
 */
package app.zenvezo;

public abstract class LoginTaskCallback implements TaskCallback {
    @Override
    public void onTaskResult(BaseTask input, TaskResult output) {
        onLoginResult((WnsLoginRequest) input, (LoginResult) output);
    }

    public abstract void onLoginResult(WnsLoginRequest input, LoginResult output);
}
