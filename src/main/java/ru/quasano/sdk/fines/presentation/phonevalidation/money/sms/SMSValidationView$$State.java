/*
 * Turns each call made on an SmsValidationView into a Moxy ViewCommand, records it in the shared
 * viewCommands queue and forwards it to every attached view. Each method follows the same three
 * steps. First beforeApply lets the command's strategy edit the queue, then the call goes to each
 * view in views, and finally afterApply lets the strategy finish. Calls made while no view is
 * attached stay queued and are replayed to the next view that attaches. Progress show and hide
 * replace each other through one tag; all other commands run once and are then removed.
 */
package ru.quasano.sdk.fines.presentation.phonevalidation.money.sms;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import sms.view.SmsValidationView;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * views and viewCommands are inherited from MvpViewState and shared by every method, so commands
 * from all methods sit in one ordered queue.
 */
public class SMSValidationView$$State extends MvpViewState<SmsValidationView> implements SmsValidationView {

    public class SmsValidationShowProgressCommand extends ViewCommand<SmsValidationView> {
        SmsValidationShowProgressCommand() {
            // The "PROGRESS" tag is shared with the hide command, and AddToEndSingleTagStrategy
            // keeps just one of them. A reattached view therefore gets the final progress state,
            // not the whole show/hide history.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SmsValidationView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        SmsValidationShowProgressCommand showProgressCommand = new SmsValidationShowProgressCommand();
        // The strategy updates the queue before the view check, so a call made while detached is
        // still recorded.
        this.viewCommands.beforeApply(showProgressCommand);

        // Without a view, the method returns before afterApply; the command is applied when a view
        // attaches.
        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            SmsValidationView mvpView = (SmsValidationView)viewIterator.next();
            mvpView.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }


    /**
     * Tagged showNoInternetErrorNoExit; applying it calls showResult. It is one-execution, so a
     * later attach does not repeat it.
     */
    public class SmsValidationShowNoInternetErrorNoExitCommand extends ViewCommand<SmsValidationView> {
        SmsValidationShowNoInternetErrorNoExitCommand() {
            super("showNoInternetErrorNoExit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SmsValidationView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showResult() {
        SmsValidationShowNoInternetErrorNoExitCommand showNoInternetErrorNoExitCommand = new SmsValidationShowNoInternetErrorNoExitCommand();
        this.viewCommands.beforeApply(showNoInternetErrorNoExitCommand);

        // If this happens with no view attached, showResult is applied on the next attach and then
        // dropped.
        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            SmsValidationView mvpView = (SmsValidationView)viewIterator.next();
            mvpView.showResult();
        }

        this.viewCommands.afterApply(showNoInternetErrorNoExitCommand);
    }

    /**
     * Shares the PROGRESS tag with SmsValidationShowProgressCommand. For example, showProgress
     * then hideProgress with no view attached leaves only this command queued, so the attaching
     * view gets just hideProgress.
     */
    public class SmsValidationHideProgressCommand extends ViewCommand<SmsValidationView> {
        SmsValidationHideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SmsValidationView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        SmsValidationHideProgressCommand hideProgressCommand = new SmsValidationHideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            SmsValidationView mvpView = (SmsValidationView)viewIterator.next();
            mvpView.hideProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Tagged requestMoneyToken; applying it calls openAuthorization with the stored request id,
     * payload and return URL. It runs once, so authorization is not reopened on a later attach.
     */
    public class SmsValidationRequestMoneyTokenCommand extends ViewCommand<SmsValidationView> {
        public final String requestId;
        public final byte[] payload;
        public final String returnUrl;

        /**
         * The three arguments are stored as given, so a replay after reattach passes the same
         * values the caller supplied.
         */
        SmsValidationRequestMoneyTokenCommand(String requestId, byte[] payload, String returnUrl) {
            super("requestMoneyToken", OneExecutionStateStrategy.class);
            this.requestId = requestId;
            this.payload = payload;
            this.returnUrl = returnUrl;
        }

