/*
 * Relays calls for a bank-card payment form to attached PaymentView instances and queues them in
 * Moxy's command queue, so a view that attaches later can be brought up to date. Each method
 * passes its command through its strategy, returns early when there is no view, and otherwise
 * calls each view and then lets the strategy finish. Navigation, retry, result, error, success and
 * the no-internet notice are one-shot. Payer info keeps only its latest value, and progress show
 * and hide share the PROGRESS tag and replace each other.
 */
package ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import bankcard.PaymentView;
import app.fines.di2.FinesMessageNotifier;
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentParams;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class UnAuthNewBankCardView$$State extends MvpViewState<PaymentView> implements PaymentView {

    @Override
    public void navigateToPayments(FinesMessageNotifier bankCard, WebPaymentParams params) {
        // Navigation is one-shot: a navigateToPayments made while no view is attached waits in the
        // queue, runs once on the next attach and is then removed, so a recreated form does not
        // navigate again.
        NavigateToPaymentsCommand navigateToPaymentsCommand
            = new NavigateToPaymentsCommand(bankCard, params);
        viewCommands.beforeApply(navigateToPaymentsCommand);

        // The early return skips afterApply, which keeps a one-shot command pending until a view
        // arrives.
        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.navigateToPayments(bankCard, params);
        }

        viewCommands.afterApply(navigateToPaymentsCommand);
    }

    @Override
    public void showPayerInfo(String name, String email) {
        // Payer info uses AddToEndSingleStrategy. After showPayerInfo(a) and then
        // showPayerInfo(b), only b is replayed, and it stays queued, so each recreated view gets
        // it again.
        ShowPayerInfoCommand showPayerInfoCommand
            = new ShowPayerInfoCommand(name, email);
        viewCommands.beforeApply(showPayerInfoCommand);

        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.showPayerInfo(name, email);
        }

        viewCommands.afterApply(showPayerInfoCommand);
    }

    @Override
    public void hideProgress() {
        // Shares the PROGRESS tag with showProgress, so only the later of the two is kept for
        // replay.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showNoInternetErrorNoExit() {
        // One-shot notice: it is shown once to a view and then dropped from the queue.
        ShowNoInternetErrorNoExitCommand showNoInternetErrorCommand
            = new ShowNoInternetErrorNoExitCommand();
        viewCommands.beforeApply(showNoInternetErrorCommand);

        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.showNoInternetErrorNoExit();
        }

        viewCommands.afterApply(showNoInternetErrorCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class NavigateToPaymentsCommand
            extends ViewCommand<PaymentView> {
        /**
         * bankCard is typed FinesMessageNotifier; both objects are kept by reference and passed
         * back unchanged on replay.
         */
        public final FinesMessageNotifier bankCard;
        public final WebPaymentParams params;

        NavigateToPaymentsCommand(FinesMessageNotifier bankCard, WebPaymentParams params) {
            super("navigateToPayments", OneExecutionStateStrategy.class);
            this.bankCard = bankCard;
            this.params = params;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.navigateToPayments(bankCard, params);
        }
    }

    public class ShowPayerInfoCommand extends ViewCommand<PaymentView> {
        /**
         * Filled from the name and email arguments in that order, and passed back in the same
         * order by apply.
         */
        public final String payerName;
        public final String payerEmail;

        ShowPayerInfoCommand(String payerName, String payerEmail) {
            super("showPayerInfo", AddToEndSingleStrategy.class);
            this.payerName = payerName;
            this.payerEmail = payerEmail;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showPayerInfo(payerName, payerEmail);
        }
    }

    public class ShowNoInternetErrorNoExitCommand
            extends ViewCommand<PaymentView> {
        ShowNoInternetErrorNoExitCommand() {
            super("showNoInternetErrorNoExit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showNoInternetErrorNoExit();
        }
    }

    public class ShowProgressCommand extends ViewCommand<PaymentView> {
        ShowProgressCommand() {
            // The PROGRESS tag is shared with HideProgressCommand, so a later hide removes this
            // entry.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<PaymentView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        // One-shot: repeated retry calls each stay queued until a view has run them.
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<PaymentView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showRetryButton();
        }
    }

    @Override
    public void showResult() {
        // One-shot: a pending showResult runs once on the next attaching view.
        ShowResultCommand showResultCommand = new ShowResultCommand();
        viewCommands.beforeApply(showResultCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<PaymentView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable is kept in the command, so a view attaching after the failure receives the
        // same error object once.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<PaymentView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showSuccess() {
        // Success is one-shot, so a view recreated after it has run does not show it again.
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<PaymentView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showSuccess();
        }
    }
}
