/*
 * Holds one shared, stateless SettingsDefaultA instance, reached through the INSTANCE field.
 */
package pl.obsalix.smaker.settings;

public final class SettingsDefaultA {
    public static final SettingsDefaultA INSTANCE = new SettingsDefaultA();
}
