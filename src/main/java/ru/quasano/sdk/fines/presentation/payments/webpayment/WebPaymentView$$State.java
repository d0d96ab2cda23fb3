/*
 * Relays calls for the web payment screen to attached WebPaymentView instances and keeps a Moxy
 * command queue for views that attach later. Each public method wraps its call in a command, lets
 * the command's strategy update the queue, forwards the call to each attached view and then lets
 * the strategy finish. Two progress mechanisms live side by side: showProgress and hideProgress
 * share the PROGRESS tag and replace each other, while setLoading keeps its own single latest
 * entry. The remaining calls, including both showError overloads, are one-shot and are dropped
 * after running once.
 */
package ru.quasano.sdk.fines.presentation.payments.webpayment;

import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class WebPaymentView$$State extends MvpViewState<WebPaymentView> implements WebPaymentView {

    @Override
    public void finish() {
        // finish is queued as LoadPageCommand, a one-shot command whose apply calls finish. A
        // finish made while no view is attached reaches the next attaching view once.
        LoadPageCommand loadPageCommand = new LoadPageCommand();
        viewCommands.beforeApply(loadPageCommand);

        if (hasNotView()) return;

        for (WebPaymentView view : views) {
            view.finish();
        }

        viewCommands.afterApply(loadPageCommand);
    }

    @Override
    public void showError(String error) {
        // The String overload of showError goes through PaymentFailCommand, keyed onPaymentFail,
        // and is separate from the Throwable overload further down, which uses ShowErrorCommand.
        PaymentFailCommand paymentFailCommand
            = new PaymentFailCommand(error);
        viewCommands.beforeApply(paymentFailCommand);

        if (hasNotView()) return;

        for (WebPaymentView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(paymentFailCommand);
    }

    @Override
    public void setLoading(boolean visible) {
        // AddToEndSingleStrategy replaces an earlier SetProgressCommand by class, so after
        // setLoading(true) and then setLoading(false) while no view is attached, only false is
        // replayed. It leaves PROGRESS-tagged commands alone, so a queued showProgress and a
        // setLoading value can both be replayed, in queue order.
        SetProgressCommand setProgressCommand
            = new SetProgressCommand(visible);
        viewCommands.beforeApply(setProgressCommand);

        if (hasNotView()) return;

        for (WebPaymentView view : views) {
            view.setLoading(visible);
        }

        viewCommands.afterApply(setProgressCommand);
    }

    @Override
    public void hideProgress() {
        // Shares the PROGRESS tag with showProgress, so the later of the two wins in the queue.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for (WebPaymentView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void onPaymentSuccess() {
        // A success reported while no view is attached is delivered once to the next view and then
        // removed, so recreating the screen afterwards does not repeat it.
        PaymentSuccessCommand paymentSuccessCommand
            = new PaymentSuccessCommand();
        viewCommands.beforeApply(paymentSuccessCommand);

        if (hasNotView()) return;

        for (WebPaymentView view : views) {
            view.onPaymentSuccess();
        }

        viewCommands.afterApply(paymentSuccessCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for (WebPaymentView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<WebPaymentView> {
        ShowProgressCommand() {
            // The PROGRESS tag is what lets show and hide replace each other under
            // AddToEndSingleTagStrategy.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(WebPaymentView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<WebPaymentView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(WebPaymentView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class PaymentSuccessCommand
            extends ViewCommand<WebPaymentView> {
        PaymentSuccessCommand() {
            super("onPaymentSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WebPaymentView mvpView) {
            mvpView.onPaymentSuccess();
        }
    }

    public class PaymentFailCommand extends ViewCommand<WebPaymentView> {
        /**
         * Holds the message for replay; apply passes it to the String overload of showError.
         */
        public final String errorMessage ;

        PaymentFailCommand(String errorMessage) {
            super("onPaymentFail", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(WebPaymentView mvpView) {
            mvpView.showError(errorMessage);
        }
    }

    /**
     * One-shot command whose apply replays finish.
     */
    public class LoadPageCommand
            extends ViewCommand<WebPaymentView> {
        LoadPageCommand() {
            super("loadPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WebPaymentView mvpView) {
            mvpView.finish();
        }
    }

    public class SetProgressCommand extends ViewCommand<WebPaymentView> {
        /**
         * Replayed unchanged to setLoading; this entry stays in the queue until a later setLoading
         * replaces it.
         */
        public final boolean visible;

        SetProgressCommand(boolean visible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(WebPaymentView mvpView) {
            mvpView.setLoading(visible);
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        // One-shot: each retry call stays queued separately until a view has run it.
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (WebPaymentView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<WebPaymentView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WebPaymentView mvpView) {
            mvpView.showRetryButton();
        }
    }

    @Override
    public void showResult() {
        // One-shot: a pending showResult runs once on the next attaching view.
        ShowResultCommand showResultCommand = new ShowResultCommand();
        viewCommands.beforeApply(showResultCommand);

        if (hasNotView()) {
            return;
        }

        for (WebPaymentView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<WebPaymentView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WebPaymentView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // Throwable overload. Its command differs from PaymentFailCommand, so a String error and a
        // Throwable error queued while no view is attached are both replayed, in call order.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (WebPaymentView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<WebPaymentView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(WebPaymentView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showSuccess() {
        // Success is one-shot, so it is not shown again when the view is recreated after running
        // it.
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (WebPaymentView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<WebPaymentView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WebPaymentView mvpView) {
            mvpView.showSuccess();
        }
    }
}
