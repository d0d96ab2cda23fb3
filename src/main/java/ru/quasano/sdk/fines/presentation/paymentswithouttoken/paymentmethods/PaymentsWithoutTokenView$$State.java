/*
 * Records each call made on a SavedCardsView as a Moxy ViewCommand and forwards the call to the
 * attached views. Each public method builds its command and lets the command's strategy update the
 * shared viewCommands queue. It then calls the same method on every view in views and lets the
 * strategy finish. Commands queued while no view is attached are replayed when one attaches, so a
 * recreated screen can catch up. The progress commands share one tag, the saved card list keeps
 * only its newest value, and all other commands run once and are then dropped.
 */
package ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods;

import app.cards2.CardSelection;
import app.cards2.SavedCardsView;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The views set and the viewCommands queue both come from MvpViewState, and each method below
 * works on them in the same order: beforeApply, then delivery, then afterApply.
 */
public class PaymentsWithoutTokenView$$State extends MvpViewState<SavedCardsView> implements SavedCardsView {

    public class PaymentsWithoutTokenShowProgressCommand extends ViewCommand<SavedCardsView> {
        PaymentsWithoutTokenShowProgressCommand() {
            // Shares the "PROGRESS" tag with the hide-progress command. Under
            // AddToEndSingleTagStrategy a later show or hide replaces the earlier one, so a
            // reattached view sees only the latest progress state.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SavedCardsView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        PaymentsWithoutTokenShowProgressCommand showProgressCommand = new PaymentsWithoutTokenShowProgressCommand();
        // beforeApply runs first so that the queue records the call even when no view is attached;
        // here the tag strategy removes any earlier PROGRESS command before adding this one.
        this.viewCommands.beforeApply(showProgressCommand);

        // With no view attached, the method stops before afterApply and leaves the command queued,
        // so the next view that attaches gets it on replay.
        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        // Each attached view gets the call directly; the command object is only needed for replay.
        while(viewIterator.hasNext()) {
            SavedCardsView mvpView = (SavedCardsView)viewIterator.next();
            mvpView.showProgress();
        }

        // afterApply hands the delivered command back to its strategy; under the tag strategy the
        // command stays queued for views that attach later.
        this.viewCommands.afterApply(showProgressCommand);
    }


    /**
     * Tagged showNoInternetErrorNoExit; applying it calls showResult. Its one-execution strategy
     * removes it from the queue once it has been delivered.
     */
    public class PaymentsWithoutTokenShowNoInternetErrorNoExitCommand extends ViewCommand<SavedCardsView> {
        PaymentsWithoutTokenShowNoInternetErrorNoExitCommand() {
            super("showNoInternetErrorNoExit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavedCardsView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showResult() {
        PaymentsWithoutTokenShowNoInternetErrorNoExitCommand showNoInternetErrorNoExitCommand = new PaymentsWithoutTokenShowNoInternetErrorNoExitCommand();
        this.viewCommands.beforeApply(showNoInternetErrorNoExitCommand);

        // If no view is attached, this one-execution command is kept until the next attach, runs
        // there once and is then removed.
        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            SavedCardsView mvpView = (SavedCardsView)viewIterator.next();
            mvpView.showResult();
        }

        this.viewCommands.afterApply(showNoInternetErrorNoExitCommand);
    }

