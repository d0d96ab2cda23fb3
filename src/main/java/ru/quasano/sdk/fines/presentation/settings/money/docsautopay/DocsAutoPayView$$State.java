/*
 * Keeps a replay queue of SubscriptionsView calls and fans each call out to the attached views. A
 * method builds its command and lets viewCommands.beforeApply place it in the queue according to
 * the command's strategy. It returns early when no view is attached; otherwise it calls every view
 * and then afterApply. showDocuments, setSubmitEnabled and showSubscriptionDetails use
 * add-to-end-single, so their latest call is replayed to a newly attached view. The two progress
 * methods share the PROGRESS tag, and the remaining calls are one-execution.
 */
package ru.quasano.sdk.fines.presentation.settings.money.docsautopay;

import java.util.List;
import java.util.Map;
import java.util.Set;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.quasano.sdk.fines.domain.subscription.model.Subscription;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import app.fines.di.SubscriptionsView;

public class DocsAutoPayView$$State extends MvpViewState<SubscriptionsView> implements SubscriptionsView {
    @Override
    public void showDocuments(Map<Subscription.Type, ? extends List<Subscription>> subsByType, Set<Subscription> selected) {
        // The map and set are stored by reference in the command, so a replay hands the view the
        // same collections; anything changed in them after this call shows up when it is replayed.
        DocsAutoPayView$$State.ShowDocumentsCommand command = new DocsAutoPayView$$State.ShowDocumentsCommand(subsByType, selected);

        // Queued before the view check: with no view attached the document list still waits in the
        // queue and is applied when a view attaches.
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.showDocuments(subsByType, selected);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // Both progress commands carry the PROGRESS tag, so queuing this one drops a pending
        // hideProgress command. After showProgress, hideProgress, showProgress, only the last call
        // survives for replay.
        DocsAutoPayView$$State.HideProgressCommand command = new DocsAutoPayView$$State.HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }


    @Override
    public void showLoading() {

        // showLoading goes out as a one-execution command; with no view attached it stays queued,
        // is delivered to the next view, and is then dropped by afterApply.
        ShowConfirmAutoPayCommand command = new ShowConfirmAutoPayCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // Queues the PROGRESS-tagged command whose apply calls hideProgress, replacing a pending
        // showProgress command.
        ShowProgressCommand command = new ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Add-to-end-single by class: repeated calls leave just the newest flag queued, so true,
        // true, false replays only false.
        DocsAutoPayView$$State.EnableButtonCommand command = new DocsAutoPayView$$State.EnableButtonCommand(enabled);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.setSubmitEnabled(enabled);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showSubscriptionDetails(Subscription error) {
        // The Subscription passed in is held by this command, and add-to-end-single keeps only the
        // most recent one for replay to later views.
        ShowErrorCommand command = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.showSubscriptionDetails(error);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Replay record for showDocuments; documentsByType and subscriptions are its two arguments in
     * call order.
     */
    public class ShowDocumentsCommand extends ViewCommand<SubscriptionsView> {
        public final Map<Subscription.Type, ? extends List<Subscription>> documentsByType;
        public final Set<Subscription> subscriptions;


        ShowDocumentsCommand(Map<Subscription.Type, ? extends List<Subscription>> documentsByType, Set<Subscription> subscriptions) {
            super("showDocuments", AddToEndSingleStrategy.class);
            this.documentsByType = documentsByType;
            this.subscriptions = subscriptions;
        }

        @Override
        public void apply(SubscriptionsView view) {
            view.showDocuments(this.documentsByType, this.subscriptions);
        }
    }

    /**
     * Carries no data; apply calls showLoading, and the one-execution strategy removes it after
     * delivery.
     */
    public class ShowConfirmAutoPayCommand extends ViewCommand<SubscriptionsView> {
        ShowConfirmAutoPayCommand() {
            super("showConfirmAutoPay", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionsView view) {
            view.showLoading();
        }
    }

    /**
     * Holds the flag given to setSubmitEnabled and passes it back unchanged in apply.
     */
    public class EnableButtonCommand extends ViewCommand<SubscriptionsView> {
        public final boolean enabled;

        EnableButtonCommand(boolean enabled) {
            super("enableButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SubscriptionsView view) {
            view.setSubmitEnabled(this.enabled);
        }
    }

    /**
     * Although tagged showError, apply calls showSubscriptionDetails. Its add-to-end-single
     * strategy matches by class, so it does not displace the one-execution command that showError
     * queues under the same tag text.
     */
    public class ShowErrorCommand extends ViewCommand<SubscriptionsView> {
        public final Subscription error;


        ShowErrorCommand(Subscription error) {
            super("showError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SubscriptionsView view) {
            view.showSubscriptionDetails(this.error);
        }
    }

    /**
     * apply calls showProgress; it shares the PROGRESS tag with the next class, so the queue holds
     * at most one of the two.
     */
    public class HideProgressCommand extends ViewCommand<SubscriptionsView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SubscriptionsView view) {
            view.showProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<SubscriptionsView> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SubscriptionsView view) {
            view.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (SubscriptionsView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    /**
     * One-execution: the retry button call is not replayed once a view has received it.
     */
    public class ShowRetryButtonCommand extends ViewCommand<SubscriptionsView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionsView mvpView) {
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

        for (SubscriptionsView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    /**
     * One-execution as well; with no view attached, showResult waits for the next view and is then
     * removed.
     */
    public class ShowResultCommand extends ViewCommand<SubscriptionsView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionsView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The one-execution error command keeps the Throwable until delivery. Being a different
        // class from the add-to-end-single command built by showSubscriptionDetails, neither
        // removes the other.
        ShowErrorBaseCommand showErrorBaseCommand = new ShowErrorBaseCommand(error);
        viewCommands.beforeApply(showErrorBaseCommand);

        if (hasNotView()) {
            return;
        }

        for (SubscriptionsView view : views) {
            view.showError(error);
        }

        // afterApply removes the delivered command, so a view attaching later does not get the
        // same error again.
        viewCommands.afterApply(showErrorBaseCommand);
    }

    public class ShowErrorBaseCommand extends ViewCommand<SubscriptionsView> {
        public final Throwable error;

        ShowErrorBaseCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SubscriptionsView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showSuccess() {
        // showSuccess is one-execution: with no view it is delivered on the next attach and then
        // removed.
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SubscriptionsView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<SubscriptionsView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionsView mvpView) {
            mvpView.showSuccess();
        }
    }
}
