/*
 * Gives Moxy a new DebugView$$State for the presenter, which queues DebugView commands between
 * view attaches.
 */
package ru.quasano.sdk.fines.presentation.debug;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DebugPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DebugView$$State();
    }
}
