/*
 * Mirrors each FinesHistoryView call into a Moxy command queue and forwards it to the attached
 * views, so a recreated view can be restored to the latest history screen state. The boolean
 * toggles for loading, paging, empty state, swipe refresh, footer loading and paging error,
 * together with the data list and the error message, use AddToEndSingleStrategy, so the queue
 * keeps only the latest call of each kind. Plain progress calls share the PROGRESS tag and replace
 * each other, while retry, result, error and success are one-shot. Each method queues its command
 * with beforeApply first, returns early when no view is attached, and otherwise calls every view
 * and then afterApply.
 */
package ru.quasano.sdk.fines.presentation.history.finehistory;

import app.brarivex.FinesHistoryView;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.quasano.sdk.fines.data.network.history.model.PaymentsHistoryResponse;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class FineHistoryView$$State extends MvpViewState<FinesHistoryView> implements FinesHistoryView {
    @Override // app.brarivex.FinesHistoryView
    public void showLoading(boolean z) {
        ShowFineProgressCommand showFineProgressCommand = new ShowFineProgressCommand(z);
        this.viewCommands.beforeApply(showFineProgressCommand);
        // With no attached view, the command stays queued and is applied when a view attaches, and
        // afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        for (FinesHistoryView finesHistoryView : this.views) {
            finesHistoryView.showLoading(z);
        }
        this.viewCommands.afterApply(showFineProgressCommand);
    }

    @Override // app.brarivex.FinesHistoryView
    public void showPaging(boolean z) {
        // The paging toggle has its own command type and tag, apart from showLoading, so both
        // states are restored independently of each other.
        ShowPageProgressCommand showPageProgressCommand = new ShowPageProgressCommand(z);
        this.viewCommands.beforeApply(showPageProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (FinesHistoryView finesHistoryView : this.views) {
            finesHistoryView.showPaging(z);
        }
        this.viewCommands.afterApply(showPageProgressCommand);
    }

    @Override // app.brarivex.FinesHistoryView
    public void showErrorMessage(Throwable th) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(th);
        this.viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (FinesHistoryView finesHistoryView : this.views) {
            finesHistoryView.showErrorMessage(th);
        }
        this.viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override // app.brarivex.FinesHistoryView
    public void showData(boolean z, List<? extends PaymentsHistoryResponse.HistoryItem> list) {
        // The list is stored by reference and not copied here, so the same object is handed to
        // views on replay.
        ShowDataCommand showDataCommand = new ShowDataCommand(z, list);
        this.viewCommands.beforeApply(showDataCommand);
        if (hasNotView()) {
            return;
        }
        for (FinesHistoryView finesHistoryView : this.views) {
            finesHistoryView.showData(z, list);
        }
        this.viewCommands.afterApply(showDataCommand);
    }

    /**
     * Hides progress with the same effect on views as hideProgress(). Either call replaces any
     * queued show under the PROGRESS tag.
     */
    public void e0() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (FinesHistoryView finesHistoryView : this.views) {
            finesHistoryView.hideProgress();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override // app.brarivex.FinesHistoryView
    public void showEmpty(boolean z) {
        // The flag is stored in ShowEmptyProgressCommand under the showEmptyProgress tag, which
        // keeps it separate from the other toggles.
        ShowEmptyProgressCommand showEmptyProgressCommand = new ShowEmptyProgressCommand(z);
        this.viewCommands.beforeApply(showEmptyProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (FinesHistoryView finesHistoryView : this.views) {
            finesHistoryView.showEmpty(z);
        }
        this.viewCommands.afterApply(showEmptyProgressCommand);
    }

    @Override // app.brarivex.FinesHistoryView
    public void showSwipeRefresh(boolean z) {
        // The swipe refresh flag is replayed through ShowRefreshProgressCommand, whose apply calls
        // showSwipeRefresh with the saved value.
        ShowRefreshProgressCommand showRefreshProgressCommand = new ShowRefreshProgressCommand(z);
        this.viewCommands.beforeApply(showRefreshProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (FinesHistoryView finesHistoryView : this.views) {
            finesHistoryView.showSwipeRefresh(z);
        }
        this.viewCommands.afterApply(showRefreshProgressCommand);
    }

    @Override // app.brarivex.FinesHistoryView
    public void showFooterLoading(boolean z) {
        // showFooterLoading is recorded as ShowEmptyViewCommand, and that command's apply calls
        // showFooterLoading again with the saved flag, so the replayed call matches the forwarded
        // one.
        ShowEmptyViewCommand showEmptyViewCommand = new ShowEmptyViewCommand(z);
        this.viewCommands.beforeApply(showEmptyViewCommand);
        if (hasNotView()) {
            return;
        }
        for (FinesHistoryView finesHistoryView : this.views) {
            finesHistoryView.showFooterLoading(z);
        }
        this.viewCommands.afterApply(showEmptyViewCommand);
    }

    @Override // app.brarivex.FinesHistoryView
    public void showPagingError(boolean z, Throwable th) {
        // The flag and the Throwable go into one command, so a newer showPagingError call replaces
        // both together and the replayed error always matches its flag.
        ShowEmptyErrorCommand showEmptyErrorCommand = new ShowEmptyErrorCommand(z, th);
        this.viewCommands.beforeApply(showEmptyErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (FinesHistoryView finesHistoryView : this.views) {
            finesHistoryView.showPagingError(z, th);
        }
        this.viewCommands.afterApply(showEmptyErrorCommand);
    }

    /**
     * Has the same effect on views as showProgress(), and both queue their command under the
     * PROGRESS tag.
     */
    public void s() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (FinesHistoryView finesHistoryView : this.views) {
            finesHistoryView.showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Each AddToEndSingleStrategy command below has its own tag, so only its latest value is kept.
     * For example, showEmpty(true) and then showEmpty(false) leave only showEmpty(false) to be
     * shown again.
     */
    public class ShowEmptyProgressCommand extends ViewCommand<FinesHistoryView> {
        /**
         * Holds the value passed as z, replayed unchanged by apply.
         */
        public final boolean visible;

        ShowEmptyProgressCommand(boolean z) {
            super("showEmptyProgress", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(FinesHistoryView finesHistoryView) {
            finesHistoryView.showEmpty(this.visible);
        }
    }

    public class ShowEmptyErrorCommand extends ViewCommand<FinesHistoryView> {
        /**
         * The flag and the error are stored as a pair so that apply restores exactly the arguments
         * of the last call.
         */
        public final boolean visible;
        public final Throwable error;

        ShowEmptyErrorCommand(boolean z, Throwable th) {
            super("showEmptyError", AddToEndSingleStrategy.class);
            this.visible = z;
            this.error = th;
        }

        @Override
        public void apply(FinesHistoryView finesHistoryView) {
            finesHistoryView.showPagingError(this.visible, this.error);
        }
    }

    public class ShowEmptyViewCommand extends ViewCommand<FinesHistoryView> {
        public final boolean visible;

        ShowEmptyViewCommand(boolean z) {
            super("showEmptyView", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(FinesHistoryView finesHistoryView) {
            finesHistoryView.showFooterLoading(this.visible);
        }
    }

    public class ShowDataCommand extends ViewCommand<FinesHistoryView> {
        /**
         * Becomes the first argument of showData on replay, so a replayed command repeats the
         * append mode of the call it recorded.
         */
        public final boolean isAppendEntries;
        public final List<? extends PaymentsHistoryResponse.HistoryItem> items;

        ShowDataCommand(boolean z, List<? extends PaymentsHistoryResponse.HistoryItem> list) {
            super("showData", AddToEndSingleStrategy.class);
            this.isAppendEntries = z;
            this.items = list;
        }

        @Override
        public void apply(FinesHistoryView finesHistoryView) {
            finesHistoryView.showData(this.isAppendEntries, this.items);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<FinesHistoryView> {
        /**
         * Kept with the command so the error is replayed to each newly attached view.
         */
        public final Throwable error;

        ShowErrorMessageCommand(Throwable th) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.error = th;
        }

        @Override
        public void apply(FinesHistoryView finesHistoryView) {
            finesHistoryView.showErrorMessage(this.error);
        }
    }

    public class ShowRefreshProgressCommand extends ViewCommand<FinesHistoryView> {
        public final boolean visible;

        ShowRefreshProgressCommand(boolean z) {
            super("showRefreshProgress", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(FinesHistoryView finesHistoryView) {
            finesHistoryView.showSwipeRefresh(this.visible);
        }
    }

    /**
     * Its tag is showFineProgress, not PROGRESS, so the showLoading state and the
     * showProgress/hideProgress state do not replace each other.
     */
    public class ShowFineProgressCommand extends ViewCommand<FinesHistoryView> {
        public final boolean visible;

        ShowFineProgressCommand(boolean z) {
            super("showFineProgress", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(FinesHistoryView finesHistoryView) {
            finesHistoryView.showLoading(this.visible);
        }
    }

    /**
     * Tagged showPageProgress, so the paging state is kept apart from showLoading and the PROGRESS
     * commands.
     */
    public class ShowPageProgressCommand extends ViewCommand<FinesHistoryView> {
        public final boolean visible;

        ShowPageProgressCommand(boolean z) {
            super("showPageProgress", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(FinesHistoryView finesHistoryView) {
            finesHistoryView.showPaging(this.visible);
        }
    }

    /**
     * Shares the PROGRESS tag with HideProgressCommand and the two Base commands, and only the
     * newest of these four stays queued.
     */
    public class ShowProgressCommand extends ViewCommand<FinesHistoryView> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FinesHistoryView finesHistoryView) {
            finesHistoryView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<FinesHistoryView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FinesHistoryView finesHistoryView) {
            finesHistoryView.hideProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressBaseCommand showProgressBaseCommand = new ShowProgressBaseCommand();
        viewCommands.beforeApply(showProgressBaseCommand);

        if (hasNotView()) {
            return;
        }

        // Attached views receive the call directly here, while apply is used only to replay the
        // command to views that attach later.
        for (FinesHistoryView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressBaseCommand);
    }

    public class ShowProgressBaseCommand extends ViewCommand<FinesHistoryView> {
        ShowProgressBaseCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FinesHistoryView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressBaseCommand hideProgressBaseCommand = new HideProgressBaseCommand();
        viewCommands.beforeApply(hideProgressBaseCommand);

        if (hasNotView()) {
            return;
        }

        // The views are hidden directly, and the queued HideProgressBaseCommand ensures that later
        // views start hidden as well.
        for (FinesHistoryView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressBaseCommand);
    }

    public class HideProgressBaseCommand extends ViewCommand<FinesHistoryView> {
        HideProgressBaseCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FinesHistoryView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        // The early return skips afterApply, so the retry command is not lost when no view is
        // attached and runs once when one is.
        if (hasNotView()) {
            return;
        }

        for (FinesHistoryView view : views) {
            view.showRetryButton();
        }

        // After delivery the command is removed, so a re-attaching view does not show the retry
        // button again.
        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<FinesHistoryView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FinesHistoryView mvpView) {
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

        for (FinesHistoryView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<FinesHistoryView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FinesHistoryView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // Delivered once and then removed, unlike the showErrorMessage path, so a re-created view
        // does not show this error again.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (FinesHistoryView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<FinesHistoryView> {
        /**
         * Held until the first delivery, then dropped together with its command.
         */
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FinesHistoryView mvpView) {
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

        for (FinesHistoryView view : views) {
            view.showSuccess();
        }

        // Removing the command after it runs keeps the success signal from repeating on the next
        // attach.
        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<FinesHistoryView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FinesHistoryView mvpView) {
            mvpView.showSuccess();
        }
    }
}
