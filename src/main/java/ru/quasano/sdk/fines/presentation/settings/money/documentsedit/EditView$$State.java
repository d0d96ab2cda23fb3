/*
 * Implements BrariVex by turning every call into a Moxy command, which viewCommands queues
 * according to its strategy. If any view is attached, the same method is then invoked on each view
 * before afterApply. setCheckboxChecked, the no-argument showError and setSubmitEnabled use
 * add-to-end-single and keep their newest call for replay, and the progress pair shares the
 * PROGRESS tag. Every other call, including setButtonHidden and openAuthorization, is
 * one-execution and leaves the queue after delivery.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsedit;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import app.fines.ui.BrariVex;

/**
 * View-state proxy for BrariVex. Each call is stored by its command strategy before being
 * forwarded. Stored add-to-end-single and replace-same commands are replayed to views that attach
 * later, while one-execution commands are delivered once.
 */
public class EditView$$State extends MvpViewState<BrariVex> implements BrariVex {
    @Override
    public void setCheckboxChecked(boolean checked) {
        // Add-to-end-single: after setCheckboxChecked(true) and setCheckboxChecked(false), only
        // the false call is kept and replayed to a view that attaches later.
        EditView$$State.ResetAutoPaymentSwitchCommand command = new EditView$$State.ResetAutoPaymentSwitchCommand(checked);
        this.viewCommands.beforeApply(command);
        // Leaving before afterApply keeps one-execution commands pending; an add-to-end-single
        // command like this one stays queued either way.
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.setCheckboxChecked(checked);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void repeatSaveClick() {
        // One-execution: repeatSaveClick reaches a view once and is not replayed afterwards.
        EditView$$State.RepeatSaveClickCommand command = new EditView$$State.RepeatSaveClickCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.repeatSaveClick();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        // The no-argument showError is add-to-end-single, unlike showError(Throwable) below, so it
        // stays queued and is replayed to each newly attached view.
        EditView$$State.HideAutoPaymentCommand command = new EditView$$State.HideAutoPaymentCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.showError();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoadingIndicator() {

        // showLoadingIndicator is one-execution: it reaches the views attached now, or the next
        // one to attach, and is then removed.
        ShowRemoveDialogCommand command = new ShowRemoveDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.showLoadingIndicator();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showSuccess() {
        // showSuccess is one-execution, so it is not replayed after a view has received it.
        ShowNoInternetErrorCommand command = new ShowNoInternetErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.showSuccess();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // PROGRESS-tagged: queuing this removes a pending hideProgress command, and the reverse
        // holds for hideProgress.
        EditView$$State.HideProgressCommand command = new EditView$$State.HideProgressCommand();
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
    public void setButtonHidden(boolean hidden) {
        // setButtonHidden is one-execution, so its flag is not part of the replayed state; a view
        // attaching after delivery does not receive the hidden value again.
        EditView$$State.HideSaveButtonCommand command = new EditView$$State.HideSaveButtonCommand(hidden);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.setButtonHidden(hidden);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showResult() {
        // showResult goes through a one-execution command; with no view it is delivered to the
        // next view that attaches.
        ShowNoInternetErrorNoExitCommand command = new ShowNoInternetErrorNoExitCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.showResult();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showDialog() {

        // showDialog is one-execution, so reattaching a view does not open the dialog again once
        // it has been shown.
        ShowConfirmAutoPayCommand command = new ShowConfirmAutoPayCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.showDialog();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void openAuthorization(String name, byte[] data, String type) {
        // The command stores name, the byte array and type as given; the array is the same object,
        // so changes to it before a pending delivery are visible to the view.
        EditView$$State.RequestMoneyTokenCommand command = new EditView$$State.RequestMoneyTokenCommand(name, data, type);
        this.viewCommands.beforeApply(command);
        // With no view attached, the call waits in the queue and is delivered with these arguments
        // when a view attaches.
        if (this.hasNotView()) {
            return;
        }

        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.openAuthorization(name, data, type);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setSubmitEnabled(boolean canSave) {
        // Add-to-end-single by class: only the newest canSave value survives, so false then true
        // replays just true.
        EditView$$State.CanSaveCommand command = new EditView$$State.CanSaveCommand(canSave);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.setSubmitEnabled(canSave);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // Replaces a pending showProgress command under the shared PROGRESS tag.
        EditView$$State.ShowProgressCommand command = new EditView$$State.ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showGetTokenError() {
        // One-execution: showGetTokenError is delivered once and is not replayed.
        EditView$$State.ShowGetTokenErrorCommand command = new EditView$$State.ShowGetTokenErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.showGetTokenError();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Holds the three openAuthorization arguments in call order; apply passes them back unchanged.
     */
    public class RequestMoneyTokenCommand extends ViewCommand<BrariVex> {
        public final String name;
        public final byte[] data;
        public final String type;


        RequestMoneyTokenCommand(String name, byte[] data, String type) {
            super("requestMoneyToken", OneExecutionStateStrategy.class);
            this.name = name;
            this.data = data;
            this.type = type;
        }

        @Override
        public void apply(BrariVex view) {
            view.openAuthorization(this.name, this.data, this.type);
        }
    }

    /**
     * apply calls showProgress; its PROGRESS tag matches the next class, so the queue keeps at
     * most one of the two.
     */
    public class HideProgressCommand extends ViewCommand<BrariVex> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(BrariVex view) {
            view.showProgress();
        }
    }

    /**
     * apply calls hideProgress under the same PROGRESS tag.
     */
    public class ShowProgressCommand extends ViewCommand<BrariVex> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(BrariVex view) {
            view.hideProgress();
        }
    }

    /**
     * apply calls showResult; one-execution, so it is removed after delivery.
     */
    public class ShowNoInternetErrorNoExitCommand extends ViewCommand<BrariVex> {
        ShowNoInternetErrorNoExitCommand() {
            super("showNoInternetErrorNoExit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex view) {
            view.showResult();
        }
    }

    /**
     * apply calls showSuccess; one-execution, so it is removed after delivery.
     */
    public class ShowNoInternetErrorCommand extends ViewCommand<BrariVex> {
        ShowNoInternetErrorCommand() {
            super("showNoInternetError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex view) {
            view.showSuccess();
        }
    }

    /**
     * resetChecked is the flag given to setCheckboxChecked; add-to-end-single keeps only the
     * latest instance for replay.
     */
    public class ResetAutoPaymentSwitchCommand extends ViewCommand<BrariVex> {
        public final boolean resetChecked;


        ResetAutoPaymentSwitchCommand(boolean resetChecked) {
            super("resetAutoPaymentSwitch", AddToEndSingleStrategy.class);
            this.resetChecked = resetChecked;
        }

        @Override
        public void apply(BrariVex view) {
            view.setCheckboxChecked(this.resetChecked);
        }
    }

    /**
     * apply calls the no-argument showError; add-to-end-single, so this stays queued and is
     * replayed on each attach.
     */
    public class HideAutoPaymentCommand extends ViewCommand<BrariVex> {

        HideAutoPaymentCommand() {
            super("hideAutoPayment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BrariVex view) {
            view.showError();
        }
    }

    /**
     * apply calls repeatSaveClick.
     */
    public class RepeatSaveClickCommand extends ViewCommand<BrariVex> {
        RepeatSaveClickCommand() {
            super("repeatSaveClick", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex view) {
            view.repeatSaveClick();
        }
    }

    /**
     * apply calls showGetTokenError.
     */
    public class ShowGetTokenErrorCommand extends ViewCommand<BrariVex> {
        ShowGetTokenErrorCommand() {
            super("showGetTokenError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex view) {
            view.showGetTokenError();
        }
    }

    /**
     * apply calls showDialog; one-execution.
     */
    public class ShowConfirmAutoPayCommand extends ViewCommand<BrariVex> {
        ShowConfirmAutoPayCommand() {
            super("showConfirmAutoPay", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex view) {
            view.showDialog();
        }
    }

    /**
     * Holds the flag for setButtonHidden. It is one-execution, so it is dropped after delivery
     * rather than kept like the two add-to-end-single boolean commands.
     */
    public class HideSaveButtonCommand extends ViewCommand<BrariVex> {
        public final boolean hidden;


        HideSaveButtonCommand(boolean hidden) {
            super("hideSaveButton", OneExecutionStateStrategy.class);
            this.hidden = hidden;
        }

        @Override
        public void apply(BrariVex view) {
            view.setButtonHidden(this.hidden);
        }
    }

    /**
     * apply calls showLoadingIndicator; one-execution.
     */
    public class ShowRemoveDialogCommand extends ViewCommand<BrariVex> {
        ShowRemoveDialogCommand() {
            super("showRemoveDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex view) {
            view.showLoadingIndicator();
        }
    }

    /**
     * Holds the flag for setSubmitEnabled; add-to-end-single replaces an earlier instance, so a
     * later view sees only the newest value.
     */
    public class CanSaveCommand extends ViewCommand<BrariVex> {
        public final boolean canSave;


        CanSaveCommand(boolean canSave) {
            super("canSave", AddToEndSingleStrategy.class);
            this.canSave = canSave;
        }

        @Override
        public void apply(BrariVex view) {
            view.setSubmitEnabled(this.canSave);
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        // Returning here skips afterApply, so the retry command remains queued for the next view
        // to attach.
        if (hasNotView()) {
            return;
        }

        for (BrariVex view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<BrariVex> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showRetryButton();
        }
    }

    @Override
    public void showError(Throwable error) {
        // showError(Throwable) is one-execution, unlike the no-argument showError, whose command
        // stays queued.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (BrariVex view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Keeps the Throwable until some view receives it; afterApply then drops the command.
     */
    public class ShowErrorCommand extends ViewCommand<BrariVex> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showError(error);
        }
    }
}
