/*
 * Records each LoginView call as a Moxy ViewCommand and forwards it to every attached view, so
 * that views attaching later can be brought up to date. Every override follows the same order. It
 * builds the command, hands it to viewCommands.beforeApply so the command's strategy can queue it,
 * and stops if no view is attached. Otherwise it calls the same method on each view and then calls
 * afterApply. The strategy given to each command's constructor decides what stays queued:
 * one-execution commands leave after delivery, add-to-end-single keeps the newest command of its
 * class, and the tag strategy keeps the newest PROGRESS command.
 */
package ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.auth4.LoginView;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class AutoPayNameView$$State extends MvpViewState<LoginView> implements LoginView {
    @Override
    public void showUserName(String payerName) {
        // The command keeps the payerName reference it was given, so a view that receives it from
        // the queue gets the same value as the views called directly.
        AutoPayNameView$$State.ShowPayerNameCommand command = new AutoPayNameView$$State.ShowPayerNameCommand(payerName);

        // beforeApply runs before the view check so the call is queued even with no view attached;
        // under the one-execution strategy the queued command then reaches the next view to
        // attach.
        this.viewCommands.beforeApply(command);

        // Returning here also skips afterApply, which is what leaves a one-execution command
        // pending until some view can take it.
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.showUserName(payerName);
        }

        // afterApply lets the strategy drop a one-execution command now that every attached view
        // has received the call.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // Both progress methods build commands tagged PROGRESS under the tag strategy, so queuing
        // one removes the other. Example: showProgress then hideProgress leaves only the command
        // that calls hideProgress, and a view attaching afterwards is told only to hide progress.
        AutoPayNameView$$State.HideProgressCommand command = new AutoPayNameView$$State.HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // Queues the PROGRESS-tagged command whose apply calls hideProgress, replacing any pending
        // command that calls showProgress.
        AutoPayNameView$$State.ShowProgressCommand command = new AutoPayNameView$$State.ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setConfirmButtonEnabled(boolean enabled) {
        // Add-to-end-single removes an earlier command of the same class before adding this one:
        // calling with true and then false leaves one queued command that applies false to any
        // view attaching later.
        AutoPayNameView$$State.EnableAutoPayConfirmCommand command = new AutoPayNameView$$State.EnableAutoPayConfirmCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.setConfirmButtonEnabled(enabled);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Holds the argument of one showUserName call; apply repeats that call on a view that is
     * handed the command from the queue.
     */
    public class ShowPayerNameCommand extends ViewCommand<LoginView> {
        public final String payerName;

        ShowPayerNameCommand(String payerName) {
            super("showPayerName", OneExecutionStateStrategy.class);
            this.payerName = payerName;
        }

        @Override
        public void apply(LoginView view) {
            view.showUserName(this.payerName);
        }
    }

    /**
     * The enabled flag is the only state kept; replaying it calls setConfirmButtonEnabled with
     * that value.
     */
    public class EnableAutoPayConfirmCommand extends ViewCommand<LoginView> {
        public final boolean enabled;

        EnableAutoPayConfirmCommand(boolean enabled) {
            super("enableAutoPayConfirm", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(LoginView view) {
            view.setConfirmButtonEnabled(this.enabled);
        }
    }

    /**
     * Carries no data and its apply calls showProgress; its PROGRESS tag is shared with the next
     * class, so the two replace each other in the queue.
     */
    public class HideProgressCommand extends ViewCommand<LoginView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<LoginView> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        // Same fan-out as the iterator loops above, so afterApply still runs only after every
        // attached view was called.
        for (LoginView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<LoginView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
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

        for (LoginView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<LoginView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable is kept in the command so a view that receives it from the queue still
        // gets the original error object.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<LoginView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            // One-execution: the error reaches the views once and then leaves the queue, so a view
            // attaching afterwards does not see it again.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(LoginView mvpView) {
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

        for (LoginView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<LoginView> {
        ShowSuccessCommand() {
            // One-execution like the retry and result commands, so showSuccess is not replayed
            // once delivered.
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showSuccess();
        }
    }
}
