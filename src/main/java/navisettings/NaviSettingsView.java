package navisettings;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import yoo.fines.di.BaseView;

/**
 * View of the navigator settings screen; commands and strategies as recorded by its
 * NaviSettingsView$$State.
 */
public interface NaviSettingsView extends BaseView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideNotifications();

    /**
     * Shares the "PROGRESS" tag with {@link #showProgress()}, so it shows the same progress.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy.class, tag = "PROGRESS")
    default void showProgressState() {
        showProgress();
    }

    /**
     * Shares the "PROGRESS" tag with {@link #hideProgress()}, so it hides the same progress.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy.class, tag = "PROGRESS")
    default void hideProgressState() {
        hideProgress();
    }
}
