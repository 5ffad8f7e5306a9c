/*
 * Immutable value holding whether a user is logged in. Equality, hash and text depend only on that
 * one flag, so any two instances with the same flag compare equal.
 */
package pl.obsalix.smaker.cookbooks.root;

public final class LoginViewState {
    public final boolean isUserLogged;

    @SuppressWarnings("WeakerAccess")
    public LoginViewState(boolean isUserLogged) {
        this.isUserLogged = isUserLogged;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoginViewState)) return false;

        LoginViewState viewState = (LoginViewState) o;

        return isUserLogged == viewState.isUserLogged;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(isUserLogged);
    }

    @Override
    public final String toString() {
        return "ViewState(isUserLogged=" + isUserLogged + ')';
    }
}
