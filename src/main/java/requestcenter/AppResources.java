/*
 * Holds a constant integer resource identifier for the application name inside a nested holder
 * class that cannot be instantiated.
 */
package requestcenter;

public final class AppResources {
    private AppResources() {
    }
    public static final class StringResources
    {
        private StringResources()
        {
        }
            public static final int app_name = 2131689563;
            }
        }
