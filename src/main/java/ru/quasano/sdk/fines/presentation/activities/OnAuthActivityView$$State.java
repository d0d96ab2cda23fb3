/*
 * Records each PaymentView call as a command in the inherited viewCommands queue and forwards it
 * to every attached view, so a view that attaches later can have the queued commands replayed
 * through each command's apply. Every public method uses the same order: build the command, let
 * its strategy place it in the queue with beforeApply, return if no view is attached, call the
 * method on each view, then call afterApply so the strategy can drop or keep the command. The
 * nested command classes hold the call arguments, a tag and a strategy class. The strategy decides
 * what survives for replay: the "PROGRESS" tag pairs showProgress with hideProgress,
 * setShowWebView keeps only its latest value, and every other command runs once.
 */
package ru.quasano.sdk.fines.presentation.activities;

import java.util.Map;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import payment.PaymentView;

public class OnAuthActivityView$$State extends MvpViewState<PaymentView> implements PaymentView {

    @Override
    public void showError(String url) {
        // The url is held in a command tagged "bindViaWebView" under OneExecutionStateStrategy, so
        // a call made while no view is attached stays queued and is delivered once when a view
        // attaches.
        OnAuthBindViaWebViewCommand onAuthBindViaWebViewCommand = new OnAuthBindViaWebViewCommand(url);
        viewCommands.beforeApply(onAuthBindViaWebViewCommand);

        // Returning here skips afterApply, so the command stays in the queue and the next view to
        // attach receives it; calls made while detached reach the view this way.
        if (hasNotView()) {
            return;
        }

        for (PaymentView view : views) {
            view.showError(url);
        }

        // afterApply runs only after every attached view has handled the call; for one-execution
        // commands it removes the command so a reattaching view does not see it again.
        viewCommands.afterApply(onAuthBindViaWebViewCommand);
    }

    @Override
    public void showPaymentForm(String packed, Map<String, String> extendedHeaders, byte[] postData) {
        // The command keeps the same header map and post byte array references it was given, so
        // changes made to them after this call show up if the command is replayed later.
        OnAuthLoadPageCommand onAuthLoadPageCommand = new OnAuthLoadPageCommand(packed, extendedHeaders, postData);
        viewCommands.beforeApply(onAuthLoadPageCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentView view : views) {
            view.showPaymentForm(packed, extendedHeaders, postData);
        }

        viewCommands.afterApply(onAuthLoadPageCommand);
    }

    @Override
    public void showLoading() {
        OnAuthShowProgressCommand onAuthShowProgressCommand = new OnAuthShowProgressCommand();
        viewCommands.beforeApply(onAuthShowProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(onAuthShowProgressCommand);
    }

    @Override
    public void hideLoading() {
        // hideLoading and showLoading use separate one-execution tags, unlike showProgress and
        // hideProgress, so both can sit in the queue together while detached and are replayed in
        // call order.
        OnAuthHideProgressCommand onAuthHideProgressCommand = new OnAuthHideProgressCommand();
        viewCommands.beforeApply(onAuthHideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(onAuthHideProgressCommand);
    }

    @Override
    public void showProgress() {
        OnAuthShowLoadingCommand onAuthShowLoadingCommand = new OnAuthShowLoadingCommand();
        viewCommands.beforeApply(onAuthShowLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(onAuthShowLoadingCommand);
    }

    @Override
    public void showUrl(String url) {
        OnAuthCompleteCommand onAuthCompleteCommand = new OnAuthCompleteCommand(url);
        viewCommands.beforeApply(onAuthCompleteCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentView view : views) {
            view.showUrl(url);
        }

        viewCommands.afterApply(onAuthCompleteCommand);
    }

    @Override
    public void setProgressVisible(boolean showWebView) {
        // Under AddToEndSingleStrategy a newer command of this class replaces the older queued
        // one, so after setProgressVisible(true) then setProgressVisible(false) a reattaching view
        // gets only false.
        OnAuthSetShowWebViewCommand onAuthSetShowWebViewCommand = new OnAuthSetShowWebViewCommand(showWebView);
        viewCommands.beforeApply(onAuthSetShowWebViewCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentView view : views) {
            view.setProgressVisible(showWebView);
        }

        viewCommands.afterApply(onAuthSetShowWebViewCommand);
    }

    @Override
    public void hideProgress() {
        OnAuthHideLoadingCommand onAuthHideLoadingCommand = new OnAuthHideLoadingCommand();
        viewCommands.beforeApply(onAuthHideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(onAuthHideLoadingCommand);
    }

    /**
     * Shares the "PROGRESS" tag with OnAuthHideLoadingCommand, so under AddToEndSingleTagStrategy
     * a show and a hide replace each other and only the latest is replayed.
     */
    public class OnAuthShowLoadingCommand extends ViewCommand<PaymentView> {
        OnAuthShowLoadingCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Sequence show, hide, show leaves only the final show queued, because each new "PROGRESS"
     * command removes the earlier one before being added at the end.
     */
    public class OnAuthHideLoadingCommand extends ViewCommand<PaymentView> {
        OnAuthHideLoadingCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class OnAuthBindViaWebViewCommand extends ViewCommand<PaymentView> {
        public final String url;

        OnAuthBindViaWebViewCommand(String url) {
            super("bindViaWebView", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showError(this.url);
        }
    }

    public class OnAuthLoadPageCommand extends ViewCommand<PaymentView> {
        public final String packed;
        public final Map<String, String> extendedHeaders;
        public final byte[] postData;

        OnAuthLoadPageCommand(String packed, Map<String, String> extendedHeaders, byte[] postData) {
            super("loadPage", OneExecutionStateStrategy.class);
            this.packed = packed;
            this.extendedHeaders = extendedHeaders;
            this.postData = postData;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showPaymentForm(this.packed, this.extendedHeaders, this.postData);
        }
    }

    public class OnAuthSetShowWebViewCommand extends ViewCommand<PaymentView> {
        /**
         * Forwarded unchanged to setProgressVisible on replay; it is the only argument-carrying
         * command here that keeps a single latest value instead of running once.
         */
        public final boolean showWebView;

        OnAuthSetShowWebViewCommand(boolean showWebView) {
            super("setShowWebView", AddToEndSingleStrategy.class);
            this.showWebView = showWebView;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.setProgressVisible(this.showWebView);
        }
    }

    public class OnAuthHideProgressCommand extends ViewCommand<PaymentView> {
        OnAuthHideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnAuthShowProgressCommand extends ViewCommand<PaymentView> {
        OnAuthShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showLoading();
        }
    }

    public class OnAuthCompleteCommand extends ViewCommand<PaymentView> {
        /**
         * Holds the url passed to showUrl; apply hands it back to showUrl for a view that attaches
         * after the call.
         */
        public final String authCode;

        OnAuthCompleteCommand(String authCode) {
            super("onAuthComplete", OneExecutionStateStrategy.class);
            this.authCode = authCode;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showUrl(this.authCode);
        }
    }

    @Override
    public void showRetryButton() {
        // Queued under its own one-execution tag, so a retry request made while detached is shown
        // once on attach and then dropped.
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<PaymentView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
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

        for (PaymentView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<PaymentView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable stays referenced by the queued command until a view handles it, so an
        // error raised while detached is delivered exactly once on the next attach.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<PaymentView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showSuccess() {
        // showSuccess, showResult and showRetryButton each queue independently, so several of them
        // raised while detached are replayed in the order they were called.
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<PaymentView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showSuccess();
        }
    }
}
