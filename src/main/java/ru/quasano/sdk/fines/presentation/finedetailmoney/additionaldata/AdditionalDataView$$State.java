package ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata;

import fines.detailmoney2.FineDetailMoneyView;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Replays view calls to every attached view and keeps them in a command queue, so a view that
 * attaches later gets the queued state. Each method records its command before delivering it, and
 * reports delivery afterwards only if a view was attached.
 */
public class AdditionalDataView$$State extends MvpViewState<FineDetailMoneyView> implements FineDetailMoneyView {
    public class HideLoadingCommand extends ViewCommand<FineDetailMoneyView> {
        HideLoadingCommand() {
            // Show and hide loading share the "PROGRESS" tag so the strategy can treat them as one
            // slot: the later of the two decides what is replayed.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FineDetailMoneyView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<FineDetailMoneyView> {
        ShowLoadingCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FineDetailMoneyView mvpView) {
            mvpView.showProgress();
        }
    }

    public class ShowWrongLicensePlateCommand extends ViewCommand<FineDetailMoneyView> {
        ShowWrongLicensePlateCommand() {
            // One-execution strategy: the confirmation reaches the views attached at call time, or
            // the first view to attach, and is then dropped rather than replayed again.
            super("showWrongLicensePlate", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineDetailMoneyView mvpView) {
            mvpView.showConfirmation();
        }
    }

    @Override
    public void showProgress() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Recording comes before the hasNotView check so the call is kept even when no view is
        // attached yet.
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!hasNotView()) {
            for (FineDetailMoneyView view : this.views) {
                view.showProgress();
            }
            // Runs only after at least one view received the call, so the strategy can drop
            // one-shot commands that have already been shown.
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    @Override
    public void hideProgress() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (!hasNotView()) {
            for (FineDetailMoneyView view : this.views) {
                view.hideProgress();
            }
            this.viewCommands.afterApply(hideLoadingCommand);
        }
    }

    @Override
    public void showConfirmation() {
        ShowWrongLicensePlateCommand showWrongLicensePlateCommand = new ShowWrongLicensePlateCommand();
        this.viewCommands.beforeApply(showWrongLicensePlateCommand);
        if (!hasNotView()) {
            for (FineDetailMoneyView view : this.views) {
                view.showConfirmation();
            }
            this.viewCommands.afterApply(showWrongLicensePlateCommand);
        }
    }
}
