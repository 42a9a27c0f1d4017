/*
 * Holds an integer resource ID constant for the application name string.
 */
package app.hybrid;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class StringIds {
        private StringIds() {
        }

        public static final int app_name = 2131689563;
    }

}
