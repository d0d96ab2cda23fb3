/*
 * Records and forwards every FineNumberView call for Moxy, so commands issued while no view is
 * attached are replayed once one attaches. Each method builds a ViewCommand and lets
 * viewCommands.beforeApply place it in the queue by the command's strategy. It then calls the same
 * method on each attached view and finally calls afterApply. With no view attached, a method
 * returns right after beforeApply, so afterApply is skipped and the command waits in the queue.
 * The progress commands replace each other through a shared tag, the boolean setters keep only
 * their latest value, and the message and navigation commands run once.
 */
package ru.quasano.sdk.fines.presentation.finebynumber;

import fines.finebynumber.factory.FineNumberView;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements FineNumberView so the presenter can call it as if it were the view. Each inner
 * command class is bound to one view method through apply.
 */
public class FineNumberView$$State extends MvpViewState<FineNumberView> implements FineNumberView {

    /**
     * Shares the "PROGRESS" tag with HideProgressCommand, so under AddToEndSingleTagStrategy the
     * two commands replace each other by tag.
     */
    public class ShowProgressCommand extends ViewCommand<FineNumberView> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FineNumberView mvpView) {
            // Used when the queue is replayed to a newly attached view.
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Called first so the command is kept even with no view attached, as the single queued
        // PROGRESS entry.
        this.viewCommands.beforeApply(showProgressCommand);

        // Returning here skips afterApply and leaves the command queued for the next attach.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly, not through the command's apply.
        for (FineNumberView fineNumberView : this.views) {
            fineNumberView.showProgress();
        }

        // Under the tag strategy the command stays in the queue after this, as current state for
        // later attaches.
        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Because both commands use the PROGRESS tag, a view attaching later sees only the newer of
     * showProgress and hideProgress.
     */
    public class HideProgressCommand extends ViewCommand<FineNumberView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FineNumberView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        // The presenter calls this as a search starts. A later showProgress then takes its place
        // in the queue.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (FineNumberView fineNumberView : this.views) {
            fineNumberView.hideProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showEmptyState() {
        // ShowEmptyCommand runs once: if no view is attached it waits, and it runs a single time
        // on the next attach.
        ShowEmptyCommand showEmptyCommand = new ShowEmptyCommand();
        this.viewCommands.beforeApply(showEmptyCommand);

        if (hasNotView()) {
            return;
        }

        for (FineNumberView fineNumberView : this.views) {
            fineNumberView.showEmptyState();
        }

        this.viewCommands.afterApply(showEmptyCommand);
    }

    /**
     * Carries setFieldsEnabled. AddToEndSingleStrategy keeps only the newest command of this class
     * in the queue.
     */
    public class EnableScanQrCodeCommand extends ViewCommand<FineNumberView> {
        /**
         * The value replayed to a view that attaches later.
         */
        public final boolean enabled;

        EnableScanQrCodeCommand(boolean enabled) {
            super("enableScanQrCode", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(FineNumberView mvpView) {
            mvpView.setFieldsEnabled(enabled);
        }
    }

    @Override
    public void setFieldsEnabled(boolean enabled) {
        // Example: false and then true while detached leave one queued command holding true, so
        // the view attaches with its fields enabled.
        EnableScanQrCodeCommand enableScanQrCodeCommand = new EnableScanQrCodeCommand(enabled);
        this.viewCommands.beforeApply(enableScanQrCodeCommand);

        if (hasNotView()) {
            return;
        }

        for (FineNumberView fineNumberView : this.views) {
            fineNumberView.setFieldsEnabled(enabled);
        }

        this.viewCommands.afterApply(enableScanQrCodeCommand);
    }

    /**
     * Carries setSubmitEnabled. Only the newest value stays in the queue.
     */
    public class EnableInputCommand extends ViewCommand<FineNumberView> {
        public final boolean enabled;

        EnableInputCommand(boolean enabled) {
            super("enableInput", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(FineNumberView mvpView) {
            mvpView.setSubmitEnabled(enabled);
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        EnableInputCommand enableInputCommand = new EnableInputCommand(enabled);
        this.viewCommands.beforeApply(enableInputCommand);

        if (hasNotView()) {
            return;
        }

        for (FineNumberView fineNumberView : this.views) {
            fineNumberView.setSubmitEnabled(enabled);
        }

        this.viewCommands.afterApply(enableInputCommand);
    }

    /**
     * Carries setLoadingVisible, which the presenter sets on every text change. Only the last
     * value is replayed.
     */
    public class EnableNextCommand extends ViewCommand<FineNumberView> {
        public final boolean enabled;

        EnableNextCommand(boolean enabled) {
            super("enableNext", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(FineNumberView mvpView) {
            mvpView.setLoadingVisible(enabled);
        }
    }

    @Override
    public void setLoadingVisible(boolean enabled) {
        // Many calls made while typing collapse into one queued command: true, false, true leaves
        // a single command holding true.
        EnableNextCommand enableNextCommand = new EnableNextCommand(enabled);
        this.viewCommands.beforeApply(enableNextCommand);

        if (hasNotView()) {
            return;
        }

        for (FineNumberView fineNumberView : this.views) {
            fineNumberView.setLoadingVisible(enabled);
        }

        this.viewCommands.afterApply(enableNextCommand);
    }

    /**
     * Carries setContinueEnabled. Only the latest value survives, so the false sent by a new
     * search replaces an earlier true.
     */
    public class ShowGisNotWorkErrorCommand extends ViewCommand<FineNumberView> {
        public final boolean visible;

        ShowGisNotWorkErrorCommand(boolean visible) {
            super("showGISNotWorkError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(FineNumberView mvpView) {
            mvpView.setContinueEnabled(visible);
        }
    }

    @Override
    public void setContinueEnabled(boolean visible) {
        ShowGisNotWorkErrorCommand showGisNotWorkErrorCommand = new ShowGisNotWorkErrorCommand(visible);
        this.viewCommands.beforeApply(showGisNotWorkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (FineNumberView fineNumberView : this.views) {
            fineNumberView.setContinueEnabled(visible);
        }

        this.viewCommands.afterApply(showGisNotWorkErrorCommand);
    }

    /**
     * Removed from the queue once applied, so attaching again does not show the empty state a
     * second time.
     */
    public class ShowEmptyCommand extends ViewCommand<FineNumberView> {
        ShowEmptyCommand() {
            super("showEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineNumberView mvpView) {
            mvpView.showEmptyState();
        }
    }

    /**
     * Runs showSuccess2 once on a view, then is dropped from the queue.
     */
    public class ShowFineRequestErrorCommand extends ViewCommand<FineNumberView> {
        ShowFineRequestErrorCommand() {
            super("showFineRequestError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineNumberView mvpView) {
            mvpView.showSuccess2();
        }
    }

    @Override
    public void showSuccess2() {
        ShowFineRequestErrorCommand showFineRequestErrorCommand = new ShowFineRequestErrorCommand();
        this.viewCommands.beforeApply(showFineRequestErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (FineNumberView fineNumberView : this.views) {
            fineNumberView.showSuccess2();
        }

        this.viewCommands.afterApply(showFineRequestErrorCommand);
    }

    /**
     * Runs showFineNotFound once; a view that attaches later does not see it again.
     */
    public class ShowUinCheckErrorCommand extends ViewCommand<FineNumberView> {
        ShowUinCheckErrorCommand() {
            super("showUinCheckError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineNumberView mvpView) {
            mvpView.showFineNotFound();
        }
    }

    @Override
    public void showFineNotFound() {
        ShowUinCheckErrorCommand showUinCheckErrorCommand = new ShowUinCheckErrorCommand();
        this.viewCommands.beforeApply(showUinCheckErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (FineNumberView fineNumberView : this.views) {
            fineNumberView.showFineNotFound();
        }

        this.viewCommands.afterApply(showUinCheckErrorCommand);
    }

    /**
     * Runs showIncorrectTime once, for the presenter's device-time failure branch.
     */
    public class ShowIncorrectTimeCommand extends ViewCommand<FineNumberView> {
        ShowIncorrectTimeCommand() {
            super("showIncorrectTime", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineNumberView mvpView) {
            mvpView.showIncorrectTime();
        }
    }

    @Override
    public void showIncorrectTime() {
        ShowIncorrectTimeCommand showIncorrectTimeCommand = new ShowIncorrectTimeCommand();
        this.viewCommands.beforeApply(showIncorrectTimeCommand);

        if (hasNotView()) {
            return;
        }

        for (FineNumberView fineNumberView : this.views) {
            fineNumberView.showIncorrectTime();
        }

        this.viewCommands.afterApply(showIncorrectTimeCommand);
    }

    /**
     * Runs showSuccess once. The presenter uses it both offline and for timeout or connection
     * failures.
     */
    public class ShowNoInternetErrorCommand extends ViewCommand<FineNumberView> {
        ShowNoInternetErrorCommand() {
            super("showNoInternetError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineNumberView mvpView) {
            mvpView.showSuccess();
        }
    }

    @Override
    public void showSuccess() {
        ShowNoInternetErrorCommand showNoInternetErrorCommand = new ShowNoInternetErrorCommand();
        this.viewCommands.beforeApply(showNoInternetErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (FineNumberView fineNumberView : this.views) {
            fineNumberView.showSuccess();
        }

        this.viewCommands.afterApply(showNoInternetErrorCommand);
    }

    /**
     * Carries navigateBack and runs it once, so a view recreated later does not navigate back a
     * second time.
     */
    public class ShowGisNotWorkErrorOnceCommand extends ViewCommand<FineNumberView> {
        ShowGisNotWorkErrorOnceCommand() {
            super("showGISNotWorkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineNumberView mvpView) {
            mvpView.navigateBack();
        }
    }

    @Override
    public void navigateBack() {
        ShowGisNotWorkErrorOnceCommand showGisNotWorkErrorCommand = new ShowGisNotWorkErrorOnceCommand();
        this.viewCommands.beforeApply(showGisNotWorkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (FineNumberView fineNumberView : this.views) {
            fineNumberView.navigateBack();
        }

        this.viewCommands.afterApply(showGisNotWorkErrorCommand);
    }

    @Override
    public void showRetryButton() {
        // Queued to run once, so a retry button requested while no view is attached appears once
        // on the next attach.
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (FineNumberView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<FineNumberView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineNumberView mvpView) {
            mvpView.showRetryButton();
        }
    }

    @Override
    public void showResult() {
        // Runs once like the other message commands and is dropped from the queue after delivery.
        ShowResultCommand showResultCommand = new ShowResultCommand();
        viewCommands.beforeApply(showResultCommand);

        if (hasNotView()) {
            return;
        }

        for (FineNumberView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<FineNumberView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineNumberView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable is kept in the command, so a view that attaches later still receives the
        // same error object.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (FineNumberView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<FineNumberView> {
        /**
         * Held until the command has been applied once and removed from the queue.
         */
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FineNumberView mvpView) {
            mvpView.showError(error);
        }
    }
}
