package account.security;

/**
 * Listener notified with an account.
 */
public interface StateListener {

    void onAccountChanged(Account account);
}
