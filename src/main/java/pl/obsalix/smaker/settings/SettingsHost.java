/*
 * Settings view model that already holds a fresh SettingsViewState when it is constructed.
 */
package pl.obsalix.smaker.settings;

import viewmodel.StateViewModel;

public final class SettingsHost extends StateViewModel {
    public SettingsHost() {
        setState(new SettingsViewState());
    }
}
