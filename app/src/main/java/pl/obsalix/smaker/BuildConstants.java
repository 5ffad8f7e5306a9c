/*
 * Fixes the build type to AppInfo.PROD for code that reads BUILD_TYPE.
 */
package pl.obsalix.smaker;

public abstract class BuildConstants {
    public static final AppInfo BUILD_TYPE = AppInfo.PROD;
}
