/*
 * One observer class serves two streams of a NavigationFragment, chosen by type: 0 forwards values
 * to handleState, any other type logs them and forwards to handleEvent.
 */
package pl.obsalix.smaker;

import androidx.lifecycle.Observer;

import app.navigation2.NavigationFragment;
import logging.AppLogger;

public final class ViewEffectObserver implements Observer {
    public final NavigationFragment viewModel;
    public final int type;

    public ViewEffectObserver(NavigationFragment viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                viewModel.handleState(obj);
                return;
            default:
                AppLogger appLogger = AppLogger.INSTANCE;
                // Only the event path logs, so each observed effect appears once in the log before
                // handling.
                appLogger.log("observed viewEffect : " + obj);
                viewModel.handleEvent(obj);
                return;
        }
    }
}
