/*
 * Stands in for the list screen's view: each view method is recorded as a command in the Moxy
 * viewCommands queue and then forwarded to the attached views. A call first lets the command's
 * strategy edit the queue through beforeApply. It returns early when hasNotView reports no view,
 * otherwise calls the same method on each view in views and then lets the strategy finish through
 * afterApply. The queue is what a view receives when it attaches later, so each command's strategy
 * decides what is replayed: one-shot calls are dropped after running once, while the item list and
 * progress keep only their latest value.
 */
package ru.quasano.sdk.fines.presentation.payments.paymentmethod;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.fines.view.FinesListView;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import wallet.WalletState;

/**
 * Implements the view interface itself, so a presenter can call it exactly like a view; views and
 * viewCommands come from MvpViewState.
 */
public class PaymentMethodListView$$State extends MvpViewState<FinesListView> implements FinesListView {

    @Override
    public void showLoading() {
        // showLoading is recorded as a ShowDeletePaymentMethodDialogCommand, a one-shot command
        // whose apply calls showLoading again when it is replayed.
        ShowDeletePaymentMethodDialogCommand command = new ShowDeletePaymentMethodDialogCommand();
        viewCommands.beforeApply(command);

        // Returning before afterApply leaves the one-shot command in the queue. For example, a
        // showLoading made while no view is attached runs once when a view attaches and is then
        // removed.
        if (hasNotView()) return;

        for (FinesListView view : views) {
            view.showLoading();
        }

        // afterApply lets the one-shot strategy drop the command, so a view that attaches later
        // does not see this loading call again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showItems(List<? extends WalletState> paymentMethods) {
        // AddToEndSingleStrategy removes any earlier ShowPaymentMethodsCommand before queuing this
        // one. After showItems(a) and then showItems(b), a view attaching later receives only b,
        // and b stays queued for each later attach.
        ShowPaymentMethodsCommand showPaymentMethodsCommand
            = new ShowPaymentMethodsCommand(paymentMethods);
        viewCommands.beforeApply(showPaymentMethodsCommand);

        if (hasNotView()) return;

        for (FinesListView view : views) {
            view.showItems(paymentMethods);
        }

        viewCommands.afterApply(showPaymentMethodsCommand);
    }

