/*
 * Fixes the build type to BuildType.PROD for code that reads BUILD_TYPE.
 */
package pl.obsalix.smaker;

public abstract class BuildConstants {
    public static final BuildType BUILD_TYPE = BuildType.PROD;
}
