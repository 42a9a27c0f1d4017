package app.zenvezo;

/**
 * The keys tasks waiting for a wtlogin key answer (KeyMessage) wait under.
 */
public final class KeyServiceNames {
    private KeyServiceNames() {
    }

    public static String getKeyServiceName(int cmd) {
        return "wtlogin.key." + cmd;
    }
}
