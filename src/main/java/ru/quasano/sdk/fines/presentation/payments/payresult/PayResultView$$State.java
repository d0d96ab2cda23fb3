/*
 * Records calls meant for the payment result screen and forwards them to attached PayResultView
 * instances through Moxy's command queue. Each method queues a command, forwards it to the
 * attached views if there are any, and then lets the command's strategy clean up. Closing, retry,
 * result, error and success calls are one-shot, so a view that attaches later sees each pending
 * one once and not again. Progress show and hide share the PROGRESS tag, so only the latest of the
 * two is kept for replay.
 */
package ru.quasano.sdk.fines.presentation.payments.payresult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.quasano.sdk.fines.presentation.payments.payresult.PayResultView;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class PayResultView$$State extends MvpViewState<PayResultView> implements PayResultView {

    @Override
    public void closeScreen(boolean success) {
        // closeScreen is queued as ReturnToSubscribeListCommand carrying the success flag. If no
        // view is attached, the call waits in the queue and is delivered once on the next attach.
        ReturnToSubscribeListCommand returnToSubscribeListCommand
            = new ReturnToSubscribeListCommand(success);
        viewCommands.beforeApply(returnToSubscribeListCommand);

        // Returning here skips afterApply, which is what keeps a one-shot command queued for a
        // later view.
        if (hasNotView()) return;

        for (PayResultView view : views) {
            view.closeScreen(success);
        }

        viewCommands.afterApply(returnToSubscribeListCommand);
    }

    @Override
    public void hideProgress() {
        // With PROGRESS as the tag, this removes any queued ShowProgressCommand. For example,
        // showProgress, hideProgress, showProgress made while no view is attached leaves only the
        // last showProgress.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for (PayResultView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for (PayResultView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class ReturnToSubscribeListCommand
            extends ViewCommand<PayResultView> {
        /**
         * The flag is replayed unchanged to closeScreen.
         */
        public final boolean success;

        ReturnToSubscribeListCommand(boolean success) {
            super("closeScreen", OneExecutionStateStrategy.class);
            this.success = success;
        }

        @Override
        public void apply(PayResultView mvpView) {
            mvpView.closeScreen(success);
        }
    }

    /**
     * A later show or hide carrying the same PROGRESS tag replaces this entry in the queue.
     */
    public class ShowProgressCommand extends ViewCommand<PayResultView> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PayResultView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<PayResultView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PayResultView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        // One-shot: a retry call is not replaced by earlier or later ones, and each stays queued
        // until a view has run it.
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PayResultView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<PayResultView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PayResultView mvpView) {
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

        for (PayResultView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<PayResultView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PayResultView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable is stored, so a view attaching after the failure still gets showError with
        // the same object.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PayResultView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<PayResultView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PayResultView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showSuccess() {
        // Success is one-shot, so recreating the view after it has run does not show success
        // again.
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (PayResultView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<PayResultView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PayResultView mvpView) {
            mvpView.showSuccess();
        }
    }
}
