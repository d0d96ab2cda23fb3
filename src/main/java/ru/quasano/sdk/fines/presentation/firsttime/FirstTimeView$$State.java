/*
 * Records each call a presenter makes on FirstTimeView as a command object and forwards it to all
 * attached views, so a view that attaches later can be brought up to date by replaying the queue.
 * Each public method builds its command, hands it to viewCommands.beforeApply, stops there if no
 * view is attached, and otherwise calls the same method on every view in views before calling
 * afterApply. The strategy class given to each command's constructor decides what the queue keeps.
 * setDriverLicense and setRegistrationCert keep only their newest value, showProgress and
 * hideProgress replace each other through the shared PROGRESS tag, and every other command is
 * one-shot.
 */
package ru.quasano.sdk.fines.presentation.firsttime;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import firsttime.FirstTimeView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * MvpViewState supplies the views collection, the viewCommands queue and hasNotView that every
 * method below relies on.
 */
public class FirstTimeView$$State extends MvpViewState<FirstTimeView> implements FirstTimeView {

    /**
     * Команда: {@link FirstTimeView#onInserted()}
     */
    public class OnInsertedCommand extends ViewCommand<FirstTimeView> {
        OnInsertedCommand() {
            // OneExecutionStateStrategy adds the command to the queue in beforeApply and removes
            // it in afterApply, so it reaches a view once and is only held while no view is
            // attached.
            super("onInserted", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FirstTimeView mvpView) {
            mvpView.onInserted();
        }
    }

