package ru.quasano.sdk.fines.presentation.rules_webview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import ruleswebview.RulesView;

/**
 * View state for the web-view RulesView. It has only the progress pair, kept in step through one
 * shared tag.
 */
public class RulesView$$State extends MvpViewState<RulesView> implements RulesView {

  @Override
  public void showProgress() {
    RulesWebViewHideProgressCommand rulesWebViewHideProgressCommand = new RulesWebViewHideProgressCommand();
    // Record first, so that without an attached view the call is kept and replayed on attach
    // instead of being lost.
    viewCommands.beforeApply(rulesWebViewHideProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (RulesView view : views) {
      view.showProgress();
    }
    // Lets the strategy update the queue once delivery to all current views is done.
    viewCommands.afterApply(rulesWebViewHideProgressCommand);
  }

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

  public class RulesWebViewShowProgressCommand extends ViewCommand<RulesView> {
    RulesWebViewShowProgressCommand() {
      super("PROGRESS", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(RulesView mvpView) {
      mvpView.hideProgress();
    }
  }
}
