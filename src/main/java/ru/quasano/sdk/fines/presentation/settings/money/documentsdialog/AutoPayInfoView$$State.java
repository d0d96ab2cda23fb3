/*
 * Mirrors every SecondaryMarker call into a Moxy command queue and then invokes it on each
 * attached view. A call first goes through viewCommands.beforeApply, which queues it by its
 * strategy, and it returns early if no view is present. Otherwise the view methods run and
 * afterApply follows. Progress state is kept as a single PROGRESS-tagged entry that the latest
 * call replaces. Retry, result, error and success calls are one-execution and are dropped once
 * delivered.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsdialog;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import markers.SecondaryMarker;

public class AutoPayInfoView$$State extends MvpViewState<SecondaryMarker> implements SecondaryMarker {
    @Override
    public void showProgress() {
        // The tag strategy removes a pending PROGRESS command before adding this one:
        // showProgress, hideProgress, showProgress replays just showProgress.
        AutoPayInfoView$$State.HideProgressCommand command = new AutoPayInfoView$$State.HideProgressCommand();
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
    public void hideProgress() {

        // Replaces a pending showProgress command under the shared tag, so a late view is told
        // only to hide progress.
        AutoPayInfoView$$State.ShowProgressCommand command = new AutoPayInfoView$$State.ShowProgressCommand();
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

    /**
     * apply calls showProgress; sharing the PROGRESS tag with the next class keeps at most one
     * progress command queued.
     */
    public class HideProgressCommand extends ViewCommand<SecondaryMarker> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SecondaryMarker view) {
            view.showProgress();
        }
    }

    /**
     * apply calls hideProgress under the same PROGRESS tag.
     */
    public class ShowProgressCommand extends ViewCommand<SecondaryMarker> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SecondaryMarker view) {
            view.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        // Leaving before afterApply keeps the one-execution command queued until a view attaches.
        if (hasNotView()) {
            return;
        }

        for (SecondaryMarker view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<SecondaryMarker> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecondaryMarker mvpView) {
            mvpView.showRetryButton();
        }
    }

    @Override
    public void showResult() {
        ShowResultCommand showResultCommand = new ShowResultCommand();
        // Queued by beforeApply before the view check, so showResult is not lost when no view is
        // attached.
        viewCommands.beforeApply(showResultCommand);

        if (hasNotView()) {
            return;
        }

        for (SecondaryMarker view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<SecondaryMarker> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecondaryMarker mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable is stored in the command and handed to whichever view receives it.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SecondaryMarker view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * One-execution: after delivery the error leaves the queue and is not replayed.
     */
    public class ShowErrorCommand extends ViewCommand<SecondaryMarker> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SecondaryMarker mvpView) {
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

        for (SecondaryMarker view : views) {
            view.showSuccess();
        }

        // afterApply removes the one-execution success command once every attached view has been
        // called.
        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<SecondaryMarker> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecondaryMarker mvpView) {
            mvpView.showSuccess();
        }
    }
}
