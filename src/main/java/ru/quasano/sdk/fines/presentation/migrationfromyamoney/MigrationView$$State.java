/*
 * Records and fans out DocumentsView calls: each method queues a command in viewCommands, calls
 * every view in views, and then lets the command's strategy prune the queue, so views that attach
 * later get the remaining commands replayed through apply. showProgress and hideProgress share the
 * PROGRESS tag and replace each other, setSubmitEnabled and showDocuments keep only their latest
 * call, and retry, result, error and success run once and then leave the queue.
 */
package ru.quasano.sdk.fines.presentation.migrationfromyamoney;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import documents.DocumentItem;
import documents.DocumentsView;

public class MigrationView$$State extends MvpViewState<DocumentsView> implements DocumentsView {

    @Override
    public void showProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // Example: hideProgress() followed by showProgress() while detached leaves just
        // HideProgressCommand, whose apply calls showProgress, so the attaching view receives
        // showProgress().
        this.viewCommands.beforeApply(hideProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (DocumentsView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<DocumentsView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Example: setSubmitEnabled(false) then setSubmitEnabled(true) with no view leaves one
        // EnableMigrationCommand with enabled true; AddToEndSingleStrategy removed the first by
        // matching its class, not its value.
        EnableMigrationCommand enableMigrationCommand = new EnableMigrationCommand(enabled);
        this.viewCommands.beforeApply(enableMigrationCommand);

        if (this.hasNotView()) {
            return;
        }

        for (DocumentsView view : this.views) {
            view.setSubmitEnabled(enabled);
        }

        this.viewCommands.afterApply(enableMigrationCommand);
    }

    public class EnableMigrationCommand extends ViewCommand<DocumentsView> {
        /**
         * Captured at call time so replay passes the flag given then.
         */
        public final boolean enabled;

        EnableMigrationCommand(boolean enabled) {
            super("enableMigration", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.setSubmitEnabled(enabled);
        }
    }

    @Override
    public void hideProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (DocumentsView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<DocumentsView> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showDocuments(List<? extends DocumentItem> items, String submitText) {
        // items and submitText are stored by reference, so a list changed by the caller after this
        // call is what a later-attaching view is shown.
        UpdateMigrationCommand updateMigrationCommand = new UpdateMigrationCommand(items, submitText);
        this.viewCommands.beforeApply(updateMigrationCommand);

        if (this.hasNotView()) {
            return;
        }

        for (DocumentsView view : this.views) {
            view.showDocuments(items, submitText);
        }

        this.viewCommands.afterApply(updateMigrationCommand);
    }

    public class UpdateMigrationCommand extends ViewCommand<DocumentsView> {
        public final List<? extends DocumentItem> items;
        /**
         * Holds the submitText argument; apply passes it back as the second argument of
         * showDocuments.
         */
        public final String message;

        UpdateMigrationCommand(List<? extends DocumentItem> items, String message) {
            // Appended at the end of the queue, so on replay the latest document list arrives
            // after any commands still queued from earlier calls.
            super("update", AddToEndSingleStrategy.class);
            this.items = items;
            this.message = message;
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.showDocuments(items, message);
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        // Unqualified viewCommands, hasNotView and views are the same inherited members the
        // methods above reach through this.
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DocumentsView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<DocumentsView> {
        ShowRetryButtonCommand() {
            // One-shot: once the retry button has been shown on an attached view, the command is
            // gone and a recreated view will not show it again from this state.
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocumentsView mvpView) {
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

        for (DocumentsView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<DocumentsView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        // With no view attached the error waits in the queue; the first view to attach receives it
        // once and then it is removed.
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DocumentsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<DocumentsView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        // Success follows the same one-shot path as the error: delivered once to the views
        // present, or to the first view that attaches.
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (DocumentsView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<DocumentsView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.showSuccess();
        }
    }
}
