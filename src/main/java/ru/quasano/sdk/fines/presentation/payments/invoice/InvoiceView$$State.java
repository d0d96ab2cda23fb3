/*
 * Lets a presenter drive any number of InvoiceView instances, including none, and bring later
 * views up to date. Each method wraps its arguments in a command, queues it with beforeApply,
 * calls the same method on every view in views, and finishes with afterApply so the command's
 * strategy can prune the queue. The wallet, saved card, payment instrument, new card, loading and
 * login commands use AddToEndSingleStrategy and stay queued for replay. Web payment navigation,
 * On3dSecureAuthCommand, result, retry, error and success run once, and progress shows and hides
 * replace each other under the PROGRESS tag.
 */
package ru.quasano.sdk.fines.presentation.payments.invoice;

import com.yandex.money.api.methods.payments.BankCardPayment;
import com.yandex.money.api.model.ExternalCard;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentParams;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import invoice.view.InvoiceView;

import app.fines.di2.FinesMessageNotifier;

/**
 * Implements InvoiceView itself so the presenter can call it directly; the inherited views
 * collection holds the actual screens, which may be none.
 */
public class InvoiceView$$State extends MvpViewState<InvoiceView> implements InvoiceView {

    @Override
    public void showWebPayment(FinesMessageNotifier target, WebPaymentParams params) {
        // One-shot navigation: it reaches the views attached now, or the first view to attach if
        // there are none, and is then dropped so a recreated view does not receive showWebPayment
        // again.
        NavigateToPaymentsCommand navigateToPaymentsCommand = new NavigateToPaymentsCommand(target, params);
        this.viewCommands.beforeApply(navigateToPaymentsCommand);

        if (this.hasNotView()) {
            return;
        }

        for (InvoiceView view : this.views) {
            view.showWebPayment(target, params);
        }

        this.viewCommands.afterApply(navigateToPaymentsCommand);
    }

    public class NavigateToPaymentsCommand extends ViewCommand<InvoiceView> {
        /**
         * target and params are stored as passed, so replay hands the same objects back to
         * showWebPayment.
         */
        public final FinesMessageNotifier target;
        public final WebPaymentParams params;

        NavigateToPaymentsCommand(FinesMessageNotifier target, WebPaymentParams params) {
            super("navigateToPayments", OneExecutionStateStrategy.class);
            this.target = target;
            this.params = params;
        }

        @Override
        public void apply(InvoiceView mvpView) {
            mvpView.showWebPayment(target, params);
        }
    }

    @Override
    public void showBankCard(BankCardDataParcelable cardData) {
        // ShowNewBankCardParcelCommand and ShowNewBankCardCommand share the showNewBankCard tag,
        // but AddToEndSingleStrategy matches by command class, so a showBankCard call does not
        // remove a queued showNewBankCard call or the reverse; both replay in queue order.
        ShowNewBankCardParcelCommand showNewBankCardParcelCommand = new ShowNewBankCardParcelCommand(cardData);
        this.viewCommands.beforeApply(showNewBankCardParcelCommand);

        if (this.hasNotView()) {
            return;
        }

        for (InvoiceView view : this.views) {
            view.showBankCard(cardData);
        }

        this.viewCommands.afterApply(showNewBankCardParcelCommand);
    }

    public class ShowNewBankCardParcelCommand extends ViewCommand<InvoiceView> {
        public final BankCardDataParcelable cardData;

        ShowNewBankCardParcelCommand(BankCardDataParcelable cardData) {
            super("showNewBankCard", AddToEndSingleStrategy.class);
            this.cardData = cardData;
        }

        @Override
        public void apply(InvoiceView mvpView) {
            mvpView.showBankCard(cardData);
        }
    }

    @Override
    public void showYandexMoneyWallet(YandexMoneyData wallet) {
        // Example: two wallet calls with different data while detached leave one ShowWalletCommand
        // holding the second, appended after anything queued before it.
        ShowWalletCommand showWalletCommand = new ShowWalletCommand(wallet);
        this.viewCommands.beforeApply(showWalletCommand);

        if (this.hasNotView()) {
            return;
        }

        for (InvoiceView view : this.views) {
            view.showYandexMoneyWallet(wallet);
        }

        this.viewCommands.afterApply(showWalletCommand);
    }

