/*
 * Records calls on WebProcessingView as Moxy commands so a view attached later is brought up to
 * date. Each method wraps its arguments in a command, hands it to viewCommands.beforeApply,
 * forwards the call to every attached view when one exists, and then calls
 * viewCommands.afterApply; with no view it returns early and the command stays queued.
 * showProgressState and hideProgressState share the PROGRESS tag, setShowWebView keeps only its
 * latest value, and every other command, including showProgress and hideProgress, runs once and is
 * then removed.
 */
package ru.quasano.sdk.fines.presentation.webprocessing;

import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import webprocessing.WebProcessingView;

/**
 * MvpViewState provides the views list, hasNotView() and the viewCommands queue; all state lives
 * there, and the command fields below only hold arguments until replay.
 */
public class WebProcessingView$$State extends MvpViewState<WebProcessingView> implements WebProcessingView {

    public class ShowProgressStateCommand extends ViewCommand<WebProcessingView> {
        ShowProgressStateCommand() {
            // Shares PROGRESS with HideProgressStateCommand only; showProgress and hideProgress
            // use their own one-shot commands, so they do not replace this one.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(WebProcessingView viewToApply) {
            viewToApply.showProgressState();
        }
    }

    public class HideProgressStateCommand extends ViewCommand<WebProcessingView> {
        HideProgressStateCommand() {
            // Queuing this drops a pending ShowProgressStateCommand: showProgressState() then
            // hideProgressState() while detached leaves only the hide to replay.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(WebProcessingView viewToApply) {
            viewToApply.hideProgressState();
        }
    }

    public class HideProgressCommand extends ViewCommand<WebProcessingView> {
        HideProgressCommand() {
            // One-shot with its own tag, so it is not replaced by progress-state commands and is
            // dropped after reaching a view.
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WebProcessingView viewToApply) {
            viewToApply.hideProgress();
        }
    }

    public class SetShowWebViewCommand extends ViewCommand<WebProcessingView> {
        /**
         * The visibility flag replayed to each newly attached view.
         */
        public final boolean showWebView;

        SetShowWebViewCommand(boolean showWebView) {
            // AddToEndSingleStrategy removes any earlier SetShowWebViewCommand, so
            // setShowWebView(true) then setShowWebView(false) leaves a single command carrying
            // false.
            super("setShowWebView", AddToEndSingleStrategy.class);
            this.showWebView = showWebView;
        }

        @Override
        public void apply(WebProcessingView viewToApply) {
            viewToApply.setShowWebView(showWebView);
        }
    }

    public class BindViaWebViewCommand extends ViewCommand<WebProcessingView> {
        /**
         * The content is held until a view applies the command once.
         */
        public final String content;

        BindViaWebViewCommand(String content) {
            // One-shot: a view attached after delivery does not bind the content again unless
            // bindViaWebView is called anew.
            super("bindViaWebView", OneExecutionStateStrategy.class);
            this.content = content;
        }

        @Override
        public void apply(WebProcessingView viewToApply) {
            viewToApply.bindViaWebView(content);
        }
    }

    public class ShowProgressCommand extends ViewCommand<WebProcessingView> {
        ShowProgressCommand() {
            // Its own one-shot tag keeps it independent of the PROGRESS pair, and it is not
            // replayed after it has run.
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WebProcessingView viewToApply) {
            viewToApply.showProgress();
        }
    }

    public class LoadPageCommand extends ViewCommand<WebProcessingView> {
        public final String url;
        /**
         * Arguments are stored by reference, so the view receives the headers map and body array
         * as they are when the command is applied.
         */
        public final Map<String, String> headers;
        public final byte[] body;

        LoadPageCommand(String url, Map<String, String> headers, byte[] body) {
            // One-shot, so a page load requested while detached runs on the next attached view and
            // is not repeated on later attaches.
            super("loadPage", OneExecutionStateStrategy.class);
            this.url = url;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public void apply(WebProcessingView viewToApply) {
            viewToApply.loadPage(url, headers, body);
        }
    }

    public class AuthCompleteCommand extends ViewCommand<WebProcessingView> {
        /**
         * The code passed to the view's onAuthComplete; kept only while the command is queued.
         */
        public final String authCode;

