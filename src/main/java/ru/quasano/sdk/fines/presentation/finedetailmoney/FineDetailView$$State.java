package ru.quasano.sdk.fines.presentation.finedetailmoney;

import fines.detailmoney.FineDetailMoneyView;
import fines.di2.AdditionalInfo;
import fines.di2.RequestTemplateRule;

import java.util.Set;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.quasano.sdk.fines.presentation.fineslist.money.Fine;

/**
 * Keeps view calls for a Moxy presenter. Each call is queued as a command, then sent to every
 * attached view. A view that attaches later gets the queued commands replayed, so it reaches the
 * same state without the presenter calling again.
 */
public class FineDetailView$$State extends MvpViewState<FineDetailMoneyView> implements FineDetailMoneyView {
  public class ShowErrorCommand extends ViewCommand<FineDetailMoneyView> {
    public final Throwable error;

    ShowErrorCommand(Throwable error) {
      // One-shot error. It goes only to the views attached when it is raised and is never shown
      // again on re-attach.
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showError(error);
    }
  }

  public class ShowNoInternetErrorNoExitCommand extends ViewCommand<FineDetailMoneyView> {
    ShowNoInternetErrorNoExitCommand() {
      super("showNoInternetErrorNoExit", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showNoInternetErrorNoExit();
    }
  }

  public class ShowUserNameErrorCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean visible;

    ShowUserNameErrorCommand(boolean visible) {
      // AddToEndSingle keeps only the latest call with this tag. A false after a true leaves just
      // the hidden state to replay.
      super("showUserNameError", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showUserNameError(visible);
    }
  }

  public class ShowNoInternetErrorCommand extends ViewCommand<FineDetailMoneyView> {
    ShowNoInternetErrorCommand() {
      super("showNoInternetError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showNoInternetError();
    }
  }

  public class ShowNoPhotosMessageCommand extends ViewCommand<FineDetailMoneyView> {
    ShowNoPhotosMessageCommand() {
      super("showNoPhotosMessage", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showNoPhotosMessage();
    }
  }

  public class ResetUserInputCommand extends ViewCommand<FineDetailMoneyView> {
    ResetUserInputCommand() {
      super("resetUserInput", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.resetUserInput();
    }
  }

  public class ShowAlertInformerCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean visible;

    public final Integer messageRes;

    ShowAlertInformerCommand(boolean visible, Integer messageRes) {
      // Only the latest visible/messageRes pair is replayed. messageRes is a boxed Integer and is
      // passed through as is, null included.
      super("showAlertInformer", AddToEndSingleStrategy.class);
      this.visible = visible;
      this.messageRes = messageRes;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showAlertInformer(visible, messageRes);
    }
  }

  public class ShowWrongLicensePlateCommand extends ViewCommand<FineDetailMoneyView> {
    ShowWrongLicensePlateCommand() {
      super("showWrongLicensePlate", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showWrongLicensePlate();
    }
  }

  public class ShowProgressCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean visible;

    ShowProgressCommand(boolean visible) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showProgress(visible);
    }
  }

  public class ShowOtherErrorsCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean visible;

    public final int errorCode;

    ShowOtherErrorsCommand(boolean visible, int errorCode) {
      // errorCode is replayed together with visible, so a re-attached view gets the code from the
      // last call only.
      super("showOtherErrors", AddToEndSingleStrategy.class);
      this.visible = visible;
      this.errorCode = errorCode;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showOtherErrors(visible, errorCode);
    }
  }

  public class ShowGetTokenErrorCommand extends ViewCommand<FineDetailMoneyView> {
    ShowGetTokenErrorCommand() {
      super("showGetTokenError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showGetTokenError();
    }
  }

  public class RequestMoneyTokenCommand extends ViewCommand<FineDetailMoneyView> {
    public final String requestId;

    public final byte[] data;

    public final String contentType;

    RequestMoneyTokenCommand(String requestId, byte[] data, String contentType) {
      // This is one-shot, so a view that attaches after the call never gets it replayed. Token
      // requests sent with no view attached are not retried here. Only the byte array reference is
      // held, so later changes to the caller's array before apply would reach the view.
      super("requestMoneyToken", OneExecutionStateStrategy.class);
      this.requestId = requestId;
      // The array is stored as given, not copied.
      this.data = data;
      this.contentType = contentType;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.requestMoneyToken(requestId, data, contentType);
    }
  }

  public class RequestPayerCommand extends ViewCommand<FineDetailMoneyView> {
    RequestPayerCommand() {
      // Unlike the other request commands this one is kept and replayed, so a view that attaches
      // later will be asked for the payer again.
      super("requestPayer", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.requestPayer();
    }
  }

  public class ShowNoPhotosCommand extends ViewCommand<FineDetailMoneyView> {
    ShowNoPhotosCommand() {
      super("showNoPhotos", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showNoPhotos();
    }
  }

