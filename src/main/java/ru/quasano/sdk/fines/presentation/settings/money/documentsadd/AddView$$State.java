/*
 * Stands between a presenter and DialogView screens, recording calls as Moxy commands and
 * forwarding them to the attached views. Each override creates a command, queues it through
 * viewCommands.beforeApply and exits when there is no view. Otherwise it calls the matching method
 * on each view and finally calls afterApply. showPage is add-to-end-single and is replayed to
 * views that attach later, and the two progress methods replace each other through the shared
 * PROGRESS tag. closeScreen, showRetryButton, showResult, showError and showSuccess are
 * one-execution.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsadd;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import dialog.view.DialogView;

public class AddView$$State extends MvpViewState<DialogView> implements DialogView {
    @Override
    public void showPage() {
        // showPage is kept as an add-to-end-single command, so after several showPage calls a
        // newly attached view receives exactly one.
        AddView$$State.HideAutoPaymentCommand command = new AddView$$State.HideAutoPaymentCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var error = iterator.next();
            error.showPage();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // Queues under the PROGRESS tag, replacing a pending hideProgress command so that a late
        // view sees only the latest progress state.
        HideProgressCommand command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void closeScreen() {

        // closeScreen is one-execution. If no view is attached it waits in the queue and reaches
        // the next view to attach. It is then removed, so the screen is not closed again on a
        // later attach.
        ShowConfirmAutoPayCommand command = new ShowConfirmAutoPayCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.closeScreen();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // Counterpart to showProgress under the same tag: showProgress then hideProgress leaves
        // only the hide call queued.
        AddView$$State.ShowProgressCommand command = new AddView$$State.ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var error = iterator.next();
            error.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * apply calls showProgress; tagged PROGRESS like the next class, so only one of the two is
     * held in the queue.
     */
    public class HideProgressCommand extends ViewCommand<DialogView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(DialogView view) {
            view.showProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<DialogView> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(DialogView view) {
            view.hideProgress();
        }
    }

    /**
     * apply calls showPage; add-to-end-single removes any earlier command of this class before
     * queuing this one.
     */
    public class HideAutoPaymentCommand extends ViewCommand<DialogView> {

        HideAutoPaymentCommand() {
            super("hideAutoPayment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DialogView view) {
            view.showPage();
        }
    }

    /**
     * apply calls closeScreen; the one-execution strategy drops it from the queue after delivery.
     */
    public class ShowConfirmAutoPayCommand extends ViewCommand<DialogView> {
        ShowConfirmAutoPayCommand() {
            super("showConfirmAutoPay", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DialogView view) {
            view.closeScreen();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        // Returning before afterApply keeps this one-execution command pending for the next view
        // to attach.
        if (hasNotView()) {
            return;
        }

        for (DialogView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<DialogView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DialogView mvpView) {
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

        for (DialogView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<DialogView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DialogView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable stays in the command until some view receives it.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DialogView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * One-execution, so the error is delivered once and not replayed to views that attach later.
     */
    public class ShowErrorCommand extends ViewCommand<DialogView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DialogView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showSuccess() {
        // showSuccess follows the same one-execution path as showResult and showError.
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (DialogView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<DialogView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DialogView mvpView) {
            mvpView.showSuccess();
        }
    }
}
