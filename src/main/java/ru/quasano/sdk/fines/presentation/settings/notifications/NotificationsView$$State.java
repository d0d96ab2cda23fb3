/*
 * Keeps a replayable record of the calls made on NotificationsView, so views attached later
 * receive the latest notification settings and progress state. Each method creates a command,
 * queues it through viewCommands.beforeApply, forwards the call to every attached view when there
 * is one, and then calls viewCommands.afterApply. Without any view the method returns before
 * afterApply, leaving the command queued for the next attach. Settings and progress commands are
 * stored so that only the newest of each kind is replayed, while retry, result, error and success
 * commands are delivered once and then removed.
 */
package ru.quasano.sdk.fines.presentation.settings.notifications;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import app.notifications.state.NotificationsState;
import app.notifications.state.NotificationsView;

public class NotificationsView$$State extends MvpViewState<NotificationsView> implements NotificationsView {

    /**
     * apply forwards to the view's showProgress; the PROGRESS tag it shares with the three other
     * progress commands means queuing it replaces whichever of them was stored.
     */
    public class ShowProgressStateCommand extends ViewCommand<NotificationsView> {
        ShowProgressStateCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NotificationsView viewToApply) {
            viewToApply.showProgress();
        }
    }

    public class SetNotificationSettingsCommand extends ViewCommand<NotificationsView> {
        /**
         * The state object is kept by reference and handed to the view again on each replay.
         */
        public final NotificationsState settings;

        SetNotificationSettingsCommand(NotificationsState settings) {
            // AddToEndSingleStrategy removes any earlier SetNotificationSettingsCommand when a new
            // one is queued, so a view attached after two calls sees only the second state.
            super("setNotificationSettings", AddToEndSingleStrategy.class);
            this.settings = settings;
        }

        @Override
        public void apply(NotificationsView viewToApply) {
            viewToApply.showNotificationsState(settings);
        }
    }

    public class HideProgressStateCommand extends ViewCommand<NotificationsView> {
        HideProgressStateCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NotificationsView viewToApply) {
            viewToApply.hideProgress();
        }
    }

    /**
     * Queues a PROGRESS-tagged command and calls showProgress on each attached view, so the view
     * sees the same effect as showProgress() but through a separate command class.
     */
    public void showProgressState() {
        ShowProgressStateCommand showProgressStateCommand = new ShowProgressStateCommand();
        viewCommands.beforeApply(showProgressStateCommand);

        if (hasNotView()) {
            return;
        }

        for (NotificationsView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressStateCommand);
    }

    @Override
    public void showNotificationsState(NotificationsState state) {
        SetNotificationSettingsCommand setNotificationSettingsCommand =
                new SetNotificationSettingsCommand(state);
        // Recorded before the view check so that settings delivered while the screen is detached
        // are shown once a view attaches.
        viewCommands.beforeApply(setNotificationSettingsCommand);

        // Returning early skips afterApply; the stored command keeps the settings for the next
        // view.
        if (hasNotView()) {
            return;
        }

        for (NotificationsView view : views) {
            view.showNotificationsState(state);
        }

        viewCommands.afterApply(setNotificationSettingsCommand);
    }

    /**
     * Counterpart of showProgressState: calls hideProgress on each view under the PROGRESS tag, so
     * it replaces any queued show command.
     */
    public void hideProgressState() {
        HideProgressStateCommand hideProgressStateCommand = new HideProgressStateCommand();
        viewCommands.beforeApply(hideProgressStateCommand);

        if (hasNotView()) {
            return;
        }

        for (NotificationsView view : views) {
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

        for (NotificationsView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<NotificationsView> {
        ShowProgressCommand() {
            // Shares PROGRESS with ShowProgressStateCommand, HideProgressStateCommand and
            // HideProgressCommand; for example showProgress() then hideProgressState() leaves only
            // the hide command to replay.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NotificationsView mvpView) {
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

        for (NotificationsView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<NotificationsView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        // Without a view the one-shot command stays queued because afterApply is skipped; the next
        // attached view shows the retry button once.
        if (hasNotView()) {
            return;
        }

        for (NotificationsView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<NotificationsView> {
        ShowRetryButtonCommand() {
            // OneExecutionStateStrategy removes the command after it has been applied, so it is
            // not replayed on later attaches.
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NotificationsView mvpView) {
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

        for (NotificationsView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<NotificationsView> {
        ShowResultCommand() {
            // One-shot, like the retry command: delivered to the views present or the next one
            // attached, then discarded.
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The error object travels inside the command so a view attaching after the call still
        // receives it.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (NotificationsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<NotificationsView> {
        /**
         * Kept by reference until the command has been applied and dropped.
         */
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(NotificationsView mvpView) {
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

        for (NotificationsView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<NotificationsView> {
        ShowSuccessCommand() {
            // One-shot as well, so a later re-attach does not show success again.
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.showSuccess();
        }
    }
}