    /**
     * Tagged showIncorrectTime; applying it calls showLoading, once, under the one-execution
     * strategy.
     */
    public class PaymentsWithoutTokenShowIncorrectTimeCommand extends ViewCommand<SavedCardsView> {
        PaymentsWithoutTokenShowIncorrectTimeCommand() {
            super("showIncorrectTime", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavedCardsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        PaymentsWithoutTokenShowIncorrectTimeCommand showIncorrectTimeCommand = new PaymentsWithoutTokenShowIncorrectTimeCommand();
        this.viewCommands.beforeApply(showIncorrectTimeCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            SavedCardsView mvpView = (SavedCardsView)viewIterator.next();
            mvpView.showLoading();
        }

        this.viewCommands.afterApply(showIncorrectTimeCommand);
    }

    /**
     * AddToEndSingleStrategy removes any earlier command of this class before it adds the new one.
     * For example, showSavedCards(A) followed by showSavedCards(B) with no view attached leaves
     * only B queued, so the attaching view draws list B alone.
     */
    public class PaymentsWithoutTokenShowSavedCardsCommand extends ViewCommand<SavedCardsView> {
        /**
         * Holds the same list reference that was passed to showSavedCards; replay passes that
         * reference to each view that attaches.
         */
        public final List<? extends CardSelection> savedCards;

        PaymentsWithoutTokenShowSavedCardsCommand(List<? extends CardSelection> savedCards) {
            super("showSavedCards", AddToEndSingleStrategy.class);
            this.savedCards = savedCards;
        }

        @Override
        public void apply(SavedCardsView mvpView) {
            mvpView.showSavedCards(this.savedCards);
        }
    }

    @Override
    public void showSavedCards(List<? extends CardSelection> savedCards) {
        PaymentsWithoutTokenShowSavedCardsCommand showSavedCardsCommand = new PaymentsWithoutTokenShowSavedCardsCommand(savedCards);
        this.viewCommands.beforeApply(showSavedCardsCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            SavedCardsView mvpView = (SavedCardsView)viewIterator.next();
            mvpView.showSavedCards(savedCards);
        }

        this.viewCommands.afterApply(showSavedCardsCommand);
    }

    /**
     * Tagged requestMoneyToken; applying it calls openAuthorization with the three stored values.
     * Because it is one-execution, authorization is opened once and is not reopened when a view
     * attaches later.
     */
    public class PaymentsWithoutTokenRequestMoneyTokenCommand extends ViewCommand<SavedCardsView> {
        public final String requestId;
        public final byte[] payload;
        public final String returnUrl;

        PaymentsWithoutTokenRequestMoneyTokenCommand(String requestId, byte[] payload, String returnUrl) {
            super("requestMoneyToken", OneExecutionStateStrategy.class);
            this.requestId = requestId;
            this.payload = payload;
            this.returnUrl = returnUrl;
        }

        @Override
        public void apply(SavedCardsView mvpView) {
            mvpView.openAuthorization(this.requestId, this.payload, this.returnUrl);
        }
    }

    @Override
    public void openAuthorization(String requestId, byte[] payload, String returnUrl) {
        PaymentsWithoutTokenRequestMoneyTokenCommand requestMoneyTokenCommand = new PaymentsWithoutTokenRequestMoneyTokenCommand(requestId, payload, returnUrl);
        this.viewCommands.beforeApply(requestMoneyTokenCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            SavedCardsView mvpView = (SavedCardsView)viewIterator.next();
            mvpView.openAuthorization(requestId, payload, returnUrl);
        }

        this.viewCommands.afterApply(requestMoneyTokenCommand);
    }

    /**
     * Uses the same PROGRESS tag as the show command, so each one replaces the other in the queue.
     * For example, showProgress then hideProgress while detached leaves only the hide command, and
     * the attaching view receives hideProgress alone.
     */
    public class PaymentsWithoutTokenHideProgressCommand extends ViewCommand<SavedCardsView> {
        PaymentsWithoutTokenHideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SavedCardsView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        PaymentsWithoutTokenHideProgressCommand hideProgressCommand = new PaymentsWithoutTokenHideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            SavedCardsView mvpView = (SavedCardsView)viewIterator.next();
            mvpView.hideProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Runs the same sequence as the methods above, with an enhanced for loop over views.
     */
    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (SavedCardsView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<SavedCardsView> {
        ShowRetryButtonCommand() {
            // One-execution: the command is delivered once and then removed, so showRetryButton is
            // not replayed on a later attach.
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavedCardsView mvpView) {
            mvpView.showRetryButton();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SavedCardsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<SavedCardsView> {
        /**
         * The Throwable is held until the command is delivered; once it has been applied, the
         * one-execution strategy removes the command and with it this reference to the error.
         */
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SavedCardsView mvpView) {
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

        for (SavedCardsView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<SavedCardsView> {
        ShowSuccessCommand() {
            // Dropped from the queue after one delivery, like the other one-execution commands
            // here.
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavedCardsView mvpView) {
            mvpView.showSuccess();
        }
    }
}
