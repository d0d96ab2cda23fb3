package fines.di3;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import yoo.fines.di.BaseView;

/**
 * View of the fines SDK's host activity (YooFinesActivity), driven by YandexFinesPresenter.
 */
public interface ZaltaFenView extends BaseView {

    /**
     * Shows the error dialog with a "try again" button after the start-up steps failed.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError();

    /**
     * Called once the documents are loaded; the host reports it to the SDK's listener.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showContent();

    /**
     * Tells that the device time is wrong; kept so a recreated view shows it again.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showMessage();
}
