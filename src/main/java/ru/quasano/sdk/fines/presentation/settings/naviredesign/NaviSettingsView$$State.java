/*
 * Records each call made on NaviSettingsView so that views attached later still see the current
 * screen state. Every interface method builds a matching command, hands it to
 * viewCommands.beforeApply, then calls the same method on each attached view if any exist, and
 * finishes with viewCommands.afterApply. When no view is attached the method returns before
 * afterApply, so the command stays queued for the next attach. The strategy given to each command
 * decides what is kept: PROGRESS-tagged commands replace one another, the single strategy keeps
 * only the latest of a class, and one-shot commands are dropped once delivered.
 */
package ru.quasano.sdk.fines.presentation.settings.naviredesign;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import navisettings.NaviSettingsView;

/**
 * MvpViewState supplies the views collection, hasNotView() and the viewCommands queue that every
 * method below relies on; this class adds no state of its own.
 */
public class NaviSettingsView$$State extends MvpViewState<NaviSettingsView> implements NaviSettingsView {

    public class ShowProgressStateCommand extends ViewCommand<NaviSettingsView> {
        ShowProgressStateCommand() {
            // Shares the "PROGRESS" tag with HideProgressStateCommand, so under
            // AddToEndSingleTagStrategy only the latest show or hide of progress is kept for
            // replay.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NaviSettingsView viewToApply) {
            viewToApply.showProgressState();
        }
    }

    /**
     * Replays hideNotifications on each newly attached view; AddToEndSingleStrategy drops any
     * earlier instance of this class when a new one is queued, so at most one is stored.
     */
    public class HideNotificationsCommand extends ViewCommand<NaviSettingsView> {
        HideNotificationsCommand() {
            super("hideNotifications", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NaviSettingsView viewToApply) {
            viewToApply.hideNotifications();
        }
    }

    public class HideProgressStateCommand extends ViewCommand<NaviSettingsView> {
        HideProgressStateCommand() {
            // Uses the same PROGRESS tag as the three other progress commands in this class, so
            // queuing it drops whichever of them was stored before.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NaviSettingsView viewToApply) {
            viewToApply.hideProgressState();
        }
    }

    @Override
    public void hideNotifications() {
        HideNotificationsCommand hideNotificationsCommand = new HideNotificationsCommand();
        // Queued before checking for views, so the call is recorded even while nothing is attached
        // and reaches the next view on attach.
        viewCommands.beforeApply(hideNotificationsCommand);

        // Returning here skips afterApply, leaving the command in the queue exactly as beforeApply
        // stored it.
        if (hasNotView()) {
            return;
        }

        for (NaviSettingsView view : views) {
            view.hideNotifications();
        }

        viewCommands.afterApply(hideNotificationsCommand);
    }

    @Override
    public void showProgressState() {
        ShowProgressStateCommand showProgressStateCommand = new ShowProgressStateCommand();
        viewCommands.beforeApply(showProgressStateCommand);

        if (hasNotView()) {
            return;
        }

        for (NaviSettingsView view : views) {
            view.showProgressState();
        }

        viewCommands.afterApply(showProgressStateCommand);
    }

    @Override
    public void hideProgressState() {
        HideProgressStateCommand hideProgressStateCommand = new HideProgressStateCommand();
        viewCommands.beforeApply(hideProgressStateCommand);

        if (hasNotView()) {
            return;
        }

        for (NaviSettingsView view : views) {
            view.hideProgressState();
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

        for (NaviSettingsView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<NaviSettingsView> {
        ShowProgressCommand() {
            // PROGRESS is also used by ShowProgressStateCommand and HideProgressStateCommand; for
            // example showProgressState() then hideProgress() leaves only HideProgressCommand
            // queued, so a view attached afterwards ends with progress hidden.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NaviSettingsView mvpView) {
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

        for (NaviSettingsView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<NaviSettingsView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NaviSettingsView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        // beforeApply appends this one-shot command; if views are attached, afterApply below
        // removes it again after they have been updated.
        viewCommands.beforeApply(showRetryButtonCommand);

        // With no view attached the command is left queued, so the first view attached later shows
        // the retry button once and the command is then discarded.
        if (hasNotView()) {
            return;
        }

        for (NaviSettingsView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<NaviSettingsView> {
        ShowRetryButtonCommand() {
            // OneExecutionStateStrategy keeps the command only until it has been applied, so views
            // attached after delivery do not see the retry button again.
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NaviSettingsView mvpView) {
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

        for (NaviSettingsView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<NaviSettingsView> {
        ShowResultCommand() {
            // Same one-shot handling as ShowRetryButtonCommand: held only while no view has
            // received it.
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NaviSettingsView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The throwable is stored in the command so it can be passed to a view that attaches after
        // this call.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (NaviSettingsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<NaviSettingsView> {
        /**
         * Held by reference until the command is applied and removed from the queue.
         */
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(NaviSettingsView mvpView) {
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

        for (NaviSettingsView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<NaviSettingsView> {
        ShowSuccessCommand() {
            // One-shot like the other result commands, so a success shown once is not replayed
            // when a view attaches again.
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NaviSettingsView mvpView) {
            mvpView.showSuccess();
        }
    }
}
