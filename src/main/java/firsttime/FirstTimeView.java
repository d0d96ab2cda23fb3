/*
 * Commands the first-time presenter sends to its Moxy view.
 */
package firsttime;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import yoo.fines.di.BaseView;

/**
 * View of the screen; commands and strategies as recorded by its FirstTimeView$$State.
 */
public interface FirstTimeView extends BaseView {

    /**
     * A one-execution command runs once, on the view attached at that moment or on the next one to
     * attach, and is not replayed after that.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onInserted();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInvalidDriverLicense();

    /**
     * AddToEndSingle keeps only the latest call of this command in the view state, so a recreated
     * view receives the last driver license value again.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setDriverLicense(String driverLicense);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showEmptyDataError();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onFail(Throwable throwable);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showNoInternetError();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInvalidRegistrationCertificate();

    /**
     * Like setDriverLicense, only the latest registration cert value is kept and replayed to a
     * recreated view.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setRegistrationCert(String registrationCert);
}
