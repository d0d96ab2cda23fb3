package ru.quasano.sdk.fines.presentation.activities;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import payment.BrariVex;

/**
 * Both commands share the "PROGRESS" tag, so the last show or hide call replaces the earlier one
 * and is the only one replayed.
 */
public class PaymentActivityView$$State extends MvpViewState<BrariVex> implements BrariVex {

    @Override
    public void showProgress() {
        PaymentShowLoadingCommand paymentShowLoadingCommand = new PaymentShowLoadingCommand();
        // Recorded even with no view attached, so a view that attaches later gets the latest
        // progress state.
        viewCommands.beforeApply(paymentShowLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (BrariVex view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(paymentShowLoadingCommand);
    }

    @Override
    public void hideProgress() {
        PaymentHideLoadingCommand paymentHideLoadingCommand = new PaymentHideLoadingCommand();
        viewCommands.beforeApply(paymentHideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (BrariVex view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(paymentHideLoadingCommand);
    }

    public class PaymentShowLoadingCommand extends ViewCommand<BrariVex> {
        PaymentShowLoadingCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showProgress();
        }
    }

    public class PaymentHideLoadingCommand extends ViewCommand<BrariVex> {
        PaymentHideLoadingCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.hideProgress();
        }
    }
}
