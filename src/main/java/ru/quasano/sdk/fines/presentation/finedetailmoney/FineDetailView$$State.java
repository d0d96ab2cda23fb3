/*
 * Records the calls made on a FineDetailMoneyView so they survive while no view is attached, and
 * forwards them to every attached view. Each interface method wraps its arguments in a ViewCommand
 * subclass and passes it to viewCommands.beforeApply, which lets that command's strategy place it
 * in the replay queue. The method returns early when hasNotView() is true; otherwise it calls the
 * same method on each attached view and then passes the command to afterApply.
 * OneExecutionStateStrategy commands leave the queue once applied, AddToEndSingleStrategy commands
 * replace an earlier command of their class, and the two "PROGRESS" commands share one slot. A
 * view that attaches later gets the queued commands replayed through their apply methods.
 */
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
 * Match a command to a view method by what its apply method calls, not by its class name. For
 * example, setLoadingVisible builds ShowUserNameErrorCommand, and that command's apply calls
 * setLoadingVisible again when it is replayed.
 */
public class FineDetailView$$State extends MvpViewState<FineDetailMoneyView> implements FineDetailMoneyView {
  /**
   * Built by showError(Throwable). Under OneExecutionStateStrategy it stays queued only until it
   * has been applied. An error raised while no view is attached therefore reaches the next view
   * once and is then dropped.
   */
  public class ShowErrorCommand extends ViewCommand<FineDetailMoneyView> {
    /**
     * Holds the throwable given to showError(Throwable). ShowWrongLicensePlateCommand calls the
     * separate showError() that takes no argument.
     */
    public final Throwable error;

    ShowErrorCommand(Throwable error) {
      // The first constructor argument is the command's tag and the second is the strategy class
      // that decides how it is queued.
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showError(error);
    }
  }

  /**
   * Built by showNoInternetErrorNoExit and delivered to a view once.
   */
  public class ShowNoInternetErrorNoExitCommand extends ViewCommand<FineDetailMoneyView> {
    ShowNoInternetErrorNoExitCommand() {
      super("showNoInternetErrorNoExit", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showNoInternetErrorNoExit();
    }
  }

  /**
   * Built by setLoadingVisible. AddToEndSingleStrategy keeps only the newest instance, so after
   * the calls true then false while detached, a view that attaches sees setLoadingVisible(false)
   * only.
   */
  public class ShowUserNameErrorCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean visible;

    ShowUserNameErrorCommand(boolean visible) {
      super("showUserNameError", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.setLoadingVisible(visible);
    }
  }

  /**
   * Built by showResult. Its apply calls showResult, and only once, because the strategy drops it
   * after delivery.
   */
  public class ShowNoInternetErrorCommand extends ViewCommand<FineDetailMoneyView> {
    ShowNoInternetErrorCommand() {
      super("showNoInternetError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showResult();
    }
  }

  /**
   * Built by showEmptyScreen and delivered once.
   */
  public class ShowNoPhotosMessageCommand extends ViewCommand<FineDetailMoneyView> {
    ShowNoPhotosMessageCommand() {
      super("showNoPhotosMessage", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showEmptyScreen();
    }
  }

  /**
   * Built by showErrorScreen. Under AddToEndSingleStrategy the command stays queued after
   * delivery, so each view that attaches later gets showErrorScreen again.
   */
  public class ResetUserInputCommand extends ViewCommand<FineDetailMoneyView> {
    ResetUserInputCommand() {
      super("resetUserInput", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showErrorScreen();
    }
  }

  /**
   * Built by showAlertInformer. messageRes is an Integer and is passed on unchanged, so a null is
   * stored and replayed as null.
   */
  public class ShowAlertInformerCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean visible;

    public final Integer messageRes;

    ShowAlertInformerCommand(boolean visible, Integer messageRes) {
      super("showAlertInformer", AddToEndSingleStrategy.class);
      this.visible = visible;
      this.messageRes = messageRes;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showAlertInformer(visible, messageRes);
    }
  }

  /**
   * Built by the no-argument showError(), and replays that overload once.
   */
  public class ShowWrongLicensePlateCommand extends ViewCommand<FineDetailMoneyView> {
    ShowWrongLicensePlateCommand() {
      super("showWrongLicensePlate", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showError();
    }
  }

  /**
   * Built by setPaymentVisible. The showProgress/hideProgress pair uses ShowLoadingCommand and
   * HideLoadingCommand instead.
   */
  public class ShowProgressCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean visible;

