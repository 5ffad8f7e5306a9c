/*
 * The splash screen's view state: LOADING while the service installs, READY once the tabs may be
 * shown.
 */
package pl.obsalix.smaker.splash;

public final class ViewState {
    public final SplashViewState state;

    public ViewState(SplashViewState state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ViewState && state == ((ViewState) other).state);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    @Override
    public String toString() {
        return "ViewState(state=" + state + ")";
    }
}
