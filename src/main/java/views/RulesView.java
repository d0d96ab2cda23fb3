package views;

import app.fines.FinesTokenDelegate;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * View of the short rules screen: the money token view plus the screen's own loading state, which
 * blocks the pay button while a request runs.
 */
public interface RulesView extends FinesTokenDelegate {

    @StateStrategyType(value = AddToEndSingleTagStrategy.class, tag = "LOADING")
    void showLoading();

    @StateStrategyType(value = AddToEndSingleTagStrategy.class, tag = "LOADING")
    void hideLoading();
}
