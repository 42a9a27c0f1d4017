/*
 * Bundles the account module's pluggable parts. A Builder collects them, and build() copies them
 * into a config whose fields are never reassigned afterward. The security provider defaults to a
 * DefaultSecurityProvider over the stored application context, and the log printer defaults to
 * LogcatPrinter. The auth provider, state listener and code listener stay null unless they are
 * set.
 */
package account.security;

import android.content.Context;

/**
 * Configuration for the account module.
 */
public class SecurityConfig {

    /**
     * Returns the StateListener; the SecurityProvider is returned by getSecurityProvider2.
     */
    public StateListener getSecurityProvider() {
        return stateListener;
    }

    public CodeListener getCodeListener() {
        return codeListener;
    }

    public LogPrinter getLogPrinter() {
        return logPrinter;
    }

    public SecurityProvider getSecurityProvider2() {
        return securityProvider;
    }

    public AuthStateProvider getAuthStateProvider() {
        return authStateProvider;
    }

    private SecurityProvider securityProvider;
    private AuthStateProvider authStateProvider;
    private StateListener stateListener;
    private LogPrinter logPrinter;
    private CodeListener codeListener;

    private SecurityConfig(Builder builder) {
        Context context = builder.context;
        // The default is built only when none was set, so each build() without a provider gets its
        // own new DefaultSecurityProvider.
        this.securityProvider = builder.securityProvider != null ? builder.securityProvider : new DefaultSecurityProvider(context);
        this.authStateProvider = builder.authStateProvider;
        this.stateListener = builder.stateListener;
        this.logPrinter = builder.logPrinter != null ? builder.logPrinter : new LogcatPrinter();
        this.codeListener = builder.codeListener;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private SecurityProvider securityProvider;
        private AuthStateProvider authStateProvider;
        private StateListener stateListener;
        private LogPrinter logPrinter;
        private CodeListener codeListener;
        private Context context;

        private Builder(Context context) {
            // Stores the application context rather than the one passed, so an Activity handed in
            // is not held; a null context throws NullPointerException here.
            this.context = context.getApplicationContext();
        }

        public Builder setSecurityProvider(SecurityProvider securityProvider) {
            this.securityProvider = securityProvider;
            return this;
        }

        public Builder setAuthStateProvider(AuthStateProvider authStateProvider) {
            this.authStateProvider = authStateProvider;
            return this;
        }

        public Builder setStateListener(StateListener stateListener) {
            this.stateListener = stateListener;
            return this;
        }

        public Builder setLogPrinter(LogPrinter logPrinter) {
            this.logPrinter = logPrinter;
            return this;
        }

        public Builder setCodeListener(CodeListener codeListener) {
            this.codeListener = codeListener;
            return this;
        }

        public SecurityConfig build() {
            return new SecurityConfig(this);
        }
    }
}
