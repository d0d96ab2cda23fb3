/*
 * Queues the calls made on a rules web view so Moxy can replay them to a view that attaches later.
 * Each method builds a ViewCommand, registers it with viewCommands.beforeApply, runs the call on
 * every attached view and ends with afterApply. That last step is skipped when no view is
 * attached, so the command stays queued. Only the progress pair uses AddToEndSingleTagStrategy;
 * every other command is one-execution and leaves the queue once delivered.
 */
package ru.quasano.sdk.fines.presentation.rules_webview;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import ruleswebview.RulesView;

public class RulesView$$State extends MvpViewState<RulesView> implements RulesView {

  /**
   * Stored as RulesWebViewHideProgressCommand, whose apply calls showProgress.
   */
  @Override
  public void showProgress() {
    RulesWebViewHideProgressCommand rulesWebViewHideProgressCommand = new RulesWebViewHideProgressCommand();
    viewCommands.beforeApply(rulesWebViewHideProgressCommand);

    // No view attached: returning here skips afterApply, so nothing removes the command and it
    // waits for the next view.
    if (hasNotView()) {
      return;
    }

    for (RulesView view : views) {
      view.showProgress();
    }
    viewCommands.afterApply(rulesWebViewHideProgressCommand);
  }

  /**
   * Stored as RulesWebViewShowProgressCommand, whose apply calls hideProgress. Example:
   * showProgress then hideProgress leaves one "PROGRESS" entry, the hide, so a view attaching
   * afterwards runs hideProgress only.
   */
  @Override
  public void hideProgress() {
    RulesWebViewShowProgressCommand rulesWebViewShowProgressCommand = new RulesWebViewShowProgressCommand();
    viewCommands.beforeApply(rulesWebViewShowProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (RulesView view : views) {
      view.hideProgress();
    }
    viewCommands.afterApply(rulesWebViewShowProgressCommand);
  }

  public class RulesWebViewHideProgressCommand extends ViewCommand<RulesView> {
    RulesWebViewHideProgressCommand() {
      // Both progress commands use "PROGRESS"; a different tag on one of them would store show and
      // hide as separate entries under AddToEndSingleTagStrategy.
      super("PROGRESS", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(RulesView mvpView) {
      mvpView.showProgress();
    }
  }

  /**
   * Replays hideProgress; the shared tag makes it and the other progress command replace each
   * other.
   */
  public class RulesWebViewShowProgressCommand extends ViewCommand<RulesView> {
    RulesWebViewShowProgressCommand() {
      super("PROGRESS", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(RulesView mvpView) {
      mvpView.hideProgress();
    }
  }

    /**
     * A pending retry-button call is run once by the next attaching view and then removed by
     * afterApply.
     */
    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (RulesView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<RulesView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RulesView mvpView) {
            mvpView.showRetryButton();
        }
    }

    /**
     * Tagged "showResult" and one-execution, so queuing it does not replace any other pending
     * command.
     */
    @Override
    public void showResult() {
        ShowResultCommand showResultCommand = new ShowResultCommand();
        viewCommands.beforeApply(showResultCommand);

        if (hasNotView()) {
            return;
        }

        for (RulesView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<RulesView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RulesView mvpView) {
            mvpView.showResult();
        }
    }

    /**
     * The Throwable travels inside the command, so a late view receives the same error object the
     * caller passed.
     */
    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (RulesView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<RulesView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RulesView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * One-execution under the tag "showSuccess": delivered once, then dropped from the queue.
     */
    @Override
    public void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (RulesView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<RulesView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RulesView mvpView) {
            mvpView.showSuccess();
        }
    }
}
