/*
 * Queues and forwards BrariVex calls through the inherited viewCommands: each method wraps the
 * call in a command, hands it to beforeApply, returns if no view is attached, otherwise calls
 * every attached view and then afterApply. showProgress and hideProgress share the "PROGRESS" tag
 * under AddToEndSingleTagStrategy, so only the latest of the two is kept for replay. The retry,
 * result, error and success commands use OneExecutionStateStrategy and are removed once a view has
 * received them.
 */
package ru.quasano.sdk.fines.presentation.activities;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import payment.BrariVex;

public class PaymentActivityView$$State extends MvpViewState<BrariVex> implements BrariVex {

    @Override
    public void showProgress() {
        PaymentShowLoadingCommand paymentShowLoadingCommand = new PaymentShowLoadingCommand();
        viewCommands.beforeApply(paymentShowLoadingCommand);

        // With no view attached the command stays queued and afterApply is skipped; a view
        // attaching later gets it through apply.
        if (hasNotView()) {
            return;
        }

        for (BrariVex view : views) {
            view.showProgress();
        }

        // For "PROGRESS" commands afterApply leaves the command in place, so a reattaching view is
        // brought back to the latest shown or hidden state.
        viewCommands.afterApply(paymentShowLoadingCommand);
    }

    @Override
    public void hideProgress() {
        PaymentHideLoadingCommand paymentHideLoadingCommand = new PaymentHideLoadingCommand();
        viewCommands.beforeApply(paymentHideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (BrariVex view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(paymentHideLoadingCommand);
    }

    public class PaymentShowLoadingCommand extends ViewCommand<BrariVex> {
        PaymentShowLoadingCommand() {
            // The shared tag makes a show replace a queued hide and the reverse: after show, hide,
            // show only one show is queued.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showProgress();
        }
    }

    public class PaymentHideLoadingCommand extends ViewCommand<BrariVex> {
        PaymentHideLoadingCommand() {
            // Same "PROGRESS" tag as the show command, so a reattaching view ends up with spinner
            // hidden if hideProgress was the last call.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        // One-execution strategy: queued while detached, delivered once on attach, then removed by
        // afterApply.
        if (hasNotView()) {
            return;
        }

        for (BrariVex view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<BrariVex> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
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

        for (BrariVex view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<BrariVex> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        // The error object is kept by the command until delivery, so a failure raised while
        // detached is still shown once on attach.
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (BrariVex view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<BrariVex> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        // Success, result and retry commands queue independently, so several raised while detached
        // are replayed in call order.
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (BrariVex view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<BrariVex> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showSuccess();
        }
    }
}
