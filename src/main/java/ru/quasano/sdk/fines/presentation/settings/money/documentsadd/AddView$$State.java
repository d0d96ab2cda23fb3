package ru.quasano.sdk.fines.presentation.settings.money.documentsadd;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import dialog.view.DialogView;

/**
 * View-state proxy for DialogView. Calls are stored according to their command strategy and then
 * forwarded to every attached view.
 */
public class AddView$$State extends MvpViewState<DialogView> implements DialogView {
    @Override
    public void showPage() {
        // Add-to-end-single: showPage is kept for replay, but only its most recent call.
        AddView$$State.HideAutoPaymentCommand command = new AddView$$State.HideAutoPaymentCommand();
        this.viewCommands.beforeApply(command);
        // Without a view attached, the command stays stored and afterApply is not called.
        if (this.hasNotView()) {
            return;
        }

        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var error = iterator.next();
            error.showPage();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // Shares the "PROGRESS" tag with hideProgress, so only the newest progress call is
        // replayed.
        HideProgressCommand command = new HideProgressCommand();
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
    public void closeScreen() {

        // One-execution: closeScreen is delivered once. If no view is attached now, delivery
        // happens when one attaches.
        ShowConfirmAutoPayCommand command = new ShowConfirmAutoPayCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.closeScreen();
        }

        // Removes a one-execution command only after it has actually been delivered.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // Overwrites the stored showProgress command through the common "PROGRESS" tag.
        AddView$$State.ShowProgressCommand command = new AddView$$State.ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var error = iterator.next();
            error.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * apply calls showProgress and occupies the "PROGRESS" slot.
     */
    public class HideProgressCommand extends ViewCommand<DialogView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(DialogView view) {
            view.showProgress();
        }
    }

    /**
     * apply calls hideProgress and shares the "PROGRESS" slot.
     */
    public class ShowProgressCommand extends ViewCommand<DialogView> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(DialogView view) {
            view.hideProgress();
        }
    }

    public class HideAutoPaymentCommand extends ViewCommand<DialogView> {

        HideAutoPaymentCommand() {
            super("hideAutoPayment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DialogView view) {
            view.showPage();
        }
    }

    /**
     * apply calls closeScreen. It is not replayed once delivered.
     */
    public class ShowConfirmAutoPayCommand extends ViewCommand<DialogView> {
        ShowConfirmAutoPayCommand() {
            super("showConfirmAutoPay", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DialogView view) {
            view.closeScreen();
        }
    }


}
