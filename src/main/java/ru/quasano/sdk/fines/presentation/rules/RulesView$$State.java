/*
 * Keeps the command queue for a rules screen. Each view method wraps its call in a ViewCommand,
 * registers it with viewCommands.beforeApply, runs it on the attached views and finishes with
 * afterApply. The strategy named in each command's constructor decides what stays queued for
 * replay. Show and hide progress share the tag "PROGRESS", and show and hide loading share
 * "LOADING", each pair under AddToEndSingleTagStrategy, so only the newest state of each pair is
 * kept. Every other command is one-execution and leaves the queue once a view has run it.
 */
package ru.quasano.sdk.fines.presentation.rules;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import views.RulesView;

/**
 * View state for RulesView. Each call is first recorded as a command, then forwarded to
 * every attached view, so a view that attaches later can be brought up to date by replaying the
 * stored commands.
 */
public class RulesView$$State extends MvpViewState<RulesView> implements RulesView {

  /**
   * Queued as a one-execution command tagged "showNoInternetError" whose apply calls showSuccess,
   * so that tag is what this call is stored under.
   */
  @Override
  public void showSuccess() {
    RulesShowNoInternetErrorCommand showNoInternetErrorCommand = new RulesShowNoInternetErrorCommand();
    viewCommands.beforeApply(showNoInternetErrorCommand);

    // With no view attached the method returns before afterApply, so the one-execution command
    // stays queued until a view attaches and receives it.
    if (hasNotView()) {
      return;
    }

    for (RulesView view : views) {
      view.showSuccess();
    }
    // afterApply runs only after every attached view has handled the call; under
    // OneExecutionStateStrategy it is the step that removes the command from the queue.
    viewCommands.afterApply(showNoInternetErrorCommand);
  }

  /**
   * Stored as RulesHideProgressCommand, whose apply calls showProgress. Its "PROGRESS" tag
   * replaces any earlier progress entry: showProgress followed by hideProgress leaves only the
   * hide entry, so a view attaching afterwards runs hideProgress alone.
   */
  @Override
  public void showProgress() {
    RulesHideProgressCommand hideProgressCommand = new RulesHideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (RulesView view : views) {
      view.showProgress();
    }
    viewCommands.afterApply(hideProgressCommand);
  }

  /**
   * Queued under the tag "showNoInternetErrorNoExit"; the command's apply calls showResult.
   */
  @Override
  public void showResult() {
    RulesShowNoInternetErrorNoExitCommand showNoInternetErrorNoExitCommand = new RulesShowNoInternetErrorNoExitCommand();
    viewCommands.beforeApply(showNoInternetErrorNoExitCommand);

    if (hasNotView()) {
      return;
    }

    for (RulesView view : views) {
      view.showResult();
    }
    viewCommands.afterApply(showNoInternetErrorNoExitCommand);
  }

  /**
   * The three arguments are captured in the command before the view check, so a view attaching
   * later still receives this exact call once.
   */
  @Override
  public void openAuthorization(String redirectUrl, byte[] requestId,
      String contentType) {
    RulesRequestMoneyTokenCommand requestMoneyTokenCommand = new RulesRequestMoneyTokenCommand(redirectUrl, requestId, contentType);
    viewCommands.beforeApply(requestMoneyTokenCommand);

    if (hasNotView()) {
      return;
    }

    for (RulesView view : views) {
      view.openAuthorization(redirectUrl, requestId, contentType);
    }
    viewCommands.afterApply(requestMoneyTokenCommand);
  }

  /**
   * Stored as RulesShowProgressCommand, whose apply calls hideProgress, under the same "PROGRESS"
   * tag as showProgress.
   */
  @Override
  public void hideProgress() {
    RulesShowProgressCommand showProgressCommand = new RulesShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (RulesView view : views) {
      view.hideProgress();
    }
    viewCommands.afterApply(showProgressCommand);
  }

  /**
   * Carries the openAuthorization arguments so a replay passes the same values; stored under the
   * tag "requestMoneyToken".
   */
  public class RulesRequestMoneyTokenCommand extends ViewCommand<RulesView> {
    public final String redirectUrl;

    /**
     * The caller's array itself is kept, not a copy, so changes made to it before replay reach the
     * view.
     */
    public final byte[] requestId;

    public final String contentType;

    RulesRequestMoneyTokenCommand(String redirectUrl, byte[] requestId, String contentType) {
      super("requestMoneyToken", OneExecutionStateStrategy.class);
      this.redirectUrl = redirectUrl;
      this.requestId = requestId;
      this.contentType = contentType;
    }

    @Override
    public void apply(RulesView mvpView) {
      mvpView.openAuthorization(redirectUrl, requestId, contentType);
    }
  }

  /**
   * Replays showProgress; the shared "PROGRESS" tag makes it and RulesShowProgressCommand replace
   * each other in the queue.
   */
  public class RulesHideProgressCommand extends ViewCommand<RulesView> {
    RulesHideProgressCommand() {
      super("PROGRESS", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(RulesView mvpView) {
      mvpView.showProgress();
    }
  }

  /**
   * Replays hideProgress under the shared "PROGRESS" tag.
   */
  public class RulesShowProgressCommand extends ViewCommand<RulesView> {
    RulesShowProgressCommand() {
      super("PROGRESS", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(RulesView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class RulesShowNoInternetErrorNoExitCommand extends ViewCommand<RulesView> {
    RulesShowNoInternetErrorNoExitCommand() {
      super("showNoInternetErrorNoExit", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(RulesView mvpView) {
      mvpView.showResult();
    }
  }

  public class RulesShowNoInternetErrorCommand extends ViewCommand<RulesView> {
    RulesShowNoInternetErrorCommand() {
      super("showNoInternetError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(RulesView mvpView) {
      mvpView.showSuccess();
    }
  }

    /**
     * A pending retry-button call is run once by the next attaching view and then dropped by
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
     * The Throwable is stored in the command, so a view attaching after the failure still receives
     * this same error object, once.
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
   * Uses the "LOADING" tag, separate from "PROGRESS", so loading and progress states are kept side
   * by side and a later view gets the newest of each.
   */
  @Override
  public void showLoading() {
    RulesShowLoadingCommand showLoadingCommand = new RulesShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (RulesView view : views) {
      view.showLoading();
    }
    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * Stored as RulesHideLoadingCommand; with the shared tag, showLoading then hideLoading leaves
   * only hideLoading to replay.
   */
  @Override
  public void hideLoading() {
    RulesHideLoadingCommand hideLoadingCommand = new RulesHideLoadingCommand();
    viewCommands.beforeApply(hideLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (RulesView view : views) {
      view.hideLoading();
    }
    viewCommands.afterApply(hideLoadingCommand);
  }

  public class RulesShowLoadingCommand extends ViewCommand<RulesView> {
    RulesShowLoadingCommand() {
      // Shares the tag "LOADING" with RulesHideLoadingCommand, so only the latest of the two is
      // replayed.
      super("LOADING", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(RulesView mvpView) {
      mvpView.showLoading();
    }
  }

  public class RulesHideLoadingCommand extends ViewCommand<RulesView> {
    RulesHideLoadingCommand() {
      super("LOADING", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(RulesView mvpView) {
      mvpView.hideLoading();
    }
  }
}
