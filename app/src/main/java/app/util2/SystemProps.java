/*
 * Looks up android.os.SystemProperties once by reflection at class load; SYSTEM_PROPERTIES_CLASS
 * stays null when that class is absent.
 */
package app.util2;

public abstract class SystemProps {

    public static final Class SYSTEM_PROPERTIES_CLASS =
            loadSystemPropertiesClass();

    private static Class loadSystemPropertiesClass() {
        try {
            return Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException ignored) {
            return null;
        }
    }
}
