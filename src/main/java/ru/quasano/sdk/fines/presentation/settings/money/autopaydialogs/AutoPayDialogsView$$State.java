/*
 * Queues the calls made on a BrariVex view during autopay setup so Moxy can replay them to a view
 * that attaches later. Each method builds a ViewCommand holding its arguments, registers it with
 * viewCommands.beforeApply, runs the call on every attached view and then calls afterApply. When
 * no view is attached, the method returns right after beforeApply, leaving the command for the
 * next view. showProgress and hideProgress share the "PROGRESS" tag, so whichever came last
 * replaces the other.
 */
package ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import app.fines.autopay.BrariVex;

/**
 * View state for the autopay BrariVex. Apart from the progress pair, every command is
 * one-execution, so a view attaching later gets each pending call once.
 */
public class AutoPayDialogsView$$State extends MvpViewState<BrariVex> implements BrariVex {

  /**
   * The user name is captured in a command tagged "requestUserName", so a view attaching later
   * still receives it once.
   */
  @Override
  public void showUserName(String userName) {
    AutoPayRequestUserNameCommand requestUserNameCommand = new AutoPayRequestUserNameCommand(userName);
    viewCommands.beforeApply(requestUserNameCommand);

    // Returning here skips afterApply, the step that removes a one-execution command, so the
    // queued command waits for the next view.
    if (hasNotView()) {
      return;
    }

    for (BrariVex view : views) {
      view.showUserName(userName);
    }
    viewCommands.afterApply(requestUserNameCommand);
  }

  /**
   * Queued under the tag "showAutoPayInfo"; its apply calls showNextStep.
   */
  @Override
  public void showNextStep() {
    AutoPayShowAutoPayInfoCommand showAutoPayInfoCommand = new AutoPayShowAutoPayInfoCommand();
    viewCommands.beforeApply(showAutoPayInfoCommand);

    if (hasNotView()) {
      return;
    }

    for (BrariVex view : views) {
      view.showNextStep();
    }
    viewCommands.afterApply(showAutoPayInfoCommand);
  }

