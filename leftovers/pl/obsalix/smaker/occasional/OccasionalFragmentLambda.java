/*
 * No-argument function whose behaviour is chosen by switchId. An id of 0 builds a
 * ViewModelFactory; any other id runs the second branch.
 */
package pl.obsalix.smaker.occasional;

import app.functions2.NullaryFunction;

import pl.obsalix.smaker.latest.ViewModelFactory;

public final class OccasionalFragmentLambda implements NullaryFunction {
    public final int switchId;
    public final OccasionalContentListFragment fragment;

    public OccasionalFragmentLambda(OccasionalContentListFragment fragment, int switchId) {
        this.switchId = switchId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                // Nav args are read each time invoke runs, not when this object is built, so the
                // current databaseId is used.
                return new ViewModelFactory(((OccasionalContentListFragmentArgs) this.fragment.navArgs.getValue()).databaseId, 1);
            default:
                a.a_2.e(this.fragment).e();
                return ue.x_2.a;
        }
    }

}
