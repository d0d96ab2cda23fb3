/*
 * Records each call made on a RefreshView as a Moxy ViewCommand in the shared viewCommands queue
 * and forwards it to every view in views. Each method runs beforeApply, delivers the call to the
 * attached views, then runs afterApply. A call made with no view attached stays queued and is
 * replayed on the next attach. Progress show and hide share one tag, so only the latest survives;
 * the rest are one-execution commands that leave the queue after running once.
 */
package ru.quasano.sdk.fines.presentation.qrcodescanner;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import app.di.qrscanner.RefreshView;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class QRScannerView$$State extends MvpViewState<RefreshView> implements RefreshView {

    /**
     * With AddToEndSingleTagStrategy a new PROGRESS command removes the earlier one, so replay
     * restores only the last of showProgress and hideProgress.
     */
    public class QrScannerShowProgressCommand extends ViewCommand<RefreshView> {
        QrScannerShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(RefreshView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        QrScannerShowProgressCommand showProgressCommand = new QrScannerShowProgressCommand();
        // The queue is updated before the view check, so the call is recorded even while detached.
        this.viewCommands.beforeApply(showProgressCommand);

        // Returning skips afterApply; the attaching view receives the queued command later.
        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            RefreshView mvpView = (RefreshView)viewIterator.next();
            mvpView.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }


    /**
     * Tagged showNoInternetErrorNoExit; applying it calls showResult, once.
     */
    public class QrScannerShowNoInternetErrorNoExitCommand extends ViewCommand<RefreshView> {
        QrScannerShowNoInternetErrorNoExitCommand() {
            super("showNoInternetErrorNoExit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefreshView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showResult() {
        QrScannerShowNoInternetErrorNoExitCommand showNoInternetErrorNoExitCommand = new QrScannerShowNoInternetErrorNoExitCommand();
        this.viewCommands.beforeApply(showNoInternetErrorNoExitCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            RefreshView mvpView = (RefreshView)viewIterator.next();
            mvpView.showResult();
        }

        this.viewCommands.afterApply(showNoInternetErrorNoExitCommand);
    }

    /**
     * For example, showProgress then hideProgress with no view attached leaves only this command
     * in the queue, and the view gets hideProgress when it attaches.
     */
    public class QrScannerHideProgressCommand extends ViewCommand<RefreshView> {
        QrScannerHideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(RefreshView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        QrScannerHideProgressCommand hideProgressCommand = new QrScannerHideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            RefreshView mvpView = (RefreshView)viewIterator.next();
            mvpView.hideProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Tagged showError; applying it calls refresh. The one-execution strategy removes each command
     * instance after delivery, so sharing this tag with ShowErrorCommand does not make one replace
     * the other.
     */
    public class QrScannerShowErrorCommand extends ViewCommand<RefreshView> {
        QrScannerShowErrorCommand() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefreshView mvpView) {
            mvpView.refresh();
        }
    }

    @Override
    public void refresh() {
        QrScannerShowErrorCommand showErrorCommand = new QrScannerShowErrorCommand();
        this.viewCommands.beforeApply(showErrorCommand);

        // A refresh called with no view attached is applied once on the next attach.
        if (this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            RefreshView mvpView = (RefreshView)viewIterator.next();
            mvpView.refresh();
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Same steps as above, written with an enhanced for loop over views.
     */
    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (RefreshView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<RefreshView> {
        ShowRetryButtonCommand() {
            // Delivered once, then dropped from the queue.
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefreshView mvpView) {
            mvpView.showRetryButton();
        }
    }

    /**
     * The error is kept in the command, so if none was attached at call time, a view that attaches
     * later still receives it once.
     */
    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (RefreshView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<RefreshView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RefreshView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * showSuccess reaches current views directly; the queued command runs once on the next attach
     * only when no view was attached.
     */
    @Override
    public void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (RefreshView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<RefreshView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefreshView mvpView) {
            mvpView.showSuccess();
        }
    }
}
