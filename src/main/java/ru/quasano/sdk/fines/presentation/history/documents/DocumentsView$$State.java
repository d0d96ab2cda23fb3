/*
 * Records each SessionContract call as a Moxy view command and also forwards it to every attached
 * view, so a view that attaches later can be brought up to date from the queued commands. Every
 * public method follows the same order: it builds the command, passes it to
 * viewCommands.beforeApply so the strategy can queue it and drop older ones, returns early when no
 * view is attached, calls the method directly on each view, and finally passes the command to
 * afterApply. The four progress commands share the PROGRESS tag and replace one another. Retry,
 * result, error and success are queued to run once.
 */
package ru.quasano.sdk.fines.presentation.history.documents;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import app.session.api.SessionContract;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class DocumentsView$$State extends MvpViewState<SessionContract> implements SessionContract {
    /**
     * Calls hideProgress on each attached view, which is the same effect as hideProgress() below,
     * and replaces whatever progress command was queued before it.
     */
    public void e0() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // Queuing happens before the view check, so the command is stored even when no view is
        // attached, and a view that attaches later receives it through apply.
        this.viewCommands.beforeApply(hideProgressCommand);
        // When no view is attached, nothing is called now and the queued command carries the state
        // instead.
        if (hasNotView()) {
            return;
        }
        for (SessionContract view : this.views) {
            view.hideProgress();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Calls showProgress on each attached view, which is the same effect as showProgress(); its
     * command joins the others under the PROGRESS tag.
     */
    public void s() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionContract view : this.views) {
            view.showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Uses the same "PROGRESS" tag as ShowProgressCommand, so under AddToEndSingleTagStrategy
     * hiding replaces an earlier show.
     */
    public class HideProgressCommand extends ViewCommand<SessionContract> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SessionContract sessionContract) {
            sessionContract.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<SessionContract> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SessionContract sessionContract) {
            sessionContract.showProgress();
        }
    }

    /**
     * Calling showProgress() and then hideProgress() leaves only HideProgressBaseCommand under the
     * PROGRESS tag, so a view attaching afterwards receives only hideProgress.
     */
    @Override
    public void showProgress() {
        ShowProgressBaseCommand showProgressBaseCommand = new ShowProgressBaseCommand();
        viewCommands.beforeApply(showProgressBaseCommand);

        if (hasNotView()) {
            return;
        }

        for (SessionContract view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressBaseCommand);
    }

    public class ShowProgressBaseCommand extends ViewCommand<SessionContract> {
        ShowProgressBaseCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SessionContract mvpView) {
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

        for (SessionContract view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressBaseCommand);
    }

    public class HideProgressBaseCommand extends ViewCommand<SessionContract> {
        HideProgressBaseCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SessionContract mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        // Returning here means afterApply is not reached, so the one-time command stays queued and
        // runs on the next view to attach.
        if (hasNotView()) {
            return;
        }

        for (SessionContract view : views) {
            view.showRetryButton();
        }

        // afterApply lets OneExecutionStateStrategy remove the command once it has been delivered,
        // so a view that re-attaches does not get the retry button again.
        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<SessionContract> {
        ShowRetryButtonCommand() {
            // If showRetryButton is called twice while no view is attached, both commands stay
            // queued and both run when a view attaches, because this strategy does not replace
            // earlier commands.
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SessionContract mvpView) {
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

        for (SessionContract view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<SessionContract> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SessionContract mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable is captured in the command so that the same object reaches a view that
        // attaches before the command is delivered.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SessionContract view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<SessionContract> {
        /**
         * Held only until the first delivery, after which afterApply drops the command. Nothing
         * here checks it for null.
         */
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SessionContract mvpView) {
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

        for (SessionContract view : views) {
            view.showSuccess();
        }

        // Removes the success command after it is shown, so it is not replayed on the next attach.
        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<SessionContract> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SessionContract mvpView) {
            mvpView.showSuccess();
        }
    }
}
