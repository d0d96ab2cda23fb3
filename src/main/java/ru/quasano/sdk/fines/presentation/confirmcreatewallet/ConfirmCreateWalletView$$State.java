/*
 * Queues and forwards ThemeContract calls through the inherited viewCommands: each method wraps
 * the call in a command, hands it to beforeApply, returns early if no view is attached, otherwise
 * calls every attached view and then afterApply. Returning early leaves the command queued, so a
 * view attaching later gets it through apply. showProgress and hideProgress share the "PROGRESS"
 * tag under AddToEndSingleTagStrategy and replace each other in the queue; the success, retry,
 * result and error commands use OneExecutionStateStrategy and are removed once delivered.
 */
package ru.quasano.sdk.fines.presentation.confirmcreatewallet;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import fines.di4.ThemeContract;

public class ConfirmCreateWalletView$$State extends MvpViewState<ThemeContract> implements ThemeContract {

    @Override
    public void showSuccess() {
        // Recorded under the tag "showNoInternetError" with one-execution strategy, so a
        // showSuccess call made while detached is delivered once on the next attach and then
        // dropped.
        CreateWalletShowNoInternetErrorCommand createWalletShowNoInternetErrorCommand = new CreateWalletShowNoInternetErrorCommand();
        viewCommands.beforeApply(createWalletShowNoInternetErrorCommand);

        // No view attached: the command stays in the queue and afterApply is skipped until a view
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (ThemeContract view : views) {
            view.showSuccess();
        }

        // For one-execution commands afterApply removes the command, so a view that reattaches
        // later does not receive it again.
        viewCommands.afterApply(createWalletShowNoInternetErrorCommand);
    }

    @Override
    public void showProgress() {
        CreateWalletShowLoadingCommand createWalletShowLoadingCommand = new CreateWalletShowLoadingCommand();
        viewCommands.beforeApply(createWalletShowLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ThemeContract view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(createWalletShowLoadingCommand);
    }

    @Override
    public void hideProgress() {
        CreateWalletHideLoadingCommand createWalletHideLoadingCommand = new CreateWalletHideLoadingCommand();
        viewCommands.beforeApply(createWalletHideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ThemeContract view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(createWalletHideLoadingCommand);
    }

    public class CreateWalletShowLoadingCommand extends ViewCommand<ThemeContract> {
        CreateWalletShowLoadingCommand() {
            // A new "PROGRESS" command removes any queued one with the same tag before being
            // added, so show, hide, show leaves only the final show queued.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ThemeContract mvpView) {
            mvpView.showProgress();
        }
    }

    public class CreateWalletHideLoadingCommand extends ViewCommand<ThemeContract> {
        CreateWalletHideLoadingCommand() {
            // Shares the tag with the show command; if hideProgress was the last of the two, a
            // reattaching view is given only the hide.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ThemeContract mvpView) {
            mvpView.hideProgress();
        }
    }

    public class CreateWalletShowNoInternetErrorCommand extends ViewCommand<ThemeContract> {
        CreateWalletShowNoInternetErrorCommand() {
            super("showNoInternetError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ThemeContract mvpView) {
            mvpView.showSuccess();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        // Queued independently of the other one-execution commands, so a retry request made while
        // detached is replayed once in call order.
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (ThemeContract view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<ThemeContract> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ThemeContract mvpView) {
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

        for (ThemeContract view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<ThemeContract> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ThemeContract mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable is held by the command until a view handles it, so an error raised while
        // detached is shown exactly once on attach.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ThemeContract view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<ThemeContract> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ThemeContract mvpView) {
            mvpView.showError(error);
        }
    }
}