  public class ReturnToMoneyAppCommand extends ViewCommand<FineDetailMoneyView> {
    public final String appId;

    ReturnToMoneyAppCommand(String appId) {
      // One-shot, so leaving for the money app is not repeated when a view re-attaches, such as
      // after rotation.
      super("returnToMoneyApp", OneExecutionStateStrategy.class);
      this.appId = appId;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.returnToMoneyApp(appId);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<FineDetailMoneyView> {
    ShowLoadingCommand() {
      // Shares the tag "PROGRESS" with HideLoadingCommand. AddToEndSingleTagStrategy can then
      // keep only one of the pair, and a re-attached view sees just the latest loading state,
      // never a show and a hide both replayed.
      super("PROGRESS", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<FineDetailMoneyView> {
    HideLoadingCommand() {
      // Must keep the same "PROGRESS" tag as ShowLoadingCommand. With a different tag, a hide
      // would not replace a queued show, and a view attaching later could be left with a spinner
      // showing.
      super("PROGRESS", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.hideLoading();
    }
  }

  public class ShowAdditionalInfoCommand extends ViewCommand<FineDetailMoneyView> {
    public final AdditionalInfo additionalInfo;

    ShowAdditionalInfoCommand(AdditionalInfo additionalInfo) {
      super("showAdditionalInfo", AddToEndSingleStrategy.class);
      this.additionalInfo = additionalInfo;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showAdditionalInfo(additionalInfo);
    }
  }

  public class ShowFullInfoCommand extends ViewCommand<FineDetailMoneyView> {
    public final Fine fine;

    ShowFullInfoCommand(Fine fine) {
      super("showFullInfo", AddToEndSingleStrategy.class);
      this.fine = fine;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showFullInfo(fine);
    }
  }

  public class EnablePayCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean enabled;

    EnablePayCommand(boolean enabled) {
      super("enablePay", AddToEndSingleStrategy.class);
      this.enabled = enabled;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.enablePay(enabled);
    }
  }

  public class ClearUserInputCommand extends ViewCommand<FineDetailMoneyView> {
    ClearUserInputCommand() {
      // Clearing is one-shot while resetUserInput is kept and replayed. Swapping their strategies
      // changes what a re-attached view does with its input.
      super("clearUserInput", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.clearUserInput();
    }
  }

  public class ShowPayerNameCommand extends ViewCommand<FineDetailMoneyView> {
    public final String payerName;

    ShowPayerNameCommand(String payerName) {
      // Payer name is one-shot, so a view that attaches later does not get it from this queue.
      super("showPayerName", OneExecutionStateStrategy.class);
      this.payerName = payerName;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showPayerName(payerName);
    }
  }

  public class RequestAdditionalDataCommand extends ViewCommand<FineDetailMoneyView> {
    public final Set<RequestTemplateRule> additionalData;

    RequestAdditionalDataCommand(Set<RequestTemplateRule> additionalData) {
      // One-shot. The set is stored by reference and passed through unchanged.
      super("requestAdditionalData", OneExecutionStateStrategy.class);
      this.additionalData = additionalData;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.requestAdditionalData(additionalData);
    }
  }

  public class ShowPhotoLoadProgressCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean visible;

    ShowPhotoLoadProgressCommand(boolean visible) {
      super("showPhotoLoadProgress", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showPhotoLoadProgress(visible);
    }
  }

  public class ShowPhotoRequestCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean visible;

    ShowPhotoRequestCommand(boolean visible) {
      super("showPhotoRequest", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showPhotoRequest(visible);
    }
  }

  public class ShowInformerCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean visible;

    public final Integer messageRes;

    public final String message;

    ShowInformerCommand(boolean visible, Integer messageRes, String message) {
      // Both messageRes and message are carried through as given. The view decides which one to
      // use, and either may be null.
      super("showInformer", AddToEndSingleStrategy.class);
      this.visible = visible;
      this.messageRes = messageRes;
      this.message = message;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showInformer(visible, messageRes, message);
    }
  }

  /**
   * Every method below follows the same order. First beforeApply records the command under its
   * strategy, even when no view is attached. If no view is attached the call stops there.
   * Otherwise each attached view is called directly, and afterApply then lets the strategy drop
   * one-shot commands. Moving the hasNotView check ahead of beforeApply would lose calls made
   * while the view is detached.
   */
  @Override
  public void showUserNameError(boolean visible) {
    ShowUserNameErrorCommand command = new ShowUserNameErrorCommand(visible);
    viewCommands.beforeApply(command);

    // Nothing to call now. The command queued above is replayed when a view attaches, if its
    // strategy keeps it.
    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showUserNameError(visible);
    }

    // Runs only after every view has been called. If a view throws, afterApply is skipped for this
    // command.
    viewCommands.afterApply(command);
  }

  @Override
  public void requestAdditionalData(Set<RequestTemplateRule> data) {
    RequestAdditionalDataCommand command = new RequestAdditionalDataCommand(data);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.requestAdditionalData(data);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPayerName(String name) {
    ShowPayerNameCommand command = new ShowPayerNameCommand(name);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showPayerName(name);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showNoPhotosMessage() {
    ShowNoPhotosMessageCommand command = new ShowNoPhotosMessageCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showNoPhotosMessage();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPhotoLoadProgress(boolean visible) {
    ShowPhotoLoadProgressCommand command = new ShowPhotoLoadProgressCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showPhotoLoadProgress(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showInformer(boolean visible, Integer messageRes, String message) {
    ShowInformerCommand command = new ShowInformerCommand(visible, messageRes, message);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showInformer(visible, messageRes, message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void enablePay(boolean enable) {
    EnablePayCommand command = new EnablePayCommand(enable);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.enablePay(enable);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPhotoRequest(boolean visible) {
    ShowPhotoRequestCommand command = new ShowPhotoRequestCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showPhotoRequest(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showFullInfo(Fine data) {
    ShowFullInfoCommand command = new ShowFullInfoCommand(data);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showFullInfo(data);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showNoInternetError() {
    ShowNoInternetErrorCommand command = new ShowNoInternetErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showNoInternetError();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void resetUserInput() {
    ResetUserInputCommand command = new ResetUserInputCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.resetUserInput();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void returnToMoneyApp(String walletClientId) {
    ReturnToMoneyAppCommand command = new ReturnToMoneyAppCommand(walletClientId);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.returnToMoneyApp(walletClientId);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showError(Throwable throwable) {
    ShowErrorCommand command = new ShowErrorCommand(throwable);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showError(throwable);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showProgress(boolean visible) {
    ShowProgressCommand command = new ShowProgressCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showProgress(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showAlertInformer(boolean visible, Integer messageRes) {
    ShowAlertInformerCommand command = new ShowAlertInformerCommand(visible, messageRes);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showAlertInformer(visible, messageRes);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showLoading();
    }

    // The view is only called when one is attached. Before that, the ReplaceSameCommand strategy
    // has already swapped out any queued hideLoading.
    viewCommands.afterApply(command);
  }

  @Override
  public void showAdditionalInfo(AdditionalInfo data) {
    ShowAdditionalInfoCommand command = new ShowAdditionalInfoCommand(data);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showAdditionalInfo(data);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showNoInternetErrorNoExit() {
    ShowNoInternetErrorNoExitCommand command = new ShowNoInternetErrorNoExitCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showNoInternetErrorNoExit();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showOtherErrors(boolean visible, int errorCode) {
    ShowOtherErrorsCommand command = new ShowOtherErrorsCommand(visible, errorCode);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showOtherErrors(visible, errorCode);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void requestMoneyToken(String requestId, byte[] data, String contentType) {
    // Arguments go into the command unchanged and then to each view. With several views attached,
    // they all get the same array instance.
    RequestMoneyTokenCommand command = new RequestMoneyTokenCommand(requestId, data, contentType);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.requestMoneyToken(requestId, data, contentType);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showNoPhotos() {
    ShowNoPhotosCommand command = new ShowNoPhotosCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showNoPhotos();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showGetTokenError() {
    ShowGetTokenErrorCommand command = new ShowGetTokenErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showGetTokenError();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void clearUserInput() {
    ClearUserInputCommand command = new ClearUserInputCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.clearUserInput();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showWrongLicensePlate() {
    ShowWrongLicensePlateCommand command = new ShowWrongLicensePlateCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showWrongLicensePlate();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void requestPayer() {
    RequestPayerCommand command = new RequestPayerCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.requestPayer();
    }

    viewCommands.afterApply(command);
  }

    @Override
    public void showProgress() {
        ShowProgressBaseCommand showProgressBaseCommand = new ShowProgressBaseCommand();
        viewCommands.beforeApply(showProgressBaseCommand);

        if (hasNotView()) {
            return;
        }

        for (FineDetailMoneyView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressBaseCommand);
    }

    public class ShowProgressBaseCommand extends ViewCommand<FineDetailMoneyView> {
        ShowProgressBaseCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FineDetailMoneyView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (FineDetailMoneyView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<FineDetailMoneyView> {
        HideProgressCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FineDetailMoneyView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (FineDetailMoneyView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<FineDetailMoneyView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineDetailMoneyView mvpView) {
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

        for (FineDetailMoneyView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<FineDetailMoneyView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineDetailMoneyView mvpView) {
            mvpView.showResult();
        }
    }

    @Override
    public void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (FineDetailMoneyView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<FineDetailMoneyView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineDetailMoneyView mvpView) {
            mvpView.showSuccess();
        }
    }
}