        AuthCompleteCommand(String authCode) {
            // One-shot: the code reaches the views attached at call time, or the next one to
            // attach, and then the command is removed.
            super("onAuthComplete", OneExecutionStateStrategy.class);
            this.authCode = authCode;
        }

        @Override
        public void apply(WebProcessingView viewToApply) {
            viewToApply.onAuthComplete(authCode);
        }
    }

    @Override
    public void showProgressState() {
        ShowProgressStateCommand showProgressStateCommand = new ShowProgressStateCommand();
        viewCommands.beforeApply(showProgressStateCommand);

        if (hasNotView()) {
            return;
        }

        for (WebProcessingView view : views) {
            view.showProgressState();
        }

        viewCommands.afterApply(showProgressStateCommand);
    }

    @Override
    public void hideProgressState() {
        HideProgressStateCommand hideProgressStateCommand = new HideProgressStateCommand();
        viewCommands.beforeApply(hideProgressStateCommand);

        if (hasNotView()) {
            return;
        }

        for (WebProcessingView view : views) {
            view.hideProgressState();
        }

        viewCommands.afterApply(hideProgressStateCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (WebProcessingView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void setShowWebView(boolean showWebView) {
        SetShowWebViewCommand setShowWebViewCommand = new SetShowWebViewCommand(showWebView);
        // Recorded before the view check, so a flag set while detached still reaches the view on
        // attach.
        viewCommands.beforeApply(setShowWebViewCommand);

        if (hasNotView()) {
            return;
        }

        for (WebProcessingView view : views) {
            view.setShowWebView(showWebView);
        }

        viewCommands.afterApply(setShowWebViewCommand);
    }

    @Override
    public void bindViaWebView(String content) {
        BindViaWebViewCommand bindViaWebViewCommand = new BindViaWebViewCommand(content);
        viewCommands.beforeApply(bindViaWebViewCommand);

        if (hasNotView()) {
            return;
        }

        for (WebProcessingView view : views) {
            view.bindViaWebView(content);
        }

        viewCommands.afterApply(bindViaWebViewCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (WebProcessingView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void loadPage(String url, Map<String, String> headers, byte[] body) {
        LoadPageCommand loadPageCommand = new LoadPageCommand(url, headers, body);
        // Queued first so a load requested while no view is attached is kept; afterApply then
        // removes it once attached views have been called.
        viewCommands.beforeApply(loadPageCommand);

        // Returning here skips afterApply, which keeps the one-shot command pending for the next
        // view.
        if (hasNotView()) {
            return;
        }

        for (WebProcessingView view : views) {
            view.loadPage(url, headers, body);
        }

        viewCommands.afterApply(loadPageCommand);
    }

    @Override
    public void onAuthComplete(final String authCode) {
        AuthCompleteCommand authCompleteCommand = new AuthCompleteCommand(authCode);
        // If views are attached they get the code immediately and afterApply drops the command;
        // otherwise it waits for the next attach.
        viewCommands.beforeApply(authCompleteCommand);

        if (hasNotView()) {
            return;
        }

        for (WebProcessingView view : views) {
            view.onAuthComplete(authCode);
        }

        viewCommands.afterApply(authCompleteCommand);
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (WebProcessingView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<WebProcessingView> {
        ShowRetryButtonCommand() {
            // OneExecutionStateStrategy: removed after delivery, so re-attached views do not show
            // the retry button again.
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WebProcessingView mvpView) {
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

        for (WebProcessingView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<WebProcessingView> {
        ShowResultCommand() {
            // One-shot like the retry command.
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WebProcessingView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The throwable is captured in the command so a view attached after this call still
        // receives it.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (WebProcessingView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<WebProcessingView> {
        /**
         * Held by reference until the command has been applied and removed.
         */
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(WebProcessingView mvpView) {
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

        for (WebProcessingView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<WebProcessingView> {
        ShowSuccessCommand() {
            // One-shot, so success is reported to a view once and not replayed.
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WebProcessingView mvpView) {
            mvpView.showSuccess();
        }
    }
}
