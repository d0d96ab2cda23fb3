/*
 * Buffers the calls made on WalletCreatedView and replays them to views attached later. Each
 * method builds a command, passes it to viewCommands.beforeApply, invokes the same method on every
 * attached view if any exist, and only then calls viewCommands.afterApply. Progress commands share
 * the PROGRESS tag so only the latest show or hide survives, while retry, result, error and
 * success commands are one-shot and are removed after reaching a view.
 */
package ru.quasano.sdk.fines.presentation.walletcreated;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class WalletCreatedView$$State extends MvpViewState<WalletCreatedView> implements WalletCreatedView {

    /**
     * apply calls the view's showProgress, so this and ShowProgressCommand have the same visible
     * effect and replace each other through the PROGRESS tag.
     */
    public class ShowProgressStateCommand extends ViewCommand<WalletCreatedView> {
        ShowProgressStateCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(WalletCreatedView viewToApply) {
            viewToApply.showProgress();
        }
    }

    public class HideProgressStateCommand extends ViewCommand<WalletCreatedView> {
        HideProgressStateCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(WalletCreatedView viewToApply) {
            viewToApply.hideProgress();
        }
    }

    public void showProgressState() {
        ShowProgressStateCommand showProgressStateCommand = new ShowProgressStateCommand();
        viewCommands.beforeApply(showProgressStateCommand);

        // If nothing is attached, returning before afterApply leaves the command for the next view
        // to receive on attach.
        if (hasNotView()) {
            return;
        }

        for (WalletCreatedView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressStateCommand);
    }

    /**
     * Mirror of showProgressState: calls hideProgress on each view and, via the shared tag,
     * replaces any queued show.
     */
    public void hideProgressState() {
        HideProgressStateCommand hideProgressStateCommand = new HideProgressStateCommand();
        viewCommands.beforeApply(hideProgressStateCommand);

        if (hasNotView()) {
            return;
        }

        for (WalletCreatedView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressStateCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (WalletCreatedView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<WalletCreatedView> {
        ShowProgressCommand() {
            // For example showProgress() then hideProgressState() leaves only
            // HideProgressStateCommand under PROGRESS, so a newly attached view ends with progress
            // hidden.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(WalletCreatedView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (WalletCreatedView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<WalletCreatedView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(WalletCreatedView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        // Queued first so that a call made while no view is attached is not lost; the one-shot
        // strategy lets afterApply drop it once views have handled it.
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (WalletCreatedView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<WalletCreatedView> {
        ShowRetryButtonCommand() {
            // OneExecutionStateStrategy: applied to the next attached view if still pending, then
            // removed, so it does not repeat.
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletCreatedView mvpView) {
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

        for (WalletCreatedView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<WalletCreatedView> {
        ShowResultCommand() {
            // Same one-shot handling as the retry command.
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletCreatedView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The error is captured so it can be delivered later when no view is attached yet.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (WalletCreatedView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<WalletCreatedView> {
        /**
         * Held by reference only until the command is removed from the queue.
         */
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(WalletCreatedView mvpView) {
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

        for (WalletCreatedView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<WalletCreatedView> {
        ShowSuccessCommand() {
            // One-shot, so success is not shown again to a view attached after delivery.
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletCreatedView mvpView) {
            mvpView.showSuccess();
        }
    }
}
