/*
 * Implements FileView by turning each call into a ViewCommand, queuing it in viewCommands,
 * forwarding it to every attached view and then letting the command's strategy tidy the queue.
 * setEmptyVisible keeps only its latest value, showProgress and hideProgress share the PROGRESS
 * tag so only the newer of the two survives, and every other command is one-shot. Presenters call
 * this class in place of a real view, so the screen state can be rebuilt after the view
 * reattaches.
 */
package ru.quasano.sdk.fines.presentation.history.check;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import app.di.check.FileView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Replayable command queue for FileView; like the other view states, each command is recorded
 * before views are checked, so calls made while detached are kept.
 */
public class CheckView$$State extends MvpViewState<FileView> implements FileView {

    /**
     * Команда: {@link FileView#showFile(java.lang.String)}
     */
    public class ShowFileCommand extends ViewCommand<FileView> {
        /**
         * Captured at call time and handed unchanged to the view on delivery or replay.
         */
        public final java.lang.String fileName;

        ShowFileCommand(java.lang.String fileName) {
            // One-shot: queued until delivered once, then removed by afterApply.
            super("showFile", OneExecutionStateStrategy.class);
            this.fileName = fileName;
        }

        @Override
        public void apply(FileView mvpView) {
            mvpView.showFile(fileName);
        }
    }

    @Override
    public void showFile(java.lang.String fileName) {
        ShowFileCommand command = new ShowFileCommand(fileName);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the command stays queued for the next attach.
        if (hasNotView()) {
            return;
        }

        for (final FileView view : views) {
            view.showFile(fileName);
        }

        // For one-shot commands this removes the just-delivered entry; for the replacing
        // strategies the entry stays as the state to replay.
        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link FileView#setEmptyVisible(boolean)}
     */
    public class SetEmptyVisibleCommand extends ViewCommand<FileView> {
        public final boolean show;

        SetEmptyVisibleCommand(boolean show) {
            // Only the latest value is kept and replayed when the view reattaches.
            super("setEmptyVisible", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(FileView mvpView) {
            mvpView.setEmptyVisible(show);
        }
    }

    @Override
    public void setEmptyVisible(boolean show) {
        SetEmptyVisibleCommand command = new SetEmptyVisibleCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (final FileView view : views) {
            view.setEmptyVisible(show);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link FileView#setProgressVisible(boolean)}
     */
    public class SetProgressVisibleCommand extends ViewCommand<FileView> {
        public final boolean visible;

        SetProgressVisibleCommand(boolean visible) {
            // Delivered once and not replayed when the view reattaches.
            super("setProgressVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(FileView mvpView) {
            mvpView.setProgressVisible(visible);
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Not replaced by later calls: setProgressVisible(true) then setProgressVisible(false)
        // while detached queues both, and both replay in that order on attach.
        SetProgressVisibleCommand command = new SetProgressVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (final FileView view : views) {
            view.setProgressVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link FileView#showProgress()}
     */
    public class ShowProgressCommand extends ViewCommand<FileView> {
        ShowProgressCommand() {
            // The PROGRESS tag ties this only to HideProgressCommand; setProgressVisible commands
            // use their own tag and are not removed by it.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FileView mvpView) {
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

        for (final FileView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link FileView#hideProgress()}
     */
    public class HideProgressCommand extends ViewCommand<FileView> {
        HideProgressCommand() {
            // showProgress then hideProgress while detached leaves just this command queued, so
            // the reattached view only hides progress.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FileView mvpView) {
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

        for (final FileView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRetryButton() {
        // Same record, forward and clean-up order as the other methods; keep beforeApply first so
        // a call made while detached is still queued.
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (FileView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<FileView> {
        ShowRetryButtonCommand() {
            // One-shot, so the retry button request is shown once and not replayed on later
            // attaches.
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FileView mvpView) {
            mvpView.showRetryButton();
        }
    }

    @Override
    public void showResult() {
        // A result signalled with no view attached waits in the queue until a view attaches.
        ShowResultCommand showResultCommand = new ShowResultCommand();
        viewCommands.beforeApply(showResultCommand);

        if (hasNotView()) {
            return;
        }

        for (FileView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<FileView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FileView mvpView) {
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

        for (FileView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<FileView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            // One-shot: the error reaches the view once, even if it was raised while the view was
            // detached.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FileView mvpView) {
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

        for (FileView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<FileView> {
        ShowSuccessCommand() {
            // Replayed once on the next attach if no view was present, then dropped by afterApply.
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FileView mvpView) {
            mvpView.showSuccess();
        }
    }
}
