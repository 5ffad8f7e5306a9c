/*
 * A state with no fields: every DummyViewState equals every other one and prints as
 * ViewState(dummy=true).
 */
package pl.obsalix.smaker.accountlogin.activation;

public final class DummyViewState {
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof DummyViewState;
    }

    @Override
    public final int hashCode() {
        // The hash is the constant 1231 from Boolean.hashCode(true), which stays consistent with
        // equals treating all instances alike.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ViewState(dummy=true)";
    }
}
