/*
 * Queues each call made on a FinePhoneValidationView as a Moxy ViewCommand and relays the call to
 * every attached view. A call first lets its command's strategy edit the shared viewCommands
 * queue. It then reaches each view in views, and afterApply lets the strategy finish. When no view
 * is attached, the command waits in the queue and is replayed on the next attach. The two progress
 * commands replace each other through a shared tag; every other command is one-execution and
 * leaves the queue after it has run once.
 */
package ru.quasano.sdk.fines.presentation.phonevalidation.money.phone;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import fines.ui.FinePhoneValidationView;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PhoneValidationView$$State extends MvpViewState<FinePhoneValidationView> implements FinePhoneValidationView {

    /**
     * showProgress and hideProgress both use the PROGRESS tag, and AddToEndSingleTagStrategy keeps
     * only the newest command with that tag, so replay restores just the last progress state.
     */
    public class PhoneValidationShowProgressCommand extends ViewCommand<FinePhoneValidationView> {
        PhoneValidationShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FinePhoneValidationView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        PhoneValidationShowProgressCommand showProgressCommand = new PhoneValidationShowProgressCommand();
        // Updating the queue before the view check keeps the call recorded for replay even when no
        // view is attached yet.
        this.viewCommands.beforeApply(showProgressCommand);

        // Returning here skips afterApply; the queued command is applied when a view attaches.
        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            FinePhoneValidationView mvpView = (FinePhoneValidationView)viewIterator.next();
            mvpView.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Tagged showIncorrectPhoneNumber; applying it calls showContent. It is one-execution, so it
     * runs once and is then removed.
     */
    public class PhoneValidationShowIncorrectPhoneNumberCommand extends ViewCommand<FinePhoneValidationView> {
        PhoneValidationShowIncorrectPhoneNumberCommand() {
            super("showIncorrectPhoneNumber", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FinePhoneValidationView mvpView) {
            mvpView.showContent();
        }
    }

    @Override
    public void showContent() {
        PhoneValidationShowIncorrectPhoneNumberCommand showIncorrectPhoneNumberCommand = new PhoneValidationShowIncorrectPhoneNumberCommand();
        this.viewCommands.beforeApply(showIncorrectPhoneNumberCommand);

        // A showContent made with no view attached is not lost: the command stays queued, runs on
        // the next attach and is removed afterwards.
        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            FinePhoneValidationView mvpView = (FinePhoneValidationView)viewIterator.next();
            mvpView.showContent();
        }

        this.viewCommands.afterApply(showIncorrectPhoneNumberCommand);
    }

    /**
     * Tagged showUnableToRegisterPhone; applying it calls showLoading, once.
     */
    public class PhoneValidationShowUnableToRegisterPhoneCommand extends ViewCommand<FinePhoneValidationView> {
        PhoneValidationShowUnableToRegisterPhoneCommand() {
            super("showUnableToRegisterPhone", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FinePhoneValidationView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        PhoneValidationShowUnableToRegisterPhoneCommand showUnableToRegisterPhoneCommand = new PhoneValidationShowUnableToRegisterPhoneCommand();
        this.viewCommands.beforeApply(showUnableToRegisterPhoneCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            FinePhoneValidationView mvpView = (FinePhoneValidationView)viewIterator.next();
            mvpView.showLoading();
        }

        this.viewCommands.afterApply(showUnableToRegisterPhoneCommand);
    }

    /**
     * Because it shares PROGRESS with the show command, a hideProgress replaces a pending
     * showProgress. For example, show, hide, show while detached leaves a single show command in
     * the queue.
     */
    public class PhoneValidationHideProgressCommand extends ViewCommand<FinePhoneValidationView> {
        PhoneValidationHideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FinePhoneValidationView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        PhoneValidationHideProgressCommand hideProgressCommand = new PhoneValidationHideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            FinePhoneValidationView mvpView = (FinePhoneValidationView)viewIterator.next();
            mvpView.hideProgress();
        }

        // Under the tag strategy nothing more happens here; the command stays queued for views
        // that attach later.
        this.viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Tagged showNoInternetError; applying it calls showSuccess, and the one-execution strategy
     * drops it after its first delivery.
     */
    public class PhoneValidationShowNoInternetErrorCommand extends ViewCommand<FinePhoneValidationView> {
        PhoneValidationShowNoInternetErrorCommand() {
            super("showNoInternetError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FinePhoneValidationView mvpView) {
            mvpView.showSuccess();
        }
    }

    @Override
    public void showSuccess() {
        PhoneValidationShowNoInternetErrorCommand showNoInternetErrorCommand = new PhoneValidationShowNoInternetErrorCommand();
        this.viewCommands.beforeApply(showNoInternetErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            FinePhoneValidationView mvpView = (FinePhoneValidationView)viewIterator.next();
            mvpView.showSuccess();
        }

        this.viewCommands.afterApply(showNoInternetErrorCommand);
    }

    /**
     * Follows the same order as the methods above, with an enhanced for loop in place of the
     * explicit iterator.
     */
    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (FinePhoneValidationView view : views) {
            view.showRetryButton();
        }

        // afterApply removes this one-execution command here, so a view that attaches later does
        // not get showRetryButton again.
        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<FinePhoneValidationView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FinePhoneValidationView mvpView) {
            mvpView.showRetryButton();
        }
    }

    /**
     * showResult is delivered once to the attached views, or, if none is attached now, once to the
     * next view to attach.
     */
    @Override
    public void showResult() {
        ShowResultCommand showResultCommand = new ShowResultCommand();
        viewCommands.beforeApply(showResultCommand);

        if (hasNotView()) {
            return;
        }

        for (FinePhoneValidationView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<FinePhoneValidationView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FinePhoneValidationView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (FinePhoneValidationView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<FinePhoneValidationView> {
        /**
         * The error is stored so that it can be passed to a view that attaches later; the command
         * is removed once it has been applied.
         */
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FinePhoneValidationView mvpView) {
            mvpView.showError(error);
        }
    }
}
