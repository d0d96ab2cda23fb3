/*
 * Buffers calls to GalleryView and relays them to whatever views are attached, replaying queued
 * ones to a view that attaches later. Each method wraps its call in a command and lets
 * viewCommands.beforeApply queue it according to its strategy. Only if some view is attached does
 * it invoke the method on each view and then call afterApply. Progress commands are tagged
 * PROGRESS and replace one another, while the retry, result, error and success commands are
 * one-shot: delivered once, then dropped.
 */
package ru.quasano.sdk.fines.presentation.finedetailmoney.photogallery;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import app.fines.gallery.GalleryView;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class PhotoGalleryView$$State extends MvpViewState<GalleryView> implements GalleryView {
    public class HideLoadingCommand extends ViewCommand<GalleryView> {
        HideLoadingCommand() {
            // Replacement by tag: queuing hideProgress removes a pending showProgress, and
            // ShowLoadingCommand does the reverse, so at most one PROGRESS command waits.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(GalleryView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<GalleryView> {
        ShowLoadingCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(GalleryView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        // When no view is attached, the loop and afterApply are skipped, but the command already
        // sits in the queue from beforeApply.
        if (!hasNotView()) {
            for (GalleryView view : this.views) {
                view.showProgress();
            }
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    @Override
    public void hideProgress() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (!hasNotView()) {
            for (GalleryView view : this.views) {
                view.hideProgress();
            }
            this.viewCommands.afterApply(hideLoadingCommand);
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        // Returning before afterApply leaves this one-shot command queued, so the next attached
        // view gets showRetryButton exactly once.
        if (hasNotView()) {
            return;
        }

        for (GalleryView view : views) {
            view.showRetryButton();
        }

        // For OneExecutionStateStrategy, afterApply removes the command, so views attaching after
        // this point do not see it again.
        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<GalleryView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GalleryView mvpView) {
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

        for (GalleryView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<GalleryView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GalleryView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The command keeps the error so the replay passes the same Throwable as this call.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (GalleryView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<GalleryView> {
        /**
         * Final, so the queued command cannot be changed to hand a late view a different error.
         */
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GalleryView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        // Same queue-then-deliver order as the other one-shot methods: a success raised while no
        // view is attached is shown on the next attach.
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (GalleryView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<GalleryView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GalleryView mvpView) {
            mvpView.showSuccess();
        }
    }
}
