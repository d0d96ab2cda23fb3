package ru.quasano.sdk.fines.presentation.rules;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import app.fines.FinesTokenDelegate;

/**
 * View state for FinesTokenDelegate. Each call is first recorded as a command, then forwarded to
 * every attached view, so a view that attaches later can be brought up to date by replaying the
 * stored commands.
 */
public class RulesView$$State extends MvpViewState<FinesTokenDelegate> implements FinesTokenDelegate {

  @Override
  public void showSuccess() {
    RulesShowNoInternetErrorCommand showNoInternetErrorCommand = new RulesShowNoInternetErrorCommand();
    // Record before the early return below: with no view attached the command stays queued and is
    // delivered when a view attaches.
    viewCommands.beforeApply(showNoInternetErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (FinesTokenDelegate view : views) {
      view.showSuccess();
    }
    // afterApply runs only after every view got the call; a one-execution command is dropped from
    // the queue here, not before.
    viewCommands.afterApply(showNoInternetErrorCommand);
  }

  @Override
  public void showProgress() {
    // The command class name and the method it replays differ; the class's apply decides what is
    // replayed, so read apply, not the name.
    RulesHideProgressCommand hideProgressCommand = new RulesHideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (FinesTokenDelegate view : views) {
      view.showProgress();
    }
    viewCommands.afterApply(hideProgressCommand);
  }

  @Override
  public void showResult() {
    RulesShowNoInternetErrorNoExitCommand showNoInternetErrorNoExitCommand = new RulesShowNoInternetErrorNoExitCommand();
    viewCommands.beforeApply(showNoInternetErrorNoExitCommand);

    if (hasNotView()) {
      return;
    }

    for (FinesTokenDelegate view : views) {
      view.showResult();
    }
    viewCommands.afterApply(showNoInternetErrorNoExitCommand);
  }

  @Override
  public void openAuthorization(String redirectUrl, byte[] requestId,
      String contentType) {
    // The requestId array is stored by reference, so changing it after this call also changes what
    // a later replay passes.
    RulesRequestMoneyTokenCommand requestMoneyTokenCommand = new RulesRequestMoneyTokenCommand(redirectUrl, requestId, contentType);
    viewCommands.beforeApply(requestMoneyTokenCommand);

    if (hasNotView()) {
      return;
    }

    for (FinesTokenDelegate view : views) {
      view.openAuthorization(redirectUrl, requestId, contentType);
    }
    viewCommands.afterApply(requestMoneyTokenCommand);
  }

  @Override
  public void hideProgress() {
    RulesShowProgressCommand showProgressCommand = new RulesShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (FinesTokenDelegate view : views) {
      view.hideProgress();
    }
    viewCommands.afterApply(showProgressCommand);
  }

  public class RulesRequestMoneyTokenCommand extends ViewCommand<FinesTokenDelegate> {
    public final String redirectUrl;

    public final byte[] requestId;

    public final String contentType;

    RulesRequestMoneyTokenCommand(String redirectUrl, byte[] requestId, String contentType) {
      // One-execution: delivered once to the views present, or once to the next view to attach,
      // then not replayed again.
      super("requestMoneyToken", OneExecutionStateStrategy.class);
      this.redirectUrl = redirectUrl;
      this.requestId = requestId;
      this.contentType = contentType;
    }

    @Override
    public void apply(FinesTokenDelegate mvpView) {
      mvpView.openAuthorization(redirectUrl, requestId, contentType);
    }
  }

  public class RulesHideProgressCommand extends ViewCommand<FinesTokenDelegate> {
    RulesHideProgressCommand() {
      // Shares the tag "PROGRESS" with RulesShowProgressCommand, so show and hide are handled by
      // the same strategy under one tag; give both the same tag if either changes.
      super("PROGRESS", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(FinesTokenDelegate mvpView) {
      mvpView.showProgress();
    }
  }

  public class RulesShowProgressCommand extends ViewCommand<FinesTokenDelegate> {
    RulesShowProgressCommand() {
      super("PROGRESS", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(FinesTokenDelegate mvpView) {
      mvpView.hideProgress();
    }
  }

  public class RulesShowNoInternetErrorNoExitCommand extends ViewCommand<FinesTokenDelegate> {
    RulesShowNoInternetErrorNoExitCommand() {
      super("showNoInternetErrorNoExit", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FinesTokenDelegate mvpView) {
      mvpView.showResult();
    }
  }

  public class RulesShowNoInternetErrorCommand extends ViewCommand<FinesTokenDelegate> {
    RulesShowNoInternetErrorCommand() {
      super("showNoInternetError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FinesTokenDelegate mvpView) {
      mvpView.showSuccess();
    }
  }
}