    ShowProgressCommand(boolean visible) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.setPaymentVisible(visible);
    }
  }

  /**
   * Built by showAlertMessage. The latest visible/errorCode pair replaces any earlier one and is
   * replayed as given.
   */
  public class ShowOtherErrorsCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean visible;

    public final int errorCode;

    ShowOtherErrorsCommand(boolean visible, int errorCode) {
      super("showOtherErrors", AddToEndSingleStrategy.class);
      this.visible = visible;
      this.errorCode = errorCode;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showAlertMessage(visible, errorCode);
    }
  }

  /**
   * Built by showSuccess. Its apply calls showSuccess exactly once, either now or on the next
   * attach.
   */
  public class ShowGetTokenErrorCommand extends ViewCommand<FineDetailMoneyView> {
    ShowGetTokenErrorCommand() {
      super("showGetTokenError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showSuccess();
    }
  }

  /**
   * Built by openAuthorization and delivered once. data keeps the array reference the caller
   * passed, so changes the caller makes to that array before replay show up in the replayed call.
   */
  public class RequestMoneyTokenCommand extends ViewCommand<FineDetailMoneyView> {
    public final String requestId;

    public final byte[] data;

    public final String contentType;

    RequestMoneyTokenCommand(String requestId, byte[] data, String contentType) {
      super("requestMoneyToken", OneExecutionStateStrategy.class);
      this.requestId = requestId;
      this.data = data;
      this.contentType = contentType;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.openAuthorization(requestId, data, contentType);
    }
  }

  /**
   * Built by requestPayer. Because it stays queued, every view that attaches later runs
   * requestPayer again.
   */
  public class RequestPayerCommand extends ViewCommand<FineDetailMoneyView> {
    RequestPayerCommand() {
      super("requestPayer", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.requestPayer();
    }
  }

  /**
   * Built by hideDialog. It stays queued and is replayed on each attach.
   */
  public class ShowNoPhotosCommand extends ViewCommand<FineDetailMoneyView> {
    ShowNoPhotosCommand() {
      super("showNoPhotos", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.hideDialog();
    }
  }

  /**
   * Built by showUserName, and replays it once with the same string.
   */
  public class ReturnToMoneyAppCommand extends ViewCommand<FineDetailMoneyView> {
    public final String appId;

    ReturnToMoneyAppCommand(String appId) {
      super("returnToMoneyApp", OneExecutionStateStrategy.class);
      this.appId = appId;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showUserName(appId);
    }
  }

  /**
   * Built by showProgress. It pairs with HideLoadingCommand through the shared tag set below.
   */
  public class ShowLoadingCommand extends ViewCommand<FineDetailMoneyView> {
    ShowLoadingCommand() {
      // Shares the tag "PROGRESS" with HideLoadingCommand. AddToEndSingleTagStrategy can then
      // keep only one of the pair, and a re-attached view sees just the latest loading state,
      // never a show and a hide both replayed.
      super("PROGRESS", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showProgress();
    }
  }

  /**
   * Built by hideProgress. For example, showProgress then hideProgress while no view is attached
   * leaves only this command queued, so the attaching view receives hideProgress alone.
   */
  public class HideLoadingCommand extends ViewCommand<FineDetailMoneyView> {
    HideLoadingCommand() {
      super("PROGRESS", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.hideProgress();
    }
  }

  /**
   * Built by showInfo. Only the latest AdditionalInfo stays queued for replay.
   */
  public class ShowAdditionalInfoCommand extends ViewCommand<FineDetailMoneyView> {
    public final AdditionalInfo additionalInfo;

    ShowAdditionalInfoCommand(AdditionalInfo additionalInfo) {
      super("showAdditionalInfo", AddToEndSingleStrategy.class);
      this.additionalInfo = additionalInfo;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showInfo(additionalInfo);
    }
  }

  /**
   * Built by showFineDetails. The latest Fine replaces any earlier one, so a re-attached view
   * shows the most recent details.
   */
  public class ShowFullInfoCommand extends ViewCommand<FineDetailMoneyView> {
    public final Fine fine;

    ShowFullInfoCommand(Fine fine) {
      super("showFullInfo", AddToEndSingleStrategy.class);
      this.fine = fine;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showFineDetails(fine);
    }
  }

  /**
   * Built by setSubmitEnabled. The latest enabled flag is kept and replayed.
   */
  public class EnablePayCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean enabled;

    EnablePayCommand(boolean enabled) {
      super("enablePay", AddToEndSingleStrategy.class);
      this.enabled = enabled;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.setSubmitEnabled(enabled);
    }
  }

