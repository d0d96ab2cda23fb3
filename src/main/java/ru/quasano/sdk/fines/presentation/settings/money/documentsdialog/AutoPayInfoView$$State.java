package ru.quasano.sdk.fines.presentation.settings.money.documentsdialog;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import markers.SecondaryMarker;

/**
 * View-state proxy for SecondaryMarker. Its two progress calls share one replay slot.
 */
public class AutoPayInfoView$$State extends MvpViewState<SecondaryMarker> implements SecondaryMarker {
    @Override
    public void showProgress() {
        AutoPayInfoView$$State.HideProgressCommand command = new AutoPayInfoView$$State.HideProgressCommand();
        // Recorded before the view check, so the state survives a period with no view attached.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        var iterator = this.views.iterator();

        while (iterator.hasNext()) {
            var view = iterator.next();
            view.showProgress();
        }

        // Reached only after every attached view has received the call.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {

        // Replaces the stored showProgress command because the "PROGRESS" tag is the same.
        AutoPayInfoView$$State.ShowProgressCommand command = new AutoPayInfoView$$State.ShowProgressCommand();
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

    /**
     * apply calls showProgress. Replace-same on "PROGRESS" keeps only the newest progress command.
     */
    public class HideProgressCommand extends ViewCommand<SecondaryMarker> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SecondaryMarker view) {
            view.showProgress();
        }
    }

    /**
     * apply calls hideProgress. It is the counterpart in the same "PROGRESS" slot.
     */
    public class ShowProgressCommand extends ViewCommand<SecondaryMarker> {
        ShowProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SecondaryMarker view) {
            view.hideProgress();
        }
    }
}
