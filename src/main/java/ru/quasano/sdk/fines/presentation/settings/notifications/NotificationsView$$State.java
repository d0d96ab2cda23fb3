package ru.quasano.sdk.fines.presentation.settings.notifications;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import app.notifications.state.NotificationsState;
import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsView;

/**
 * Holds the command queue for NotificationsView and relays each call to every attached view.
 */
public class NotificationsView$$State extends MvpViewState<NotificationsView> implements NotificationsView {

    public class ShowProgressStateCommand extends ViewCommand<NotificationsView> {
        ShowProgressStateCommand() {
            // "PROGRESS" is shared with HideProgressStateCommand, so a later hide replaces an
            // earlier show and the replay shows only the latest progress state.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NotificationsView viewToApply) {
            viewToApply.showProgressState();
        }
    }

    public class SetNotificationSettingsCommand extends ViewCommand<NotificationsView> {
        /**
         * Kept so the latest settings can be replayed to a view that attaches after the call.
         */
        public final NotificationsState settings;

        SetNotificationSettingsCommand(NotificationsState settings) {
            // AddToEndSingleStrategy keeps only the newest settings, so the view never receives a
            // stale state before the current one.
            super("setNotificationSettings", AddToEndSingleStrategy.class);
            this.settings = settings;
        }

        @Override
        public void apply(NotificationsView viewToApply) {
            viewToApply.setNotificationSettings(settings);
        }
    }

    public class HideProgressStateCommand extends ViewCommand<NotificationsView> {
        HideProgressStateCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NotificationsView viewToApply) {
            viewToApply.hideProgressState();
        }
    }

    public class ShowNoInternetErrorCommand extends ViewCommand<NotificationsView> {
        ShowNoInternetErrorCommand() {
            // OneExecutionStateStrategy applies the error once; it is not replayed on a later
            // attach, so a recreated screen does not show it again.
            super("showNoInternetError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NotificationsView viewToApply) {
            viewToApply.showNoInternetError();
        }
    }

    @Override
    public void showNoInternetError() {
        ShowNoInternetErrorCommand showNoInternetErrorCommand = new ShowNoInternetErrorCommand();
        // Queued before the view check, so an error raised while detached is applied on the next
        // attach.
        viewCommands.beforeApply(showNoInternetErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (NotificationsView view : views) {
            view.showNoInternetError();
        }

        viewCommands.afterApply(showNoInternetErrorCommand);
    }

    @Override
    public void showProgressState() {
        ShowProgressStateCommand showProgressStateCommand = new ShowProgressStateCommand();
        viewCommands.beforeApply(showProgressStateCommand);

        if (hasNotView()) {
            return;
        }

        for (NotificationsView view : views) {
            view.showProgressState();
        }

        viewCommands.afterApply(showProgressStateCommand);
    }

    @Override
    public void setNotificationSettings(NotificationsState state) {
        SetNotificationSettingsCommand setNotificationSettingsCommand =
                new SetNotificationSettingsCommand(state);
        // Queued first, so settings set while no view is attached still reach the view once it
        // attaches.
        viewCommands.beforeApply(setNotificationSettingsCommand);

        // No view attached: delivery is left to the replay on attach.
        if (hasNotView()) {
            return;
        }

        for (NotificationsView view : views) {
            view.setNotificationSettings(state);
        }

        // Lets the strategy drop or keep the command once all views got it.
        viewCommands.afterApply(setNotificationSettingsCommand);
    }

    @Override
    public void hideProgressState() {
        HideProgressStateCommand hideProgressStateCommand = new HideProgressStateCommand();
        viewCommands.beforeApply(hideProgressStateCommand);

        if (hasNotView()) {
            return;
        }

        for (NotificationsView view : views) {
            view.hideProgressState();
        }

        viewCommands.afterApply(hideProgressStateCommand);
    }
}