        @Override
        public void apply(SmsValidationView mvpView) {
            mvpView.openAuthorization(this.requestId, this.payload, this.returnUrl);
        }
    }

    @Override
    public void openAuthorization(String requestId, byte[] payload, String returnUrl) {
        SmsValidationRequestMoneyTokenCommand requestMoneyTokenCommand = new SmsValidationRequestMoneyTokenCommand(requestId, payload, returnUrl);
        this.viewCommands.beforeApply(requestMoneyTokenCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            SmsValidationView mvpView = (SmsValidationView)viewIterator.next();
            mvpView.openAuthorization(requestId, payload, returnUrl);
        }

        // afterApply removes this one-execution command once it has reached the attached views.
        this.viewCommands.afterApply(requestMoneyTokenCommand);
    }

    /**
     * Tagged showNoInternetError; applying it calls showSuccess, once.
     */
    public class SmsValidationShowNoInternetErrorCommand extends ViewCommand<SmsValidationView> {
        SmsValidationShowNoInternetErrorCommand() {
            super("showNoInternetError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SmsValidationView mvpView) {
            mvpView.showSuccess();
        }
    }

    @Override
    public void showSuccess() {
        SmsValidationShowNoInternetErrorCommand showNoInternetErrorCommand = new SmsValidationShowNoInternetErrorCommand();
        this.viewCommands.beforeApply(showNoInternetErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            SmsValidationView mvpView = (SmsValidationView)viewIterator.next();
            mvpView.showSuccess();
        }

        this.viewCommands.afterApply(showNoInternetErrorCommand);
    }

    /**
     * Tagged requestSMSFocus; applying it calls hideLoading, once.
     */
    public class SmsValidationRequestSmsFocusCommand extends ViewCommand<SmsValidationView> {
        SmsValidationRequestSmsFocusCommand() {
            super("requestSMSFocus", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SmsValidationView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        SmsValidationRequestSmsFocusCommand requestSmsFocusCommand = new SmsValidationRequestSmsFocusCommand();
        this.viewCommands.beforeApply(requestSmsFocusCommand);

        // A hideLoading issued with no view attached is held and applied once on the next attach.
        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        // Each attached view gets hideLoading directly; the command object is only needed for
        // replay.
        while(viewIterator.hasNext()) {
            SmsValidationView mvpView = (SmsValidationView)viewIterator.next();
            mvpView.hideLoading();
        }

        this.viewCommands.afterApply(requestSmsFocusCommand);
    }

    /**
     * Tagged showUnableToConfirmSMS; applying it calls showLoading, once.
     */
    public class SmsValidationShowUnableToConfirmSmsCommand extends ViewCommand<SmsValidationView> {
        SmsValidationShowUnableToConfirmSmsCommand() {
            super("showUnableToConfirmSMS", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SmsValidationView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading () {
        SmsValidationShowUnableToConfirmSmsCommand showUnableToConfirmSmsCommand = new SmsValidationShowUnableToConfirmSmsCommand();
        this.viewCommands.beforeApply(showUnableToConfirmSmsCommand);

        // Detached calls are handled as above: the queued command runs on the next attach and is
        // then removed.
        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            SmsValidationView mvpView = (SmsValidationView)viewIterator.next();
            mvpView.showLoading();
        }

        this.viewCommands.afterApply(showUnableToConfirmSmsCommand);
    }

    /**
     * Same steps as the methods above, using an enhanced for loop over views instead of an
     * explicit iterator.
     */
    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (SmsValidationView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<SmsValidationView> {
        ShowRetryButtonCommand() {
            // One-execution: showRetryButton is delivered once and then removed from the queue.
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SmsValidationView mvpView) {
            mvpView.showRetryButton();
        }
    }

    /**
     * The error object travels inside the command, so if no view was attached at call time, a view
     * that attaches later still receives it.
     */
    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SmsValidationView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<SmsValidationView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            // Once the command has been applied it is removed, and with it the queue's reference
            // to the error.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SmsValidationView mvpView) {
            mvpView.showError(error);
        }
    }
}
