/*
 * Settings view model that already holds a fresh ViewState when it is constructed.
 */
package pl.obsalix.smaker.settings;

import viewmodel.BaseViewModel;

public final class SettingsHost extends BaseViewModel<ViewState, Object> {
    public SettingsHost() {
        setState(new ViewState());
    }
}
