/*
 * Queues PrimaryMarker calls as Moxy commands and forwards them to every attached view. Each
 * method passes its command to viewCommands.beforeApply first, so the call is recorded even when
 * no view is attached. It calls afterApply only after all views have received the call. The two
 * progress calls share the PROGRESS tag, so only the newer one stays queued for views that attach
 * later. Retry, result, error and success calls are one-execution and leave the queue once
 * delivered.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsdialog;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import markers.PrimaryMarker;

public class AddDocumentsView$$State extends MvpViewState<PrimaryMarker> implements PrimaryMarker {
    @Override
    public void showProgress() {
        // Tag strategy: this command replaces whatever PROGRESS command is queued, so hideProgress
        // then showProgress leaves only the show call for a late view.
        AddDocumentsView$$State.HideProgressCommand command = new AddDocumentsView$$State.HideProgressCommand();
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
        // Under the same tag, queuing this removes a pending showProgress command.
        AddDocumentsView$$State.ShowProgressCommand command = new AddDocumentsView$$State.ShowProgressCommand();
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
     * apply calls showProgress; its tag matches the next class, so the two never sit in the queue
     * together.
     */
    public class HideProgressCommand extends ViewCommand<PrimaryMarker> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PrimaryMarker view) {
            view.showProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<PrimaryMarker> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PrimaryMarker view) {
            view.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        // With no view, returning skips afterApply, so the one-execution command queued above
        // stays pending for the next view to attach.
        if (hasNotView()) {
            return;
        }

        for (PrimaryMarker view : views) {
            view.showRetryButton();
        }

        // afterApply drops the delivered one-execution command from the queue.
        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<PrimaryMarker> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PrimaryMarker mvpView) {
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

        for (PrimaryMarker view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<PrimaryMarker> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PrimaryMarker mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The command keeps the Throwable so a view attaching before delivery still receives the
        // original error.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PrimaryMarker view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * One-execution: the error is removed from the queue after delivery and is not shown again on
     * reattach.
     */
    public class ShowErrorCommand extends ViewCommand<PrimaryMarker> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PrimaryMarker mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showSuccess() {
        // One-execution like the other result calls, so showSuccess is delivered once.
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (PrimaryMarker view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<PrimaryMarker> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PrimaryMarker mvpView) {
            mvpView.showSuccess();
        }
    }
}
