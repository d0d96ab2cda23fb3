package ru.quasano.sdk.fines.presentation.firsttime;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FirstTimePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each presenter gets its own fresh view state, so queued commands are never shared
        // between presenters.
        return new FirstTimeView$$State();
    }

}
