/*
 * Queues ProgressView calls as Moxy commands and forwards them to attached views, so a view that
 * attaches later gets the current progress state replayed. Two separate progress states are kept.
 * The first is showProgress(boolean) under its own tag. The second is the no-argument showProgress
 * and hideProgress calls, together with s() and e0(), which share the PROGRESS tag so that the
 * newest one wins. Retry, result, error and success commands are delivered once and then dropped.
 * Each method builds its command, queues it with beforeApply, returns early when no view is
 * attached, and otherwise calls every view and then afterApply.
 */
package ru.quasano.sdk.fines.presentation.history.historydetails;

import app.fines.historydetails.ProgressView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class HistoryDetailView$$State extends MvpViewState<ProgressView> implements ProgressView {
    @Override // app.fines.historydetails.ProgressView
    public void showProgress(boolean z) {
        ShowFineProgressCommand showFineProgressCommand = new ShowFineProgressCommand(z);
        this.viewCommands.beforeApply(showFineProgressCommand);
        // No view attached: the command is already queued, so returning here only defers delivery
        // until a view attaches.
        if (hasNotView()) {
            return;
        }
        for (ProgressView progressView : this.views) {
            progressView.showProgress(z);
        }
        this.viewCommands.afterApply(showFineProgressCommand);
    }

    /**
     * Has the same effect on views as hideProgress(). Its command replaces any queued PROGRESS
     * command, whether that is a show or a hide.
     */
    public void e0() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView progressView : this.views) {
            progressView.hideProgress();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Has the same effect on views as showProgress(), and queues a PROGRESS-tagged command that
     * displaces any earlier hide.
     */
    public void s() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView progressView : this.views) {
            progressView.showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * AddToEndSingleStrategy under its own tag, so a newer showProgress(boolean) call replaces the older one, apart
     * from the PROGRESS commands.
     */
    public class ShowFineProgressCommand extends ViewCommand<ProgressView> {
        /**
         * The flag from showProgress(boolean), replayed unchanged to views that attach later.
         */
        public final boolean visible;

        ShowFineProgressCommand(boolean z) {
            super("showFineProgress", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(ProgressView progressView) {
            progressView.showProgress(this.visible);
        }
    }

    /**
     * One of the four commands under the PROGRESS tag. Queuing any of them removes the others, so
     * after s() and then e0() only HideProgressCommand remains.
     */
    public class ShowProgressCommand extends ViewCommand<ProgressView> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ProgressView progressView) {
            progressView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<ProgressView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ProgressView progressView) {
            progressView.hideProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressBaseCommand showProgressBaseCommand = new ShowProgressBaseCommand();
        viewCommands.beforeApply(showProgressBaseCommand);

        if (hasNotView()) {
            return;
        }

        // Views are called directly, and the queued command exists only for views that attach
        // afterwards.
        for (ProgressView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressBaseCommand);
    }

    public class ShowProgressBaseCommand extends ViewCommand<ProgressView> {
        ShowProgressBaseCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ProgressView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Replaces any queued PROGRESS command, so a view attaching later starts with progress
        // hidden.
        HideProgressBaseCommand hideProgressBaseCommand = new HideProgressBaseCommand();
        viewCommands.beforeApply(hideProgressBaseCommand);

        if (hasNotView()) {
            return;
        }

        for (ProgressView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressBaseCommand);
    }

    public class HideProgressBaseCommand extends ViewCommand<ProgressView> {
        HideProgressBaseCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ProgressView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        // With no view attached, the early return keeps the one-time command queued, because
        // afterApply is never reached.
        if (hasNotView()) {
            return;
        }

        for (ProgressView view : views) {
            view.showRetryButton();
        }

        // Removing the command after delivery stops the retry button from reappearing when the
        // view re-attaches.
        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<ProgressView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressView mvpView) {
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

        for (ProgressView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<ProgressView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable travels inside the command so that a view attaching before delivery still
        // receives the same object.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ProgressView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<ProgressView> {
        /**
         * Held only until the command's single delivery.
         */
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProgressView mvpView) {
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

        for (ProgressView view : views) {
            view.showSuccess();
        }

        // The success command is dropped once shown, so re-attaching does not repeat it.
        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<ProgressView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressView mvpView) {
            mvpView.showSuccess();
        }
    }
}