    @Override
    public void onInserted() {
        OnInsertedCommand command = new OnInsertedCommand();
        // The command is recorded before the attachment check, so a call made while detached is
        // not lost: it waits in viewCommands and is replayed when a view attaches.
        viewCommands.beforeApply(command);

        // Returning here also skips afterApply, which is what keeps a one-shot command queued
        // until a view can receive it.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly; the command object only serves the queue.
        for (final FirstTimeView view : views) {
            view.onInserted();
        }

        // Lets the strategy tidy the queue after delivery, which for a one-shot command removes it
        // so a reattached view does not see it again.
        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link FirstTimeView#showInvalidDriverLicense()}
     */
    public class ShowInvalidDriverLicenseCommand extends ViewCommand<FirstTimeView> {
        ShowInvalidDriverLicenseCommand() {
            super("showInvalidDriverLicense", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FirstTimeView mvpView) {
            mvpView.showInvalidDriverLicense();
        }
    }

    @Override
    public void showInvalidDriverLicense() {
        ShowInvalidDriverLicenseCommand command = new ShowInvalidDriverLicenseCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (final FirstTimeView view : views) {
            view.showInvalidDriverLicense();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link FirstTimeView#setDriverLicense(java.lang.String)}
     */
    public class SetDriverLicenseCommand extends ViewCommand<FirstTimeView> {
        /**
         * Captured at call time and passed unchanged to the view on replay.
         */
        public final java.lang.String driverLicense;

        SetDriverLicenseCommand(java.lang.String driverLicense) {
            // AddToEndSingleStrategy drops any earlier SetDriverLicenseCommand before queuing this
            // one, so after setDriverLicense("A") then setDriverLicense("B") while detached, only
            // "B" is applied when a view attaches.
            super("setDriverLicense", AddToEndSingleStrategy.class);
            this.driverLicense = driverLicense;
        }

        @Override
        public void apply(FirstTimeView mvpView) {
            mvpView.setDriverLicense(driverLicense);
        }
    }

    @Override
    public void setDriverLicense(java.lang.String driverLicense) {
        SetDriverLicenseCommand command = new SetDriverLicenseCommand(driverLicense);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (final FirstTimeView view : views) {
            view.setDriverLicense(driverLicense);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link FirstTimeView#showEmptyDataError()}
     */
    public class ShowEmptyDataErrorCommand extends ViewCommand<FirstTimeView> {
        ShowEmptyDataErrorCommand() {
            super("showEmptyDataError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FirstTimeView mvpView) {
            mvpView.showEmptyDataError();
        }
    }

    @Override
    public void showEmptyDataError() {
        ShowEmptyDataErrorCommand command = new ShowEmptyDataErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (final FirstTimeView view : views) {
            view.showEmptyDataError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link FirstTimeView#showProgress()}
     */
    public class ShowProgressCommand extends ViewCommand<FirstTimeView> {
        ShowProgressCommand() {
            // Shares the tag "PROGRESS" with HideProgressCommand, so under
            // AddToEndSingleTagStrategy a show and a hide replace each other and only the newest
            // progress state is replayed.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FirstTimeView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (final FirstTimeView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link FirstTimeView#hideProgress()}
     */
    public class HideProgressCommand extends ViewCommand<FirstTimeView> {
        HideProgressCommand() {
            // Same tag as ShowProgressCommand: showProgress followed by hideProgress while
            // detached leaves only this hide command queued, so a reattached view never replays
            // the stale show.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FirstTimeView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (final FirstTimeView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link FirstTimeView#onFail(java.lang.Throwable)}
     */
    public class OnFailCommand extends ViewCommand<FirstTimeView> {
        public final java.lang.Throwable throwable;

        OnFailCommand(java.lang.Throwable throwable) {
            // One-shot like the other events: a failure reported while detached is delivered on
            // the next attach and then removed from the queue.
            super("onFail", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(FirstTimeView mvpView) {
            mvpView.onFail(throwable);
        }
    }

    @Override
    public void onFail(java.lang.Throwable throwable) {
        OnFailCommand command = new OnFailCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (final FirstTimeView view : views) {
            view.onFail(throwable);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link FirstTimeView#showNoInternetError()}
     */
    public class ShowNoInternetErrorCommand extends ViewCommand<FirstTimeView> {
        ShowNoInternetErrorCommand() {
            // The tag is only a label here; OneExecutionStateStrategy queues and removes by
            // command instance, so this tag groups it with nothing.
            super("showNoInternetErrorNoExit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FirstTimeView mvpView) {
            mvpView.showNoInternetError();
        }
    }

    @Override
    public void showNoInternetError() {
        ShowNoInternetErrorCommand command = new ShowNoInternetErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (final FirstTimeView view : views) {
            view.showNoInternetError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link FirstTimeView#showInvalidRegistrationCertificate()}
     */
    public class ShowInvalidRegistrationCertificateCommand extends ViewCommand<FirstTimeView> {
        ShowInvalidRegistrationCertificateCommand() {
            super("showInvalidRegistrationCertificate", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FirstTimeView mvpView) {
            mvpView.showInvalidRegistrationCertificate();
        }
    }

    @Override
    public void showInvalidRegistrationCertificate() {
        ShowInvalidRegistrationCertificateCommand command = new ShowInvalidRegistrationCertificateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (final FirstTimeView view : views) {
            view.showInvalidRegistrationCertificate();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link FirstTimeView#setRegistrationCert(java.lang.String)}
     */
    public class SetRegistrationCertCommand extends ViewCommand<FirstTimeView> {
        public final java.lang.String registrationCert;

        SetRegistrationCertCommand(java.lang.String registrationCert) {
            // Replacement works per command class, so a new registration certificate value
            // displaces only the older certificate value, never the queued driver license.
            super("setRegistrationCert", AddToEndSingleStrategy.class);
            this.registrationCert = registrationCert;
        }

        @Override
        public void apply(FirstTimeView mvpView) {
            mvpView.setRegistrationCert(registrationCert);
        }
    }

    @Override
    public void setRegistrationCert(java.lang.String registrationCert) {
        SetRegistrationCertCommand command = new SetRegistrationCertCommand(registrationCert);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (final FirstTimeView view : views) {
            view.setRegistrationCert(registrationCert);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRetryButton() {
        // Same record, forward and clean-up order as the methods above; beforeApply must come
        // first and afterApply last for one-shot commands to be queued and then removed correctly.
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (FirstTimeView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<FirstTimeView> {
        ShowRetryButtonCommand() {
            // One-shot, so a retry request made while detached shows once on reattach and is not
            // shown again on later attaches.
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FirstTimeView mvpView) {
            mvpView.showRetryButton();
        }
    }

    @Override
    public void showResult() {
        // Follows the same sequence; a result signalled with no view attached is held until the
        // next attach.
        ShowResultCommand showResultCommand = new ShowResultCommand();
        viewCommands.beforeApply(showResultCommand);

        if (hasNotView()) {
            return;
        }

        for (FirstTimeView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<FirstTimeView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FirstTimeView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // Carries its Throwable in its own command class, separate from onFail, so both can be
        // queued independently while detached.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (FirstTimeView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<FirstTimeView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            // The error is delivered to the view as the same reference passed in here.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FirstTimeView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showSuccess() {
        // Same sequence as the other one-shot events; if called while detached, the success is
        // replayed once on the next attach and then dropped.
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (FirstTimeView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<FirstTimeView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FirstTimeView mvpView) {
            mvpView.showSuccess();
        }
    }
}
