package ru.quasano.sdk.fines.presentation.mainscreen;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy the view state that records commands for the main screen's view.
 */
public class YandexFinesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new YandexBrariVex$$State();
    }
}
