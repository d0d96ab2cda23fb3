package ru.quasano.sdk.fines.presentation;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * A view that only shows and hides progress; both share the PROGRESS tag, so the latest of them is kept and
 * replayed on reattach.
 */
public interface BaseView extends MvpView {

    @StateStrategyType(value = AddToEndSingleTagStrategy.class, tag = "PROGRESS")
    void showProgress();

    @StateStrategyType(value = AddToEndSingleTagStrategy.class, tag = "PROGRESS")
    void hideProgress();
}
