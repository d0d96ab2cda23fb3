/*
 * Mirrors VisibilityView for its presenter: every call is queued in viewCommands under a strategy,
 * sent at once to each view in views, and then trimmed from the queue as that strategy requires,
 * so views attaching later replay only what remains. showProgress(boolean) and
 * showContent(boolean) each keep only their most recent flag, while the parameterless showProgress
 * and hideProgress share the PROGRESS tag and replace each other.
 */
package ru.quasano.sdk.fines.presentation.payments.bankcard.money;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import app.ui.presentation.VisibilityView;

/**
 * Acts as the VisibilityView the presenter calls; the real views are held in the inherited views
 * collection and may be none.
 */
public class PaymentNewBankCardView$$State extends MvpViewState<VisibilityView> implements VisibilityView {

    @Override
    public void showProgress(boolean showProgress) {
        // This overload has its own command class and tag, so it does not displace the PROGRESS
        // commands of the parameterless overloads; both kinds can sit in the queue and replay in
        // the order they were added.
        ShowBindCardCommand showBindCardCommand = new ShowBindCardCommand(showProgress);
        this.viewCommands.beforeApply(showBindCardCommand);

        if (this.hasNotView()) {
            return;
        }

        for (VisibilityView view : this.views) {
            view.showProgress(showProgress);
        }

        this.viewCommands.afterApply(showBindCardCommand);
    }

    public class ShowBindCardCommand extends ViewCommand<VisibilityView> {
        /**
         * Replay passes this stored flag; for example showProgress(true) then showProgress(false)
         * leaves only the false command queued.
         */
        public final boolean showProgress;

        ShowBindCardCommand(boolean showProgress) {
            super("showBindCard", AddToEndSingleStrategy.class);
            this.showProgress = showProgress;
        }

        @Override
        public void apply(VisibilityView mvpView) {
            mvpView.showProgress(showProgress);
        }
    }

    @Override
    public void showProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // Example: showProgress() after hideProgress() while detached removes the
        // ShowProgressCommand by its PROGRESS tag, so only showProgress() is replayed.
        this.viewCommands.beforeApply(hideProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (VisibilityView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<VisibilityView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(VisibilityView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showContent(boolean showContent) {
        ShowOffertaCommand showOffertaCommand = new ShowOffertaCommand(showContent);
        // Example: showContent(true) then showContent(false) leaves one ShowOffertaCommand with
        // showContent false at the end of the queue.
        this.viewCommands.beforeApply(showOffertaCommand);

        if (this.hasNotView()) {
            return;
        }

        for (VisibilityView view : this.views) {
            view.showContent(showContent);
        }

        this.viewCommands.afterApply(showOffertaCommand);
    }

    public class ShowOffertaCommand extends ViewCommand<VisibilityView> {
        public final boolean showContent;

        ShowOffertaCommand(boolean showContent) {
            // AddToEndSingleStrategy matches earlier commands by class, so the showOfferta tag
            // plays no part in what gets replaced.
            super("showOfferta", AddToEndSingleStrategy.class);
            this.showContent = showContent;
        }

        @Override
        public void apply(VisibilityView mvpView) {
            mvpView.showContent(showContent);
        }
    }

    @Override
    public void hideProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Queued under PROGRESS so it replaces a pending HideProgressCommand; the attaching view
        // then gets hideProgress() and not an older showProgress().
        this.viewCommands.beforeApply(showProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (VisibilityView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<VisibilityView> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(VisibilityView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        // One-shot: the command sits in the queue only until some view has received
        // showRetryButton.
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (VisibilityView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<VisibilityView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VisibilityView mvpView) {
            mvpView.showRetryButton();
        }
    }

    @Override
    public void showResult() {
        ShowResultCommand showResultCommand = new ShowResultCommand();
        // Same one-shot path for showResult: afterApply removes it once attached views have been
        // called.
        viewCommands.beforeApply(showResultCommand);

        if (hasNotView()) {
            return;
        }

        for (VisibilityView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<VisibilityView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VisibilityView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // error is stored as given, null included, and apply hands it on unchanged.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (VisibilityView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<VisibilityView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(VisibilityView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        // If no view is attached the method returns before afterApply, leaving the success command
        // for the first view to attach.
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (VisibilityView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<VisibilityView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VisibilityView mvpView) {
            mvpView.showSuccess();
        }
    }
}
