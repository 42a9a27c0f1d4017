package account.security;

/**
 * Introduce account validate api as auth supplier.
 */
public interface AuthStateProvider {

    /**
     * Check login state.
     *
     * @return true if was logged in, otherwise false.
     */
    boolean isLoggedIn();

    /**
     * Get current logged in account.
     *
     * @return current Account.
     */
    Account getCurrentAccount();

    /**
     * Validate given account.
     *
     * @param account Account to be validate
     * @return true if given account is valid, otherwise false.
     */
    boolean validateAccount(Account account);
}
