/*
 * Records each call made to FineDetailMoneyView as a command object and forwards it to every
 * attached view, so the presenter can call the view whether or not one is attached. Each method
 * builds its command and hands it to viewCommands.beforeApply so the command's strategy can queue
 * it. Only when views are attached does it call the same method on each of them and then
 * afterApply, which drops or keeps the command. A view that attaches later receives the queued
 * commands in order, and the two progress commands share the tag PROGRESS, so the queue holds at
 * most one of them.
 */
package ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata;

import fines.detailmoney2.FineDetailMoneyView;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for FineDetailMoneyView: the presenter calls these methods, while views and
 * viewCommands, inherited from MvpViewState, hold the attached views and the replay queue.
 */
public class AdditionalDataView$$State extends MvpViewState<FineDetailMoneyView> implements FineDetailMoneyView {
    public class HideLoadingCommand extends ViewCommand<FineDetailMoneyView> {
        HideLoadingCommand() {
            // Tag PROGRESS with AddToEndSingleTagStrategy: queuing this drops any earlier command
            // with the same tag, ShowLoadingCommand included, so a late view gets only the final
            // progress state.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FineDetailMoneyView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<FineDetailMoneyView> {
        ShowLoadingCommand() {
            // Shares the PROGRESS tag with HideLoadingCommand, so after showProgress then
            // hideProgress only the hide command is left to replay.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FineDetailMoneyView mvpView) {
            mvpView.showProgress();
        }
    }

    public class ShowWrongLicensePlateCommand extends ViewCommand<FineDetailMoneyView> {
        ShowWrongLicensePlateCommand() {
            // OneExecutionStateStrategy keeps this command only until it has run once, so a view
            // that attaches after delivery does not get showConfirmation again.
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
        // Queued before checking for views, so a call made while no view is attached is replayed
        // when one attaches.
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!hasNotView()) {
            for (FineDetailMoneyView view : this.views) {
                view.showProgress();
            }
            // Reached only when views were present; under the tag strategy the command stays
            // queued for views that attach later.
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
        // With no view attached, afterApply is skipped and the one-shot command stays queued until
        // the next attach delivers it once.
        if (!hasNotView()) {
            for (FineDetailMoneyView view : this.views) {
                view.showConfirmation();
            }
            this.viewCommands.afterApply(showWrongLicensePlateCommand);
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (FineDetailMoneyView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<FineDetailMoneyView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineDetailMoneyView mvpView) {
            mvpView.showRetryButton();
        }
    }

    @Override
    public void showResult() {
        ShowResultCommand showResultCommand = new ShowResultCommand();
        viewCommands.beforeApply(showResultCommand);

        if (hasNotView()) {
            return;
        }

        for (FineDetailMoneyView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<FineDetailMoneyView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineDetailMoneyView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable is stored in the command so a view that attaches later receives the same
        // error object that was passed here.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (FineDetailMoneyView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<FineDetailMoneyView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FineDetailMoneyView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (FineDetailMoneyView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<FineDetailMoneyView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineDetailMoneyView mvpView) {
            mvpView.showSuccess();
        }
    }
}