  /**
   * Built by closeScreen. It is delivered once, so a view attached after the close has reached a
   * view is not closed again by this queue.
   */
  public class ClearUserInputCommand extends ViewCommand<FineDetailMoneyView> {
    ClearUserInputCommand() {
      super("clearUserInput", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.closeScreen();
    }
  }

  /**
   * Built by showPayerName. Unlike most value-carrying commands here it is delivered once, so a
   * view re-attached after delivery does not get the name again from this queue.
   */
  public class ShowPayerNameCommand extends ViewCommand<FineDetailMoneyView> {
    public final String payerName;

    ShowPayerNameCommand(String payerName) {
      super("showPayerName", OneExecutionStateStrategy.class);
      this.payerName = payerName;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showPayerName(payerName);
    }
  }

  /**
   * Built by showCards and delivered once. It keeps the reference to the Set it was given.
   */
  public class RequestAdditionalDataCommand extends ViewCommand<FineDetailMoneyView> {
    public final Set<RequestTemplateRule> additionalData;

    RequestAdditionalDataCommand(Set<RequestTemplateRule> additionalData) {
      super("requestAdditionalData", OneExecutionStateStrategy.class);
      this.additionalData = additionalData;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.showCards(additionalData);
    }
  }

  /**
   * Built by setButtonVisible. The latest flag replaces earlier ones in the queue.
   */
  public class ShowPhotoLoadProgressCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean visible;

    ShowPhotoLoadProgressCommand(boolean visible) {
      super("showPhotoLoadProgress", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.setButtonVisible(visible);
    }
  }

  /**
   * Built by setContentVisible. The latest flag replaces earlier ones in the queue.
   */
  public class ShowPhotoRequestCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean visible;

