/*
 * Moxy view contract for the fine-by-number screen. Toggles such as setSubmitEnabled use
 * AddToEndSingleStrategy, so the view state keeps only the latest call of each and replays it when
 * a view reattaches; one-off events such as showFineNotFound or navigateBack use
 * OneExecutionStateStrategy and are not replayed.
 */
package fines.finebynumber.factory;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import yoo.fines.di.BaseView;

public interface FineNumberView extends BaseView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showEmptyState();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setSubmitEnabled(boolean enabled);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setLoadingVisible(boolean visible);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSuccess2();

    /**
     * Overrides the BaseView declaration only to pin its strategy to one-time execution.
     */
    @Override
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showSuccess();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setFieldsEnabled(boolean enabled);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showIncorrectTime();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setContinueEnabled(boolean enabled);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showFineNotFound();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void navigateBack();
}
