package ru.quasano.sdk.fines.presentation.history.documents;

import app.session.api.SessionContract;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

/**
 * Keeps the progress show/hide calls made on this view so a view that attaches later is brought to
 * the same state. Calls made while no view is attached are recorded but not delivered.
 */
public class DocumentsView$$State extends MvpViewState<SessionContract> implements SessionContract {
    @Override // app.session.api.SessionContract
    public void e0() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // The command is passed to the command buffer before the early return, so the buffer keeps
        // it even with no view attached.
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        // Delivers the call to every attached view; afterApply runs only after all of them have
        // received it.
        for (SessionContract view : this.views) {
            view.e0();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override // app.session.api.SessionContract
    public void s() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionContract view : this.views) {
            view.s();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Uses the same "PROGRESS" tag as ShowProgressCommand, so under AddToEndSingleTagStrategy
     * hiding replaces an earlier show.
     */
    public class HideProgressCommand extends ViewCommand<SessionContract> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SessionContract sessionContract) {
            sessionContract.e0();
        }
    }

    public class ShowProgressCommand extends ViewCommand<SessionContract> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SessionContract sessionContract) {
            sessionContract.s();
        }
    }
}
