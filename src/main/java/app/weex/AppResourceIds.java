/*
 * Holds integer resource IDs as static constants, grouped in nested holder classes that cannot be
 * instantiated.
 */
package app.weex;

/**
 * Resource IDs used within the Weex app module.
 */
public final class AppResourceIds {

    private AppResourceIds() {
    }

    public static final class WeexErrorIds {
        public static final int weex_error = 0x7f080462;

        private WeexErrorIds() {
        }
    }

    public static final class AppNameId {
        public static final int app_name = 0x7f0f005b;

        private AppNameId() {
        }
    }
}