    public class ShowWalletCommand extends ViewCommand<InvoiceView> {
        public final YandexMoneyData wallet;

        ShowWalletCommand(YandexMoneyData wallet) {
            super("showWallet", AddToEndSingleStrategy.class);
            this.wallet = wallet;
        }

        @Override
        public void apply(InvoiceView mvpView) {
            mvpView.showYandexMoneyWallet(wallet);
        }
    }

    @Override
    public void showLoading() {
        // HideEmailCommand has its own class and tag, so hideProgress, which clears only PROGRESS
        // commands, does not remove it; a later view still receives showLoading once, however many
        // times it was called.
        HideEmailCommand hideEmailCommand = new HideEmailCommand();
        this.viewCommands.beforeApply(hideEmailCommand);

        if (this.hasNotView()) {
            return;
        }

        for (InvoiceView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(hideEmailCommand);
    }

    public class HideEmailCommand extends ViewCommand<InvoiceView> {
        HideEmailCommand() {
            super("hideEmail", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InvoiceView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showWalletLogin(String email) {
        // email is kept as given, null or empty included, and replayed unchanged; nothing here
        // checks it.
        SetEmailIfEmptyCommand setEmailIfEmptyCommand = new SetEmailIfEmptyCommand(email);
        this.viewCommands.beforeApply(setEmailIfEmptyCommand);

        if (this.hasNotView()) {
            return;
        }

        for (InvoiceView view : this.views) {
            view.showWalletLogin(email);
        }

        this.viewCommands.afterApply(setEmailIfEmptyCommand);
    }

    public class SetEmailIfEmptyCommand extends ViewCommand<InvoiceView> {
        public final String email;

        SetEmailIfEmptyCommand(String email) {
            super("setEmailIfEmpty", AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(InvoiceView mvpView) {
            mvpView.showWalletLogin(email);
        }
    }

    @Override
    public void showSavedCard(SavedCardDataParcelable savedCard, ExternalCard card) {
        // savedCard and card travel together in one command, so replay calls showSavedCard with
        // the same pair, and a newer call replaces both at once.
        ShowUnAuthSavedBankCardCommand showUnAuthSavedBankCardCommand = new ShowUnAuthSavedBankCardCommand(savedCard, card);
        this.viewCommands.beforeApply(showUnAuthSavedBankCardCommand);

        if (this.hasNotView()) {
            return;
        }

        for (InvoiceView view : this.views) {
            view.showSavedCard(savedCard, card);
        }

        this.viewCommands.afterApply(showUnAuthSavedBankCardCommand);
    }

    public class ShowUnAuthSavedBankCardCommand extends ViewCommand<InvoiceView> {
        public final SavedCardDataParcelable savedCard;
        public final ExternalCard card;

        ShowUnAuthSavedBankCardCommand(SavedCardDataParcelable savedCard, ExternalCard card) {
            super("showUnAuthSavedBankCard", AddToEndSingleStrategy.class);
            this.savedCard = savedCard;
            this.card = card;
        }

        @Override
        public void apply(InvoiceView mvpView) {
            mvpView.showSavedCard(savedCard, card);
        }
    }

    @Override
    public void showPaymentInstrument(PaymentInstrumentData data) {
        // The argument is named data here and instrument in the command; apply passes it back as
        // the only argument of showPaymentInstrument.
        ShowSavedBankCardCommand showSavedBankCardCommand = new ShowSavedBankCardCommand(data);
        this.viewCommands.beforeApply(showSavedBankCardCommand);

        if (this.hasNotView()) {
            return;
        }

        for (InvoiceView view : this.views) {
            view.showPaymentInstrument(data);
        }

        this.viewCommands.afterApply(showSavedBankCardCommand);
    }

    public class ShowSavedBankCardCommand extends ViewCommand<InvoiceView> {
        public final PaymentInstrumentData instrument;

        ShowSavedBankCardCommand(PaymentInstrumentData instrument) {
            super("showSavedBankCard", AddToEndSingleStrategy.class);
            this.instrument = instrument;
        }

        @Override
        public void apply(InvoiceView mvpView) {
            mvpView.showPaymentInstrument(instrument);
        }
    }

    @Override
    public void showCardPayment(BankCardPayment payment) {
        // One-shot: the payment reaches the views attached now, or the first to attach, and is
        // then removed, so a later view does not receive showCardPayment for it again.
        On3dSecureAuthCommand on3dSecureAuthCommand = new On3dSecureAuthCommand(payment);
        this.viewCommands.beforeApply(on3dSecureAuthCommand);

        if (this.hasNotView()) {
            return;
        }

        for (InvoiceView view : this.views) {
            view.showCardPayment(payment);
        }

        this.viewCommands.afterApply(on3dSecureAuthCommand);
    }

    public class On3dSecureAuthCommand extends ViewCommand<InvoiceView> {
        /**
         * Held so the first view to attach can receive the same payment object.
         */
        public final BankCardPayment payment;

        On3dSecureAuthCommand(BankCardPayment payment) {
            super("on3dSecureAuth", OneExecutionStateStrategy.class);
            this.payment = payment;
        }

        @Override
        public void apply(InvoiceView mvpView) {
            mvpView.showCardPayment(payment);
        }
    }

    @Override
    public void showNewBankCard(NewBankCardData card) {
        // Matched by class rather than by tag, so this replaces only an earlier
        // ShowNewBankCardCommand, not the parcel variant above.
        ShowNewBankCardCommand showNewBankCardCommand = new ShowNewBankCardCommand(card);
        this.viewCommands.beforeApply(showNewBankCardCommand);

        if (this.hasNotView()) {
            return;
        }

        for (InvoiceView view : this.views) {
            view.showNewBankCard(card);
        }

        this.viewCommands.afterApply(showNewBankCardCommand);
    }

    public class ShowNewBankCardCommand extends ViewCommand<InvoiceView> {
        public final NewBankCardData card;

        ShowNewBankCardCommand(NewBankCardData card) {
            // A newer call leaves one ShowNewBankCardCommand holding the latest card at the end of
            // the queue.
            super("showNewBankCard", AddToEndSingleStrategy.class);
            this.card = card;
        }

        @Override
        public void apply(InvoiceView mvpView) {
            mvpView.showNewBankCard(card);
        }
    }

    @Override
    public void showProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // Example: hideProgress() then showProgress() while detached leaves only
        // HideProgressCommand under the PROGRESS tag, so replay calls showProgress().
        this.viewCommands.beforeApply(hideProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (InvoiceView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<InvoiceView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(InvoiceView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showResult() {
        // Whatever its name, this command's apply calls showResult; it is one-shot like the retry,
        // error and success commands below.
        ShowNoInternetErrorNoExitCommand showNoInternetErrorNoExitCommand = new ShowNoInternetErrorNoExitCommand();
        this.viewCommands.beforeApply(showNoInternetErrorNoExitCommand);

        if (this.hasNotView()) {
            return;
        }

        for (InvoiceView view : this.views) {
            view.showResult();
        }

        this.viewCommands.afterApply(showNoInternetErrorNoExitCommand);
    }

    public class ShowNoInternetErrorNoExitCommand extends ViewCommand<InvoiceView> {
        ShowNoInternetErrorNoExitCommand() {
            super("showNoInternetErrorNoExit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvoiceView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void hideProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Replaces any queued HideProgressCommand through the shared PROGRESS tag, so the last of
        // showProgress and hideProgress wins on replay.
        this.viewCommands.beforeApply(showProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (InvoiceView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<InvoiceView> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(InvoiceView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        // Unqualified viewCommands, hasNotView and views are the same inherited members used
        // through this above.
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (InvoiceView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<InvoiceView> {
        ShowRetryButtonCommand() {
            // The retry command is dropped after its first delivery, so it never replays to a view
            // that attaches afterwards.
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvoiceView mvpView) {
            mvpView.showRetryButton();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        // error is stored unchanged, null included; if no view is attached it waits for the first
        // one and is delivered to it once.
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (InvoiceView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<InvoiceView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            // OneExecutionStateStrategy adds this instance and later removes that same instance;
            // the tag string plays no part.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(InvoiceView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        // Returning before afterApply when no view is attached is what keeps the success command
        // queued for the first view to attach.
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (InvoiceView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<InvoiceView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvoiceView mvpView) {
            mvpView.showSuccess();
        }
    }
}
