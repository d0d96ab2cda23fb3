/*
 * Base MVP view contract. showProgress and hideProgress share the PROGRESS tag under
 * AddToEndSingleTagStrategy, so the view state keeps only the latest of the two and replays it on
 * reattach. The other commands run once and are not replayed.
 */
package yoo.fines.di;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public interface BaseView extends MvpView {
    @StateStrategyType(value = AddToEndSingleTagStrategy.class, tag = "PROGRESS")
    void showProgress();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showRetryButton();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showResult();

    @StateStrategyType(value = AddToEndSingleTagStrategy.class, tag = "PROGRESS")
    void hideProgress();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(Throwable error);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSuccess();
}
