/*
 * Moxy view state for BaseView. Each call creates a command, records it in viewCommands, then
 * forwards it to every attached view, so views that attach later get the recorded commands
 * replayed. Both commands share the "PROGRESS" tag with AddToEndSingleTagStrategy, so only the
 * last show or hide is kept.
 */
package ru.quasano.sdk.fines.presentation;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import ru.quasano.sdk.fines.presentation.BaseView;

public class BaseView$$State extends MvpViewState<BaseView> implements BaseView {
    @Override
    public void showProgress() {
        BaseView$$State.ShowProgressCommand showProgressCommand = new BaseView$$State.ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        // With no view attached the command is still recorded by beforeApply and is replayed on
        // attach; afterApply is skipped in that case.
        if (this.hasNotView()) {
            return;
        } else {
            for (BaseView view : views) {
                view.showProgress();
            }

            viewCommands.afterApply(showProgressCommand);
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        } else {
            for (BaseView view : views) {
                view.hideProgress();
            }

            viewCommands.afterApply(hideProgressCommand);
        }
    }

    public class ShowProgressCommand extends ViewCommand<BaseView> {
        ShowProgressCommand() {
            // The shared tag makes this command and HideProgressCommand replace each other in the
            // stored queue.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(BaseView view) {
            view.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<BaseView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(BaseView view) {
            view.hideProgress();
        }
    }
}
