/*
 * Holds int resource id constants, grouped by kind into nested final classes for a string, a test
 * id and binding ids. Every class has a private constructor, so the constants can only be read
 * statically and no instance can be created.
 */
package app.danmaku.binding;

/**
 * Resource ids of this module.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class StringIds {
        public static final int app_name = 2131689563;

        private StringIds() {
        }
    }

    public static final class TestIds {
        public static final int test_right = 2131231798;

        private TestIds() {

        }
    }

    public static final class BindingIds {
        public static final int textWatcher = 2131297585;
        public static final int dataBinding = 2131296734;
        public static final int onDateChanged = 2131297259;
        public static final int onAttachStateChangeListener = 2131297258;

        private BindingIds() {

        }
    }
}
