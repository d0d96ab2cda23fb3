/*
 * Stands between a presenter and any number of attached ZaltaFenView instances, so the presenter
 * can call view methods whether or not a screen is present. Each method builds a command, hands it
 * to the inherited viewCommands queue with beforeApply, forwards the call to every view in views,
 * and ends with afterApply so the command's strategy can prune the queue. When a view attaches,
 * Moxy replays what is left in the queue through each command's apply. One-shot commands leave the
 * queue after running, AddToEndSingleStrategy keeps only the newest command of a class, and the
 * PROGRESS tag lets show and hide replace each other.
 */
package ru.quasano.sdk.fines.presentation.mainscreen;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import fines.di3.ZaltaFenView;

/**
 * Implements ZaltaFenView itself, so the presenter talks to this object and never needs to know
 * how many real views are attached at the moment.
 */
public class YandexBrariVex$$State extends MvpViewState<ZaltaFenView> implements ZaltaFenView {

    @Override
    public void showRetryButton() {
        ShowNoInternetRetryCommand showNoInternetRetryCommand = new ShowNoInternetRetryCommand();
        // Queued before the view check so the command is recorded even while no view is attached;
        // moving this below the return would drop calls made while the screen is away.
        this.viewCommands.beforeApply(showNoInternetRetryCommand);

        // Returning here skips afterApply, so a OneExecutionStateStrategy command stays queued and
        // runs once when the first view attaches instead of being lost.
        if (this.hasNotView()) {
            return;
        }

        // Views attached now get the call directly; apply is kept for views that attach later and
        // replay the queue.
        for (ZaltaFenView view : this.views) {
            view.showRetryButton();
        }

        // For OneExecutionStateStrategy this removes the command again, so a view that attaches
        // later does not get showRetryButton a second time.
        this.viewCommands.afterApply(showNoInternetRetryCommand);
    }

    public class ShowNoInternetRetryCommand extends ViewCommand<ZaltaFenView> {
        ShowNoInternetRetryCommand() {
            // OneExecutionStateStrategy ignores the tag string; it adds this command instance and
            // later removes that same instance.
            super("showNoInternetRetry", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZaltaFenView mvpView) {
            mvpView.showRetryButton();
        }
    }

    @Override
    public void showSuccess() {
        // Whatever the command's name, its apply calls showSuccess, so replay after a reattach
        // delivers showSuccess, once.
        ShowNoInternetErrorCommand showNoInternetErrorCommand = new ShowNoInternetErrorCommand();
        this.viewCommands.beforeApply(showNoInternetErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ZaltaFenView view : this.views) {
            view.showSuccess();
        }

        this.viewCommands.afterApply(showNoInternetErrorCommand);
    }

    public class ShowNoInternetErrorCommand extends ViewCommand<ZaltaFenView> {
        ShowNoInternetErrorCommand() {
            super("showNoInternetError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZaltaFenView mvpView) {
            mvpView.showSuccess();
        }
    }

    @Override
    public void showError() {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand();
        this.viewCommands.beforeApply(showErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ZaltaFenView view : this.views) {
            view.showError();
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<ZaltaFenView> {
        ShowErrorCommand() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZaltaFenView mvpView) {
            mvpView.showError();
        }
    }

    @Override
    public void showProgress() {
        // Example: showProgress() and then hideProgress() while no view is attached leave only
        // ShowProgressCommand, since both carry the PROGRESS tag, so the attaching view receives
        // hideProgress() alone.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ZaltaFenView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<ZaltaFenView> {
        HideProgressCommand() {
            // Shares the "PROGRESS" tag with ShowProgressCommand, so under
            // AddToEndSingleTagStrategy the latest show or hide call replaces the earlier one and
            // replay restores only the final progress state.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ZaltaFenView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showContent() {
        // RequestReviewCommand is one-shot, so showContent is not part of the state restored for a
        // view that attaches after it has run.
        RequestReviewCommand requestReviewCommand = new RequestReviewCommand();
        this.viewCommands.beforeApply(requestReviewCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ZaltaFenView view : this.views) {
            view.showContent();
        }

        this.viewCommands.afterApply(requestReviewCommand);
    }

    public class RequestReviewCommand extends ViewCommand<ZaltaFenView> {
        RequestReviewCommand() {
            super("requestReview", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZaltaFenView mvpView) {
            mvpView.showContent();
        }
    }

    @Override
    public void showMessage() {
        // Unlike the one-shot commands, this one stays queued after it runs:
        // AddToEndSingleStrategy removes any earlier ShowIncorrectTimeCommand and appends this
        // one, so each later view gets showMessage exactly once on replay.
        ShowIncorrectTimeCommand showIncorrectTimeCommand = new ShowIncorrectTimeCommand();
        this.viewCommands.beforeApply(showIncorrectTimeCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ZaltaFenView view : this.views) {
            view.showMessage();
        }

        this.viewCommands.afterApply(showIncorrectTimeCommand);
    }

    public class ShowIncorrectTimeCommand extends ViewCommand<ZaltaFenView> {
        ShowIncorrectTimeCommand() {
            super("showIncorrectTime", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZaltaFenView mvpView) {
            mvpView.showMessage();
        }
    }

    @Override
    public void hideProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ZaltaFenView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<ZaltaFenView> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ZaltaFenView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showResult() {
        ShowResultCommand showResultCommand = new ShowResultCommand();
        this.viewCommands.beforeApply(showResultCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ZaltaFenView view : this.views) {
            view.showResult();
        }

        this.viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<ZaltaFenView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZaltaFenView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // This overload carries the cause; ShowError1Command is a separate class from
        // ShowErrorCommand, and as both are one-shot their shared showError tag has no effect on
        // the queue.
        ShowError1Command showError1Command = new ShowError1Command(error);
        this.viewCommands.beforeApply(showError1Command);

        if (this.hasNotView()) {
            return;
        }

        for (ZaltaFenView view : this.views) {
            view.showError(error);
        }

        this.viewCommands.afterApply(showError1Command);
    }

    public class ShowError1Command extends ViewCommand<ZaltaFenView> {
        /**
         * Kept so a view attaching before the command is consumed receives the same Throwable
         * instance, null included.
         */
        public final Throwable error;

        ShowError1Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);

            this.error = error;
        }

        @Override
        public void apply(ZaltaFenView mvpView) {
            mvpView.showError(error);
        }
    }
}
