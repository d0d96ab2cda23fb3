/*
 * Mirrors each BrariVex call as a command, delivering it at once to attached views and keeping a
 * replay queue for views that attach later. Each method builds its command and passes it to
 * viewCommands.beforeApply. Only when a view is attached does it call the same method on each view
 * and then afterApply. Three strategies decide what stays queued: tag replacement (PROGRESS for
 * the two loading commands, STATE for fines data, load error and failure), per-class replacement
 * for the flag commands, and one-shot delivery for the rest. Several commands call a view method
 * whose name differs from the command's own.
 */
package ru.quasano.sdk.fines.presentation.fineslist.money;

import fines.presentation.list.BrariVex;
import fines.finesdata.FinesData;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BrariVex$$State extends MvpViewState<BrariVex> implements BrariVex {
    /**
     * With AddToEndSingleTagStrategy on PROGRESS, this command and ShowLoadingCommand replace each
     * other, so the queue carries only the last of showProgress() and hideProgress().
     */
    public class HideLoadingCommand extends ViewCommand<BrariVex> {
        HideLoadingCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Shares the STATE tag with ShowErrorCommand and ShowStateDataCommand, so queuing a failure
     * drops any pending fines list or load error, and only the most recent of the three is
     * replayed.
     */
    public class ShowFatalErrorCommand extends ViewCommand<BrariVex> {
        public final Throwable error;

        ShowFatalErrorCommand(Throwable error) {
            super("STATE", AddToEndSingleTagStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showFailure(this.error);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<BrariVex> {
        ShowLoadingCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showProgress();
        }
    }

    public class ShowMessageCommand extends ViewCommand<BrariVex> {
        /**
         * Kept so the replay passes the same int as the original showMessage call.
         */
        public final int messageResId;

        ShowMessageCommand(int messageResId) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showMessage(this.messageResId);
        }
    }

    /**
     * Replays showLoading once; because it is one-shot, a view attaching after delivery does not
     * get it.
     */
    public class ResetStateCommand extends ViewCommand<BrariVex> {
        ResetStateCommand() {
            super("resetState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showLoading();
        }
    }

    public class ShowAutoPayInformerCommand extends ViewCommand<BrariVex> {
        public final boolean autoPayEnabled;
        public final boolean autoPayVisible;

        /**
         * The constructor takes visible before enabled, and apply passes them to showAuthorization
         * in that same order, whatever the order in which the fields are declared.
         */
        ShowAutoPayInformerCommand(boolean autoPayVisible, boolean autoPayEnabled) {
            // AddToEndSingleStrategy removes earlier commands of this same class, so after
            // showAuthorization(true, false) then showAuthorization(false, false) only the second
            // pair is replayed.
            super("showAutoPayInformer", AddToEndSingleStrategy.class);
            this.autoPayVisible = autoPayVisible;
            this.autoPayEnabled = autoPayEnabled;
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showAuthorization(this.autoPayVisible, this.autoPayEnabled);
        }
    }

    public class RequestMoneyTokenCommand extends ViewCommand<BrariVex> {
        /**
         * Holds the array reference passed in, not a copy, so changes made to that array before
         * replay appear in the replayed openAuthorization call.
         */
        public final byte[] content;
        public final String fileName;
        public final String key;

        RequestMoneyTokenCommand(String key, byte[] content, String fileName) {
            // One-shot: key, content and fileName reach a view once, then the command leaves the
            // queue.
            super("requestMoneyToken", OneExecutionStateStrategy.class);
            this.key = key;
            this.content = content;
            this.fileName = fileName;
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.openAuthorization(this.key, this.content, this.fileName);
        }
    }

    /**
     * Replays showSuccess, while ShowNoInternetErrorNoExitCommand replays showResult; both are
     * one-shot under distinct tags, so neither replaces the other.
     */
    public class ShowNoInternetErrorCommand extends ViewCommand<BrariVex> {
        ShowNoInternetErrorCommand() {
            super("showNoInternetError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showSuccess();
        }
    }

    public class ShowNoInternetErrorNoExitCommand extends ViewCommand<BrariVex> {
        ShowNoInternetErrorNoExitCommand() {
            super("showNoInternetErrorNoExit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showResult();
        }
    }

    public class ShowErrorCommand extends ViewCommand<BrariVex> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            // Tagged STATE like the fines data, so showFines(data) followed by showLoadError(e)
            // leaves only the error queued; a view attaching then sees the error, and a later
            // showFines swaps it back.
            super("STATE", AddToEndSingleTagStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showLoadError(this.error);
        }
    }

    public class ShowProgressFlagCommand extends ViewCommand<BrariVex> {
        public final boolean visible;

        ShowProgressFlagCommand(boolean visible) {
            // Per-class replacement, separate from the PROGRESS tag: showProgress(true) and a
            // later hideProgress both stay queued, since neither command removes the other.
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showProgress(this.visible);
        }
    }

    public class ShowStateDataCommand extends ViewCommand<BrariVex> {
        public final FinesData state;

        ShowStateDataCommand(FinesData state) {
            super("STATE", AddToEndSingleTagStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showFines(this.state);
        }
    }

    public class ShowTopProgressCommand extends ViewCommand<BrariVex> {
        public final boolean visible;

        ShowTopProgressCommand(boolean visible) {
            // Only the latest showSwipeRefresh flag is kept, so true then false replays just
            // false.
            super("showTopProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showSwipeRefresh(this.visible);
        }
    }

    public class StopRefreshLayoutCommand extends ViewCommand<BrariVex> {
        StopRefreshLayoutCommand() {
            // Replays showEmptyState once, under its own tag, so it does not clear a queued STATE
            // command.
            super("stopRefreshLayout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showEmptyState();
        }
    }

    @Override
    public void showLoading() {
        ResetStateCommand resetStateCommand = new ResetStateCommand();
        this.viewCommands.beforeApply(resetStateCommand);
        // Skipping the loop when no view is attached still leaves the command queued from
        // beforeApply; for this one-shot command that means one delivery on the next attach.
        if (!hasNotView()) {
            for (BrariVex view : this.views) {
                view.showLoading();
            }
            // Here afterApply removes the one-shot command, so it is not replayed to views that
            // attach later.
            this.viewCommands.afterApply(resetStateCommand);
        }
    }

    @Override
    public void showSwipeRefresh(boolean visible) {
        ShowTopProgressCommand showTopProgressCommand = new ShowTopProgressCommand(visible);
        this.viewCommands.beforeApply(showTopProgressCommand);
        if (!hasNotView()) {
            for (BrariVex view : this.views) {
                view.showSwipeRefresh(visible);
            }
            this.viewCommands.afterApply(showTopProgressCommand);
        }
    }

    @Override
    public void showEmptyState() {
        StopRefreshLayoutCommand stopRefreshLayoutCommand = new StopRefreshLayoutCommand();
        this.viewCommands.beforeApply(stopRefreshLayoutCommand);
        if (!hasNotView()) {
            for (BrariVex view : this.views) {
                view.showEmptyState();
            }
            this.viewCommands.afterApply(stopRefreshLayoutCommand);
        }
    }

    @Override
    public void showSuccess() {
        // Builds the command that replays showSuccess; beforeApply queues it before any view is
        // checked.
        ShowNoInternetErrorCommand showNoInternetErrorCommand = new ShowNoInternetErrorCommand();
        this.viewCommands.beforeApply(showNoInternetErrorCommand);
        if (!hasNotView()) {
            for (BrariVex view : this.views) {
                view.showSuccess();
            }
            this.viewCommands.afterApply(showNoInternetErrorCommand);
        }
    }

    @Override
    public void showLoadError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            for (BrariVex view : this.views) {
                view.showLoadError(error);
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    @Override
    public void showProgress(boolean visible) {
        ShowProgressFlagCommand showProgressFlagCommand = new ShowProgressFlagCommand(visible);
        this.viewCommands.beforeApply(showProgressFlagCommand);
        if (!hasNotView()) {
            for (BrariVex view : this.views) {
                view.showProgress(visible);
            }
            this.viewCommands.afterApply(showProgressFlagCommand);
        }
    }

    @Override
    public void showProgress() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!hasNotView()) {
            for (BrariVex view : this.views) {
                view.showProgress();
            }
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    @Override
    public void showFines(FinesData state) {
        // The same FinesData reference goes to live views now and, through the command, to views
        // that attach later.
        ShowStateDataCommand showStateDataCommand = new ShowStateDataCommand(state);
        this.viewCommands.beforeApply(showStateDataCommand);
        if (!hasNotView()) {
            for (BrariVex view : this.views) {
                view.showFines(state);
            }
            // Under the STATE tag the command stays queued after delivery, so each newly attached
            // view is shown these fines unless a later STATE command has replaced them.
            this.viewCommands.afterApply(showStateDataCommand);
        }
    }

    @Override
    public void showResult() {
        ShowNoInternetErrorNoExitCommand showNoInternetErrorNoExitCommand = new ShowNoInternetErrorNoExitCommand();
        this.viewCommands.beforeApply(showNoInternetErrorNoExitCommand);
        if (!hasNotView()) {
            for (BrariVex view : this.views) {
                view.showResult();
            }
            this.viewCommands.afterApply(showNoInternetErrorNoExitCommand);
        }
    }

    @Override
    public void showMessage(int messageResId) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(messageResId);
        this.viewCommands.beforeApply(showMessageCommand);
        if (!hasNotView()) {
            for (BrariVex view : this.views) {
                view.showMessage(messageResId);
            }
            this.viewCommands.afterApply(showMessageCommand);
        }
    }

    @Override
    public void showAuthorization(boolean autoPayVisible, boolean autoPayEnabled) {
        ShowAutoPayInformerCommand showAutoPayInformerCommand = new ShowAutoPayInformerCommand(autoPayVisible, autoPayEnabled);
        this.viewCommands.beforeApply(showAutoPayInformerCommand);
        if (!hasNotView()) {
            for (BrariVex view : this.views) {
                view.showAuthorization(autoPayVisible, autoPayEnabled);
            }
            this.viewCommands.afterApply(showAutoPayInformerCommand);
        }
    }

    @Override
    public void openAuthorization(String key, byte[] content, String fileName) {
        // All three arguments are captured in the command before delivery, so a view that attaches
        // while none is present still receives them.
        RequestMoneyTokenCommand requestMoneyTokenCommand = new RequestMoneyTokenCommand(key, content, fileName);
        this.viewCommands.beforeApply(requestMoneyTokenCommand);
        if (!hasNotView()) {
            for (BrariVex view : this.views) {
                view.openAuthorization(key, content, fileName);
            }
            this.viewCommands.afterApply(requestMoneyTokenCommand);
        }
    }

    @Override
    public void hideProgress() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (!hasNotView()) {
            for (BrariVex view : this.views) {
                view.hideProgress();
            }
            this.viewCommands.afterApply(hideLoadingCommand);
        }
    }

    @Override
    public void showFailure(Throwable error) {
        // Queuing this STATE command drops a pending ShowStateDataCommand or ShowErrorCommand
        // before any view is touched.
        ShowFatalErrorCommand showFatalErrorCommand = new ShowFatalErrorCommand(error);
        this.viewCommands.beforeApply(showFatalErrorCommand);
        if (!hasNotView()) {
            for (BrariVex view : this.views) {
                view.showFailure(error);
            }
            this.viewCommands.afterApply(showFatalErrorCommand);
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        // The early return skips afterApply, leaving the one-shot retry command queued for the
        // next view.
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
    public void showError(Throwable error) {
        // Unlike showLoadError and showFailure, this error is one-shot under its own showError
        // tag, so it neither replaces nor is replaced by STATE commands.
        ShowErrorBaseCommand showErrorBaseCommand = new ShowErrorBaseCommand(error);
        viewCommands.beforeApply(showErrorBaseCommand);

        if (hasNotView()) {
            return;
        }

        for (BrariVex view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorBaseCommand);
    }

    public class ShowErrorBaseCommand extends ViewCommand<BrariVex> {
        public final Throwable error;

        ShowErrorBaseCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showError(error);
        }
    }
}
