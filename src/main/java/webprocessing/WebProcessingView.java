/*
 * Moxy view contract of the web processing screen. Each command's strategy decides what the view
 * state records and replays to a view that attaches again.
 */
package webprocessing;

import java.util.Map;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import yoo.fines.di.BaseView;

/**
 * View of the screen; commands and strategies as recorded by its WebProcessingView$$State.
 */
public interface WebProcessingView extends BaseView {

    /**
     * Show and hide share the PROGRESS tag, so each replaces the other in the state and only the
     * latest is replayed.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy.class, tag = "PROGRESS")
    void showProgressState();

    @StateStrategyType(value = AddToEndSingleTagStrategy.class, tag = "PROGRESS")
    void hideProgressState();

    /**
     * Only the last visibility value is kept, so a reattached view gets the current one.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setShowWebView(boolean showWebView);

    /**
     * Content binding, page loads and the auth code run once on an attached view and are not
     * replayed, so a recreated view does not repeat them.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void bindViaWebView(String content);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void loadPage(String url, Map<String, String> headers, byte[] body);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onAuthComplete(String authCode);
}
