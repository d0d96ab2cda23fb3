package ru.quasano.sdk.fines.presentation.confirmcreatewallet;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import fines.di4.ThemeContract;

/**
 * showProgress and hideProgress share the "PROGRESS" tag, so only the last of them is kept for
 * replay.
 */
public class ConfirmCreateWalletView$$State extends MvpViewState<ThemeContract> implements ThemeContract {

    @Override
    public void showSuccess() {
        // The command is named for a no-internet error but calls showSuccess. It runs once and is
        // not replayed on reattach.
        CreateWalletShowNoInternetErrorCommand createWalletShowNoInternetErrorCommand = new CreateWalletShowNoInternetErrorCommand();
        viewCommands.beforeApply(createWalletShowNoInternetErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ThemeContract view : views) {
            view.showSuccess();
        }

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
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ThemeContract mvpView) {
            mvpView.showProgress();
        }
    }

    public class CreateWalletHideLoadingCommand extends ViewCommand<ThemeContract> {
        CreateWalletHideLoadingCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ThemeContract mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Tagged "showNoInternetError" but its apply calls showSuccess; OneExecutionStateStrategy
     * drops it once it has been delivered.
     */
    public class CreateWalletShowNoInternetErrorCommand extends ViewCommand<ThemeContract> {
        CreateWalletShowNoInternetErrorCommand() {
            super("showNoInternetError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ThemeContract mvpView) {
            mvpView.showSuccess();
        }
    }
}