    @Override
    public void showSuccess() {
        // showSuccess is carried by ShowNoInternetErrorCommand, a one-shot command whose apply
        // calls showSuccess.
        ShowNoInternetErrorCommand showNoInternetErrorCommand
            = new ShowNoInternetErrorCommand();
        viewCommands.beforeApply(showNoInternetErrorCommand);

        if (hasNotView()) return;

        for (FinesListView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showNoInternetErrorCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for (FinesListView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showResult() {
        // showResult is queued as ShowNoInternetErrorNoExitCommand, a one-shot command whose apply
        // calls showResult.
        ShowNoInternetErrorNoExitCommand showNoInternetErrorNoExitCommand
            = new ShowNoInternetErrorNoExitCommand();
        viewCommands.beforeApply(showNoInternetErrorNoExitCommand);

        if (hasNotView()) return;

        for (FinesListView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showNoInternetErrorNoExitCommand);
    }

    @Override
    public void showEmptyState() {
        // showEmptyState is queued one-shot as ShowIncorrectTimeCommand, so the empty state is
        // replayed once after it is called and is not restored on every view recreation.
        ShowIncorrectTimeCommand showIncorrectTimeCommand
            = new ShowIncorrectTimeCommand();
        viewCommands.beforeApply(showIncorrectTimeCommand);

        if (hasNotView()) return;

        for (FinesListView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(showIncorrectTimeCommand);
    }

    @Override
    public void openAuthorization(String title, byte[] authToken, String moneyToken) {
        // The three arguments are stored in fields named token, publicKey and deviceId: title goes
        // to token, authToken to publicKey and moneyToken to deviceId. apply passes them back in
        // that same order, so the view receives them in the order they were given.
        RequestMoneyTokenCommand requestMoneyTokenCommand
            = new RequestMoneyTokenCommand(title, authToken, moneyToken);
        viewCommands.beforeApply(requestMoneyTokenCommand);

        if (hasNotView()) return;

        for (FinesListView view : views) {
            view.openAuthorization(title, authToken, moneyToken);
        }

        viewCommands.afterApply(requestMoneyTokenCommand);
    }

    @Override
    public void showProgress() {
        // Paired with hideProgress through the shared PROGRESS tag: a showProgress queued after a
        // hideProgress replaces it.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for (FinesListView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowPaymentMethodsCommand
            extends ViewCommand<FinesListView> {
        /**
         * The list is held by reference, so replay passes the same list object the presenter gave,
         * including any later changes made to it.
         */
        public final List<? extends WalletState> paymentMethods;

        ShowPaymentMethodsCommand(List<? extends WalletState> paymentMethods) {
            // Under AddToEndSingleStrategy the match is by command class, so the key string plays
            // no part in replacing older entries.
            super("showPaymentMethods", AddToEndSingleStrategy.class);
            this.paymentMethods = paymentMethods;
        }

        @Override
        public void apply(FinesListView mvpView) {
            mvpView.showItems(paymentMethods);
        }
    }

    public class ShowIncorrectTimeCommand
            extends ViewCommand<FinesListView> {
        ShowIncorrectTimeCommand() {
            super("showIncorrectTime", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FinesListView mvpView) {
            mvpView.showEmptyState();
        }
    }

    /**
     * One-shot command that replays showLoading; it is removed from the queue after it has run on
     * a view.
     */
    public class ShowDeletePaymentMethodDialogCommand
            extends ViewCommand<FinesListView> {
        ShowDeletePaymentMethodDialogCommand() {
            super("showDeletePaymentMethodDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FinesListView mvpView) {
            mvpView.showLoading();
        }
    }

    public class ShowNoInternetErrorCommand
            extends ViewCommand<FinesListView> {
        ShowNoInternetErrorCommand() {
            super("showNoInternetError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FinesListView mvpView) {
            mvpView.showSuccess();
        }
    }

    public class ShowNoInternetErrorNoExitCommand
            extends ViewCommand<FinesListView> {
        ShowNoInternetErrorNoExitCommand() {
            super("showNoInternetErrorNoExit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FinesListView mvpView) {
            mvpView.showResult();
        }
    }

    /**
     * Progress command; apply calls showProgress on the view.
     */
    public class ShowProgressCommand
            extends ViewCommand<FinesListView> {
        ShowProgressCommand() {
            // Show and hide progress share the key "PROGRESS" under AddToEndSingleTagStrategy. A
            // newer call of either kind supersedes the queued one, so a reattached view gets only
            // the latest progress state.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FinesListView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Shares the PROGRESS tag with ShowProgressCommand; apply calls hideProgress.
     */
    public class HideProgressCommand
            extends ViewCommand<FinesListView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FinesListView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Carries the openAuthorization arguments for replay; the byte array is the same array that
     * was passed in, not a copy.
     */
    public class RequestMoneyTokenCommand
            extends ViewCommand<FinesListView> {

        public final String token;
        public final byte[] publicKey;
        public final String deviceId;

        RequestMoneyTokenCommand(String token, byte[] publicKey, String deviceId) {
            super("requestMoneyToken", OneExecutionStateStrategy.class);
            this.token = token;
            this.publicKey = publicKey;
            this.deviceId = deviceId;
        }

        @Override
        public void apply(FinesListView mvpView) {
            mvpView.openAuthorization(token, publicKey, deviceId);
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        // OneExecutionStateStrategy only appends, so two showRetryButton calls made while no view
        // is attached both stay queued, and an attaching view gets showRetryButton twice.
        if (hasNotView()) {
            return;
        }

        for (FinesListView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<FinesListView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FinesListView mvpView) {
            mvpView.showRetryButton();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable is kept in the command, so a view that attaches after the failure is given
        // the same error object once.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (FinesListView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * One-shot error command; repeated showError calls queue separately and replay in call order.
     */
    public class ShowErrorCommand extends ViewCommand<FinesListView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FinesListView mvpView) {
            mvpView.showError(error);
        }
    }
}
