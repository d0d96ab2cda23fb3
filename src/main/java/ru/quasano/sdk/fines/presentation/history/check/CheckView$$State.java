package ru.quasano.sdk.fines.presentation.history.check;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import check.CheckView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Replayable command queue for CheckView; like the other view states, each command is recorded
 * before views are checked, so calls made while detached are kept.
 */
public class CheckView$$State extends MvpViewState<CheckView> implements CheckView {

    /**
     * Команда: {@link CheckView#openSavedFile(java.lang.String)}
     */
    public class OpenSavedFileCommand extends ViewCommand<CheckView> {
        public final java.lang.String fileName;

        OpenSavedFileCommand(java.lang.String fileName) {
            // Opening a file is a one-off action and must not repeat when the view reattaches.
            super("openSavedFile", OneExecutionStateStrategy.class);
            this.fileName = fileName;
        }

        @Override
        public void apply(CheckView mvpView) {
            mvpView.openSavedFile(fileName);
        }
    }

    @Override
    public void openSavedFile(java.lang.String fileName) {
        OpenSavedFileCommand command = new OpenSavedFileCommand(fileName);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (final CheckView view : views) {
            view.openSavedFile(fileName);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link CheckView#showSaveError(boolean)}
     */
    public class ShowSaveErrorCommand extends ViewCommand<CheckView> {
        public final boolean saveError;

        ShowSaveErrorCommand(boolean saveError) {
            // Delivered once, whichever value saveError has.
            super("showSaveError", OneExecutionStateStrategy.class);
            this.saveError = saveError;
        }

        @Override
        public void apply(CheckView mvpView) {
            mvpView.showSaveError(saveError);
        }
    }

    @Override
    public void showSaveError(boolean saveError) {
        ShowSaveErrorCommand command = new ShowSaveErrorCommand(saveError);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (final CheckView view : views) {
            view.showSaveError(saveError);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link CheckView#setProgressVisible(boolean)}
     */
    public class SetProgressVisibleCommand extends ViewCommand<CheckView> {
        public final boolean visible;

        SetProgressVisibleCommand(boolean visible) {
            // The tag "showProgress" differs from the "PROGRESS" tag used by
            // showProgress()/hideProgress(), so this boolean state is tracked on its own and does
            // not replace those commands.
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CheckView mvpView) {
            mvpView.setProgressVisible(visible);
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        SetProgressVisibleCommand command = new SetProgressVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (final CheckView view : views) {
            view.setProgressVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link CheckView#showProgress()}
     */
    public class ShowProgressCommand extends ViewCommand<CheckView> {
        ShowProgressCommand() {
            // Paired with HideProgressCommand by the shared "PROGRESS" tag, so only the latest of
            // the two is replayed.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(CheckView mvpView) {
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

        for (final CheckView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Команда: {@link CheckView#hideProgress()}
     */
    public class HideProgressCommand extends ViewCommand<CheckView> {
        HideProgressCommand() {
            // Must keep the tag "PROGRESS" so it replaces a queued ShowProgressCommand.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(CheckView mvpView) {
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

        for (final CheckView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }
}