  /**
   * Queued under the tag "showNoInternetError"; its apply calls showSuccess.
   */
  @Override
  public void showSuccess() {
    AutoPayShowNoInternetErrorCommand showNoInternetErrorCommand = new AutoPayShowNoInternetErrorCommand();
    viewCommands.beforeApply(showNoInternetErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (BrariVex view : views) {
      view.showSuccess();
    }
    viewCommands.afterApply(showNoInternetErrorCommand);
  }

  /**
   * Stored as AutoPayHideProgressCommand, whose apply calls showProgress; the "PROGRESS" tag
   * replaces any earlier progress entry.
   */
  @Override
  public void showProgress() {
    AutoPayHideProgressCommand hideProgressCommand = new AutoPayHideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (BrariVex view : views) {
      view.showProgress();
    }
    viewCommands.afterApply(hideProgressCommand);
  }

  /**
   * Redirect URL, request id and content type are captured together, so a replay calls
   * openAuthorization with the same three values.
   */
  @Override
  public void openAuthorization(String redirectUrl, byte[] requestId,
      String contentType) {
    AutoPayRequestMoneyTokenCommand requestMoneyTokenCommand = new AutoPayRequestMoneyTokenCommand(redirectUrl, requestId, contentType);
    viewCommands.beforeApply(requestMoneyTokenCommand);

    if (hasNotView()) {
      return;
    }

    for (BrariVex view : views) {
      view.openAuthorization(redirectUrl, requestId, contentType);
    }
    viewCommands.afterApply(requestMoneyTokenCommand);
  }

  /**
   * Stored as AutoPayShowProgressCommand, whose apply calls hideProgress. Example: showProgress
   * then hideProgress with no view attached leaves only this entry, so the next view runs
   * hideProgress alone.
   */
  @Override
  public void hideProgress() {
    AutoPayShowProgressCommand showProgressCommand = new AutoPayShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (BrariVex view : views) {
      view.hideProgress();
    }
    viewCommands.afterApply(showProgressCommand);
  }

  /**
   * Queued under the tag "finishSuccess"; if no view is attached now, it is delivered once to the
   * next one.
   */
  @Override
  public void finishAutoPaySetup() {
    AutoPayFinishSuccessCommand finishSuccessCommand = new AutoPayFinishSuccessCommand();
    viewCommands.beforeApply(finishSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (BrariVex view : views) {
      view.finishAutoPaySetup();
    }
    viewCommands.afterApply(finishSuccessCommand);
  }

  /**
   * Queued under the tag "showGetTokenError" and separate from showRetryButton, so both can be
   * pending at once and a late view runs both in the order they were called.
   */
  @Override
  public void showRetry() {
    AutoPayShowGetTokenErrorCommand showGetTokenErrorCommand = new AutoPayShowGetTokenErrorCommand();
    viewCommands.beforeApply(showGetTokenErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (BrariVex view : views) {
      view.showRetry();
    }
    viewCommands.afterApply(showGetTokenErrorCommand);
  }

  /**
   * Holds the openAuthorization arguments under the tag "requestMoneyToken".
   */
  public class AutoPayRequestMoneyTokenCommand extends ViewCommand<BrariVex> {
    public final String redirectUrl;

    /**
     * The caller's array is stored as is, not copied, so writes to it before replay show up in the
     * replayed call.
     */
    public final byte[] requestId;

    public final String contentType;

    AutoPayRequestMoneyTokenCommand(String redirectUrl, byte[] requestId, String contentType) {
      super("requestMoneyToken", OneExecutionStateStrategy.class);
      this.redirectUrl = redirectUrl;
      this.requestId = requestId;
      this.contentType = contentType;
    }

    @Override
    public void apply(BrariVex mvpView) {
      mvpView.openAuthorization(redirectUrl, requestId, contentType);
    }
  }

  /**
   * Replays showProgress; it shares "PROGRESS" with AutoPayShowProgressCommand so the two replace
   * each other.
   */
  public class AutoPayHideProgressCommand extends ViewCommand<BrariVex> {
    AutoPayHideProgressCommand() {
      super("PROGRESS", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(BrariVex mvpView) {
      mvpView.showProgress();
    }
  }

  /**
   * Replays hideProgress under the shared tag.
   */
  public class AutoPayShowProgressCommand extends ViewCommand<BrariVex> {
    AutoPayShowProgressCommand() {
      super("PROGRESS", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(BrariVex mvpView) {
      mvpView.hideProgress();
    }
  }

  public class AutoPayShowNoInternetErrorCommand extends ViewCommand<BrariVex> {
    AutoPayShowNoInternetErrorCommand() {
      super("showNoInternetError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(BrariVex mvpView) {
      mvpView.showSuccess();
    }
  }

  public class AutoPayFinishSuccessCommand extends ViewCommand<BrariVex> {
    AutoPayFinishSuccessCommand() {
      super("finishSuccess", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(BrariVex mvpView) {
      mvpView.finishAutoPaySetup();
    }
  }

  public class AutoPayShowAutoPayInfoCommand extends ViewCommand<BrariVex> {
    AutoPayShowAutoPayInfoCommand() {
      super("showAutoPayInfo", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(BrariVex mvpView) {
      mvpView.showNextStep();
    }
  }

  public class AutoPayShowGetTokenErrorCommand extends ViewCommand<BrariVex> {
    AutoPayShowGetTokenErrorCommand() {
      super("showGetTokenError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(BrariVex mvpView) {
      mvpView.showRetry();
    }
  }

  /**
   * Keeps the user name passed to showUserName for replay.
   */
  public class AutoPayRequestUserNameCommand extends ViewCommand<BrariVex> {
    public final String userName;

    AutoPayRequestUserNameCommand(String userName) {
      super("requestUserName", OneExecutionStateStrategy.class);
      this.userName = userName;
    }

    @Override
    public void apply(BrariVex mvpView) {
      mvpView.showUserName(userName);
    }
  }

    /**
     * A pending retry-button call is run once by the next attaching view and then removed.
     */
    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (BrariVex view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<BrariVex> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showRetryButton();
        }
    }

    /**
     * One-execution under the tag "showResult"; it leaves every other queued command in place.
     */
    @Override
    public void showResult() {
        ShowResultCommand showResultCommand = new ShowResultCommand();
        viewCommands.beforeApply(showResultCommand);

        if (hasNotView()) {
            return;
        }

        for (BrariVex view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<BrariVex> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showResult();
        }
    }

    /**
     * The Throwable is stored in the command, so a view attaching after the failure receives the
     * same error object once.
     */
    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (BrariVex view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<BrariVex> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(BrariVex mvpView) {
            mvpView.showError(error);
        }
    }
}
