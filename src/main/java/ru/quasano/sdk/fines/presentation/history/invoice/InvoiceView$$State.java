/*
 * Records FileViewCallbacks calls as Moxy commands and forwards them to every attached view, so a
 * view that attaches later is brought up to date. showFilePath, showSaveError, showRetryButton,
 * showResult, showError and showSuccess are queued for a single delivery. setProgressVisible keeps
 * its latest flag, and the loader calls s, e0, showProgress and hideProgress share the PROGRESS
 * tag, so only the newest of those survives. Each method creates the command, hands it to
 * beforeApply, stops when no view is attached, and otherwise calls each view and then afterApply.
 */
package ru.quasano.sdk.fines.presentation.history.invoice;

import app.invoice.di.FileViewCallbacks;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

/**
 * Keeps the file view calls for views that attach later. Opening a file and the save error command
 * run only once, while loader and progress state is kept.
 */
public class InvoiceView$$State extends MvpViewState<FileViewCallbacks> implements FileViewCallbacks {
    @Override // app.invoice.di.FileViewCallbacks
    public void showFilePath(String str) {
        // showFilePath is recorded as OpenSavedFileCommand. With no view attached, the path waits
        // in the queue and is passed to the view that attaches next.
        OpenSavedFileCommand openSavedFileCommand = new OpenSavedFileCommand(str);
        this.viewCommands.beforeApply(openSavedFileCommand);
        // Returning early here keeps the file-opening command queued, because afterApply, which
        // would remove it, is not reached.
        if (hasNotView()) {
            return;
        }
        for (FileViewCallbacks fileViewCallbacks : this.views) {
            fileViewCallbacks.showFilePath(str);
        }
        // Removing the command after delivery means a view that re-attaches does not open the same
        // file a second time.
        this.viewCommands.afterApply(openSavedFileCommand);
    }

    @Override // app.invoice.di.FileViewCallbacks
    public void setProgressVisible(boolean z) {
        // This tag, "showProgress", is separate from the "PROGRESS" tag used by s() and e0(), so
        // setProgressVisible(z) and the loader show/hide each keep their own latest value.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(z);
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (FileViewCallbacks fileViewCallbacks : this.views) {
            fileViewCallbacks.setProgressVisible(z);
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Calls hideProgress on each view and queues HideLoaderCommand, which replaces whichever
     * PROGRESS command was queued before.
     */
    public void e0() {
        HideLoaderCommand hideLoaderCommand = new HideLoaderCommand();
        this.viewCommands.beforeApply(hideLoaderCommand);
        if (hasNotView()) {
            return;
        }
        for (FileViewCallbacks fileViewCallbacks : this.views) {
            fileViewCallbacks.hideProgress();
        }
        this.viewCommands.afterApply(hideLoaderCommand);
    }

    @Override // app.invoice.di.FileViewCallbacks
    public void showSaveError() {
        // The save error is queued once and is not repeated after it has been shown.
        ShowSaveErrorCommand showSaveErrorCommand = new ShowSaveErrorCommand();
        this.viewCommands.beforeApply(showSaveErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (FileViewCallbacks fileViewCallbacks : this.views) {
            fileViewCallbacks.showSaveError();
        }
        // Dropping the command here means a rotated or re-attached view does not show the save
        // error again.
        this.viewCommands.afterApply(showSaveErrorCommand);
    }

    /**
     * Calls showProgress on each view. Its ShowLoaderCommand displaces any queued hide under
     * PROGRESS.
     */
    public void s() {
        ShowLoaderCommand showLoaderCommand = new ShowLoaderCommand();
        this.viewCommands.beforeApply(showLoaderCommand);
        if (hasNotView()) {
            return;
        }
        for (FileViewCallbacks fileViewCallbacks : this.views) {
            fileViewCallbacks.showProgress();
        }
        this.viewCommands.afterApply(showLoaderCommand);
    }

    /**
     * The path is kept as given and passed to showFilePath unchanged.
     */
    public class OpenSavedFileCommand extends ViewCommand<FileViewCallbacks> {
        public final String path;

        OpenSavedFileCommand(String str) {
            super("openSavedFile", OneExecutionStateStrategy.class);
            this.path = str;
        }

        @Override
        public void apply(FileViewCallbacks fileViewCallbacks) {
            fileViewCallbacks.showFilePath(this.path);
        }
    }

    public class ShowSaveErrorCommand extends ViewCommand<FileViewCallbacks> {
        ShowSaveErrorCommand() {
            super("showSaveError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FileViewCallbacks fileViewCallbacks) {
            fileViewCallbacks.showSaveError();
        }
    }

    public class ShowProgressCommand extends ViewCommand<FileViewCallbacks> {
        /**
         * The latest flag from setProgressVisible. A newer call replaces this command, so for
         * example true followed by false replays only false.
         */
        public final boolean visible;

        ShowProgressCommand(boolean z) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(FileViewCallbacks fileViewCallbacks) {
            fileViewCallbacks.setProgressVisible(this.visible);
        }
    }

    /**
     * Shares PROGRESS with ShowLoaderCommand, ShowProgressBaseCommand and HideProgressCommand. For
     * example, s() followed by hideProgress() leaves only HideProgressCommand queued, so a new
     * view gets only hideProgress.
     */
    public class HideLoaderCommand extends ViewCommand<FileViewCallbacks> {
        HideLoaderCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FileViewCallbacks fileViewCallbacks) {
            fileViewCallbacks.hideProgress();
        }
    }

    public class ShowLoaderCommand extends ViewCommand<FileViewCallbacks> {
        ShowLoaderCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FileViewCallbacks fileViewCallbacks) {
            fileViewCallbacks.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressBaseCommand showProgressBaseCommand = new ShowProgressBaseCommand();
        viewCommands.beforeApply(showProgressBaseCommand);

        if (hasNotView()) {
            return;
        }

        // Views receive the call directly, and apply is used only to replay the command to views
        // that attach later.
        for (FileViewCallbacks view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressBaseCommand);
    }

    public class ShowProgressBaseCommand extends ViewCommand<FileViewCallbacks> {
        ShowProgressBaseCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FileViewCallbacks mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // Replaces any queued PROGRESS command, so the loader state replayed to a later view is
        // hidden.
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (FileViewCallbacks view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<FileViewCallbacks> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FileViewCallbacks mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        // The early return leaves the one-time command queued until a view attaches, since
        // afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        for (FileViewCallbacks view : views) {
            view.showRetryButton();
        }

        // After delivery the retry command is removed, so it does not reappear on re-attach.
        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<FileViewCallbacks> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FileViewCallbacks mvpView) {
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

        for (FileViewCallbacks view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<FileViewCallbacks> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FileViewCallbacks mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable is kept in the command so that a view attaching before delivery receives
        // the same object.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (FileViewCallbacks view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<FileViewCallbacks> {
        /**
         * Held until the single delivery, after which the command is dropped.
         */
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FileViewCallbacks mvpView) {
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

        for (FileViewCallbacks view : views) {
            view.showSuccess();
        }

        // The success command is removed once delivered and is not replayed afterwards.
        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<FileViewCallbacks> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FileViewCallbacks mvpView) {
            mvpView.showSuccess();
        }
    }
}
