/*
 * Resource id of the marker string that StartupInitializer compares with bundle values.
 */
package startup;

public abstract class StartupNames {
    public static final int androidx_startup = 2132017239;
}
