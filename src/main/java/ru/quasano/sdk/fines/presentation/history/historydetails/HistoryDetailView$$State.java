package ru.quasano.sdk.fines.presentation.history.historydetails;

import app.fines.historydetails.ProgressView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

/**
 * Keeps the progress and error calls of the history detail view for views that attach later. The
 * two "PROGRESS" commands replace each other, and showFineProgress keeps only its latest value.
 */
public class HistoryDetailView$$State extends MvpViewState<ProgressView> implements ProgressView {
    @Override // app.fines.historydetails.ProgressView
    public void M(boolean z) {
        ShowFineProgressCommand showFineProgressCommand = new ShowFineProgressCommand(z);
        // The buffer gets the command before the early return, so a call made while no view is
        // attached is still kept.
        this.viewCommands.beforeApply(showFineProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView progressView : this.views) {
            progressView.M(z);
        }
        this.viewCommands.afterApply(showFineProgressCommand);
    }

    @Override // app.fines.historydetails.ProgressView
    public void W() {
        ShowNoInternetErrorCommand showNoInternetErrorCommand = new ShowNoInternetErrorCommand();
        // The no-internet error is shown once and not shown again after a view attaches later.
        this.viewCommands.beforeApply(showNoInternetErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView progressView : this.views) {
            progressView.W();
        }
        this.viewCommands.afterApply(showNoInternetErrorCommand);
    }

    @Override // app.fines.historydetails.ProgressView
    public void e0() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView progressView : this.views) {
            progressView.e0();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override // app.fines.historydetails.ProgressView
    public void s() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView progressView : this.views) {
            progressView.s();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * AddToEndSingleStrategy under its own tag, so a newer M call replaces the older one, apart
     * from the PROGRESS commands.
     */
    public class ShowFineProgressCommand extends ViewCommand<ProgressView> {
        public final boolean visible;

        ShowFineProgressCommand(boolean z) {
            super("showFineProgress", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(ProgressView progressView) {
            progressView.M(this.visible);
        }
    }

    /**
     * Same "PROGRESS" tag as HideProgressCommand, so show and hide replace each other.
     */
    public class ShowProgressCommand extends ViewCommand<ProgressView> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ProgressView progressView) {
            progressView.s();
        }
    }

    public class HideProgressCommand extends ViewCommand<ProgressView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ProgressView progressView) {
            progressView.e0();
        }
    }

    public class ShowNoInternetErrorCommand extends ViewCommand<ProgressView> {
        ShowNoInternetErrorCommand() {
            super("showNoInternetError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressView progressView) {
            progressView.W();
        }
    }
}
