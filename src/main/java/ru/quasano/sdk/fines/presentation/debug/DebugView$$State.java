/*
 * Moxy view-state proxy for DebugView. Each call is wrapped in a command and offered to the
 * viewCommands queue with beforeApply. It is then forwarded to every attached view and confirmed
 * with afterApply. With no view attached the call returns after beforeApply, leaving the command
 * queued for replay when a view attaches. Each command's strategy decides what is kept:
 * AddToEndSingle keeps only the newest command of its class. The shared PROGRESS tag lets
 * showProgress and hideProgress replace each other. OneExecution commands are dropped once
 * delivered.
 */
package ru.quasano.sdk.fines.presentation.debug;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DebugView$$State extends MvpViewState<DebugView> implements DebugView {
    /**
     * Template for every method below: the queue records the command before any view sees it, so a
     * later attach can still replay it.
     */
    @Override
    public void showHost(String p0) {
        SetHostCommand command = new SetHostCommand(p0);
        viewCommands.beforeApply(command);

        // No attached views: the command stays queued and afterApply is skipped until it is
        // replayed.
        if (hasNotView()) return;

        for (DebugView view : views) {
            view.showHost(p0);
        }

        // afterApply lets the strategy adjust the queue after delivery; AddToEndSingle leaves the
        // command in place as the latest state.
        viewCommands.afterApply(command);
    }

    @Override
    public void showMoneyHost(String p0) {
        SetMoneyHostCommand command = new SetMoneyHostCommand(p0);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DebugView view : views) {
            view.showMoneyHost(p0);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void selectHostMode(int p0) {
        // Stored under tag setUseTp1 with the raw mode, e.g. 2 for custom, and replayed through
        // selectHostMode.
        SetUseTp1Command command = new SetUseTp1Command(p0);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DebugView view : views) {
            view.selectHostMode(p0);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPaymentsHost(String p0) {
        SetPaymentsHostCommand command = new SetPaymentsHostCommand(p0);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DebugView view : views) {
            view.showPaymentsHost(p0);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setCustomHostEnabled(boolean p0) {
        // Holds the switch state; on replay the fragment re-checks the switch and re-enables or
        // disables the radio buttons.
        UseCustomHostCommand command = new UseCustomHostCommand(p0);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DebugView view : views) {
            view.setCustomHostEnabled(p0);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDataSync(String p0) {
        SetDataSyncCommand command = new SetDataSyncCommand(p0);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DebugView view : views) {
            view.showDataSync(p0);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shares the PROGRESS tag with hideProgress, so the queue keeps whichever of the two ran last
     * and a re-attached view sees only the final state.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DebugView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showShopId(String p0) {
        SetShopIdCommand command = new SetShopIdCommand(p0);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DebugView view : views) {
            view.showShopId(p0);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showClientId(String p0) {
        SetClientIdCommand command = new SetClientIdCommand(p0);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DebugView view : views) {
            view.showClientId(p0);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DebugView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The two progress commands carry no arguments; their common tag under AddToEndSingleTag lets
     * each remove the other from the queue.
     */
    public class ShowProgressCommand extends ViewCommand<DebugView> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        public void apply(DebugView view) {
            view.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<DebugView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        public void apply(DebugView view) {
            view.hideProgress();
        }
    }

    /**
     * value keeps the mode passed in, so a replay restores the same radio selection.
     */
    public class SetUseTp1Command extends ViewCommand<DebugView> {
        public final int value;

        SetUseTp1Command(int p0) {
            super("setUseTp1", AddToEndSingleStrategy.class);
            value = p0;
        }

        public void apply(DebugView view) {
            view.selectHostMode(value);
        }
    }

    /**
     * The single-value commands below all use AddToEndSingle. It removes earlier commands of the
     * same class, so each field keeps only its newest value; e.g. two showPaymentsHost calls leave
     * only the second queued.
     */
    public class SetPaymentsHostCommand extends ViewCommand<DebugView> {
        public final String value;

        SetPaymentsHostCommand(String p0) {
            super("setPaymentsHost", AddToEndSingleStrategy.class);
            value = p0;
        }

        public void apply(DebugView view) {
            view.showPaymentsHost(value);
        }
    }

    public class SetMoneyHostCommand extends ViewCommand<DebugView> {
        public final String value;

        SetMoneyHostCommand(String p0) {
            super("setMoneyHost", AddToEndSingleStrategy.class);
            value = p0;
        }

        public void apply(DebugView view) {
            view.showMoneyHost(value);
        }
    }

    /**
     * The tag is only a label here; replacement under AddToEndSingle is by command class, not by
     * tag.
     */
    public class SetShopIdCommand extends ViewCommand<DebugView> {
        public final String value;

        SetShopIdCommand(String p0) {
            super("shopId", AddToEndSingleStrategy.class);
            value = p0;
        }

        public void apply(DebugView view) {
            view.showShopId(value);
        }
    }

    public class SetClientIdCommand extends ViewCommand<DebugView> {
        public final String value;

        SetClientIdCommand(String p0) {
            super("clientId", AddToEndSingleStrategy.class);
            value = p0;
        }

        public void apply(DebugView view) {
            view.showClientId(value);
        }
    }

    public class SetDataSyncCommand extends ViewCommand<DebugView> {
        public final String value;

        SetDataSyncCommand(String p0) {
            super("setDataSync", AddToEndSingleStrategy.class);
            value = p0;
        }

        public void apply(DebugView view) {
            view.showDataSync(value);
        }
    }

    /**
     * Replays showHost with the stored value, which may be null when the presenter found no saved
     * host.
     */
    public class SetHostCommand extends ViewCommand<DebugView> {
        public final String value;

        SetHostCommand(String p0) {
            super("setHost", AddToEndSingleStrategy.class);
            value = p0;
        }

        public void apply(DebugView view) {
            view.showHost(value);
        }
    }

    /**
     * Boolean payload; replay calls setCustomHostEnabled, which also syncs the radio button
     * states.
     */
    public class UseCustomHostCommand extends ViewCommand<DebugView> {
        public final boolean value;

        UseCustomHostCommand(boolean p0) {
            super("useCustomHost", AddToEndSingleStrategy.class);
            value = p0;
        }

        public void apply(DebugView view) {
            view.setCustomHostEnabled(value);
        }
    }

    /**
     * OneExecution: the command stays queued only until a view receives it, so the retry button is
     * shown once and not again on a later re-attach.
     */
    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DebugView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    /**
     * Has no payload, so apply only forwards the call to the view.
     */
    public class ShowRetryButtonCommand extends ViewCommand<DebugView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DebugView mvpView) {
            mvpView.showRetryButton();
        }
    }

    /**
     * Like showRetryButton, delivered to the views present now, or to the next view to attach, and
     * then dropped.
     */
    @Override
    public void showResult() {
        ShowResultCommand showResultCommand = new ShowResultCommand();
        viewCommands.beforeApply(showResultCommand);

        if (hasNotView()) {
            return;
        }

        for (DebugView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<DebugView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DebugView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable travels inside the command. If no view is attached it waits in the queue,
        // is shown on the next attach, then removed.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DebugView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<DebugView> {
        /**
         * Kept public and final so the command can be inspected while queued.
         */
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DebugView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * One-shot like the other OneExecution commands: a success shown once is not replayed when the
     * fragment is recreated.
     */
    @Override
    public void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (DebugView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<DebugView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DebugView mvpView) {
            mvpView.showSuccess();
        }
    }
}
