/*
 * Holds one shared, stateless SettingsDefaultB instance, reached through the INSTANCE field.
 */
package pl.obsalix.smaker.settings;

public final class SettingsDefaultB {
    public static final SettingsDefaultB INSTANCE = new SettingsDefaultB();
}
