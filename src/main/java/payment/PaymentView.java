/*
 * Moxy view contract for showing errors, a payment form, a URL and the loading state.
 */
package payment;

import java.util.Map;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import yoo.fines.di.BaseView;

public interface PaymentView  extends BaseView  { 

    /**
     * OneExecutionStateStrategy delivers this command once and does not replay it when the view
     * reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(String message);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPaymentForm(String url, Map<String, String> fields, byte[] initParams);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLoading();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideLoading();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showUrl(String url);
    /**
     * AddToEndSingleStrategy keeps only the latest setProgressVisible call in the view state and
     * replays it on reattach, so the progress visibility survives view recreation.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setProgressVisible(boolean visible);

}