    ShowPhotoRequestCommand(boolean visible) {
      super("showPhotoRequest", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(FineDetailMoneyView mvpView) {
      mvpView.setContentVisible(visible);
    }
  }

  /**
   * Built by showInformer. Both messageRes and message are forwarded exactly as received,
   * including nulls.
   */
  public class ShowInformerCommand extends ViewCommand<FineDetailMoneyView> {
    public final boolean visible;

    public final Integer messageRes;

    public final String message;

    ShowInformerCommand(boolean visible, Integer messageRes, String message) {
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

  @Override
  public void setLoadingVisible(boolean visible) {
    ShowUserNameErrorCommand command = new ShowUserNameErrorCommand(visible);
    // Queue the command before the view check, so the call is recorded even when no view is
    // attached.
    viewCommands.beforeApply(command);

    // This return also skips afterApply. A one-time command therefore stays queued until a view
    // arrives and replays it.
    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.setLoadingVisible(visible);
    }

    // Called only after the command has reached the views; for one-time commands this is the step
    // that removes them from the queue.
    viewCommands.afterApply(command);
  }

  /**
   * Queued as RequestAdditionalDataCommand, so showCards reaches a view once.
   */
  @Override
  public void showCards(Set<RequestTemplateRule> data) {
    RequestAdditionalDataCommand command = new RequestAdditionalDataCommand(data);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showCards(data);
    }

    viewCommands.afterApply(command);
  }

  /**
   * A payer name set while no view is attached is delivered to the first view that attaches, and
   * then forgotten.
   */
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

  /**
   * Goes out through ShowNoPhotosMessageCommand as a one-time call.
   */
  @Override
  public void showEmptyScreen() {
    ShowNoPhotosMessageCommand command = new ShowNoPhotosMessageCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showEmptyScreen();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Recorded as ShowPhotoLoadProgressCommand, which keeps only the latest visibility.
   */
  @Override
  public void setButtonVisible(boolean visible) {
    ShowPhotoLoadProgressCommand command = new ShowPhotoLoadProgressCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.setButtonVisible(visible);
    }

    viewCommands.afterApply(command);
  }

  /**
   * The command stores all three arguments, so replay repeats the exact informer call.
   */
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

  /**
   * Recorded as EnablePayCommand, so a re-attached view gets the last enable state.
   */
  @Override
  public void setSubmitEnabled(boolean enable) {
    EnablePayCommand command = new EnablePayCommand(enable);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.setSubmitEnabled(enable);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Recorded as ShowPhotoRequestCommand, which keeps only the latest visibility.
   */
  @Override
  public void setContentVisible(boolean visible) {
    ShowPhotoRequestCommand command = new ShowPhotoRequestCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.setContentVisible(visible);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Recorded as ShowFullInfoCommand, so the fine shown is re-sent on each attach.
   */
  @Override
  public void showFineDetails(Fine data) {
    ShowFullInfoCommand command = new ShowFullInfoCommand(data);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showFineDetails(data);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Recorded as ShowNoInternetErrorCommand, a one-time command.
   */
  @Override
  public void showResult() {
    ShowNoInternetErrorCommand command = new ShowNoInternetErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showResult();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Recorded as ResetUserInputCommand, which stays queued after delivery.
   */
  @Override
  public void showErrorScreen() {
    ResetUserInputCommand command = new ResetUserInputCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showErrorScreen();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Recorded as ReturnToMoneyAppCommand, a one-time command carrying the same string.
   */
  @Override
  public void showUserName(String walletClientId) {
    ReturnToMoneyAppCommand command = new ReturnToMoneyAppCommand(walletClientId);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showUserName(walletClientId);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Recorded as ShowErrorCommand, a one-time command holding the throwable.
   */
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

  /**
   * Recorded as ShowProgressCommand, which keeps only the latest visibility.
   */
  @Override
  public void setPaymentVisible(boolean visible) {
    ShowProgressCommand command = new ShowProgressCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.setPaymentVisible(visible);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Recorded as ShowAlertInformerCommand, which keeps only the latest pair of arguments.
   */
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
  public void showProgress() {
    // Queuing this command removes any queued HideLoadingCommand, because both share the
    // "PROGRESS" tag.
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showProgress();
    }

    // The view is only called when one is attached. Before that, the ReplaceSameCommand strategy
    // has already swapped out any queued hideProgress.
    viewCommands.afterApply(command);
  }

  @Override
  public void showInfo(AdditionalInfo data) {
    // Recorded as ShowAdditionalInfoCommand, which keeps only the latest data.
    ShowAdditionalInfoCommand command = new ShowAdditionalInfoCommand(data);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showInfo(data);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Recorded as ShowNoInternetErrorNoExitCommand, a one-time command.
   */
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

  /**
   * Recorded as ShowOtherErrorsCommand, which keeps only the latest visible/errorCode pair.
   */
  @Override
  public void showAlertMessage(boolean visible, int errorCode) {
    ShowOtherErrorsCommand command = new ShowOtherErrorsCommand(visible, errorCode);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showAlertMessage(visible, errorCode);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Recorded as RequestMoneyTokenCommand. It is one-time, so a re-attached view does not run
   * openAuthorization a second time.
   */
  @Override
  public void openAuthorization(String requestId, byte[] data, String contentType) {
    RequestMoneyTokenCommand command = new RequestMoneyTokenCommand(requestId, data, contentType);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.openAuthorization(requestId, data, contentType);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideProgress() {
    // Queuing this command replaces a queued ShowLoadingCommand through the shared tag.
    HideLoadingCommand command = new HideLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Recorded as ShowNoPhotosCommand, which stays queued after delivery.
   */
  @Override
  public void hideDialog() {
    ShowNoPhotosCommand command = new ShowNoPhotosCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.hideDialog();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Recorded as ShowGetTokenErrorCommand, a one-time command.
   */
  @Override
  public void showSuccess() {
    ShowGetTokenErrorCommand command = new ShowGetTokenErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showSuccess();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Recorded as ClearUserInputCommand, a one-time command.
   */
  @Override
  public void closeScreen() {
    ClearUserInputCommand command = new ClearUserInputCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.closeScreen();
    }

    viewCommands.afterApply(command);
  }

  /**
   * This no-argument overload goes out through ShowWrongLicensePlateCommand, separate from the
   * queueing of showError(Throwable).
   */
  @Override
  public void showError() {
    ShowWrongLicensePlateCommand command = new ShowWrongLicensePlateCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (FineDetailMoneyView view : views) {
      view.showError();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Recorded as RequestPayerCommand, which stays queued after delivery.
   */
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

    /**
     * Follows the same queue-then-forward order as the other methods, using
     * ShowRetryButtonCommand.
     */
    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        // Returning here skips afterApply, so the retry button is still shown once when a view
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (FineDetailMoneyView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    /**
     * Built by showRetryButton. Under OneExecutionStateStrategy it reaches a view once and then
     * leaves the queue.
     */
    public class ShowRetryButtonCommand extends ViewCommand<FineDetailMoneyView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FineDetailMoneyView mvpView) {
            mvpView.showRetryButton();
        }
    }

}
