package ru.quasano.sdk.fines.presentation.walletcreated;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

/**
 * Holds the command queue for WalletCreatedView, which declares no methods of its own; both
 * commands come from the progress calls.
 */
public class WalletCreatedView$$State extends MvpViewState<WalletCreatedView> implements WalletCreatedView {

    public class ShowProgressStateCommand extends ViewCommand<WalletCreatedView> {
        ShowProgressStateCommand() {
            // Show and hide share the "PROGRESS" tag, so the queue holds at most one of them, the
            // last one issued.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(WalletCreatedView viewToApply) {
            viewToApply.showProgressState();
        }
    }

    public class HideProgressStateCommand extends ViewCommand<WalletCreatedView> {
        HideProgressStateCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(WalletCreatedView viewToApply) {
            viewToApply.hideProgressState();
        }
    }

    @Override
    public void showProgressState() {
        ShowProgressStateCommand showProgressStateCommand = new ShowProgressStateCommand();
        // Queued before the view check, so progress set while detached is applied on attach.
        viewCommands.beforeApply(showProgressStateCommand);

        // No view attached: the queued command is applied on the next attach.
        if (hasNotView()) {
            return;
        }

        for (WalletCreatedView view : views) {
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

        for (WalletCreatedView view : views) {
            view.hideProgressState();
        }

        viewCommands.afterApply(hideProgressStateCommand);
    }
}
