/*
 * Collects the calls made on a DocumentsView so Moxy can replay them to a view that attaches
 * later. Each method wraps its call in a ViewCommand, registers it with viewCommands.beforeApply,
 * runs it on every attached view and then calls afterApply, skipping that last step when no view
 * is attached. What is kept for replay depends on each command's strategy. The progress pair
 * shares a tag and keeps only the newer entry. setRefreshEnabled, showDocuments and the
 * no-argument showError keep only their latest call, setSubmitVisible keeps every call in order,
 * and the rest are delivered once.
 */
package ru.quasano.sdk.fines.presentation.settings.money;

import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import fines.documents.ui.DocumentsView;

import ru.quasano.sdk.fines.domain.subscription.model.Subscription;

public class SettingsView$$State extends MvpViewState<DocumentsView> implements DocumentsView {

  /**
   * Queued as a one-execution command tagged "showLimit" whose apply calls showContent.
   */
  @Override
  public void showContent() {
    SettingsShowLimitCommand showLimitCommand = new SettingsShowLimitCommand();
    viewCommands.beforeApply(showLimitCommand);

    // Returning here skips afterApply, which only matters for one-execution commands: they then
    // stay queued until a view receives them.
    if (hasNotView()) {
      return;
    }

    for (DocumentsView view : views) {
      view.showContent();
    }
    viewCommands.afterApply(showLimitCommand);
  }

  /**
   * AddToEndStrategy appends every call and never prunes it. Example: setSubmitVisible(true),
   * (false), (true) leave three entries, and a view attaching later runs all three in that order
   * and ends with the submit visible.
   */
  @Override
  public void setSubmitVisible(boolean checked) {
    SettingsShowCheckSettingsCommand showCheckSettingsCommand = new SettingsShowCheckSettingsCommand(checked);
    viewCommands.beforeApply(showCheckSettingsCommand);

    if (hasNotView()) {
      return;
    }

    for (DocumentsView view : views) {
      view.setSubmitVisible(checked);
    }
    viewCommands.afterApply(showCheckSettingsCommand);
  }

  /**
   * AddToEndSingleStrategy drops any earlier command of the same class before appending. Example:
   * setRefreshEnabled(false) then (true) leaves one entry with enabled true, so a late view only
   * runs setRefreshEnabled(true).
   */
  @Override
  public void setRefreshEnabled(boolean enabled) {
    SettingsEnableSearchCommand enableSearchCommand = new SettingsEnableSearchCommand(enabled);
    viewCommands.beforeApply(enableSearchCommand);

    if (hasNotView()) {
      return;
    }

    for (DocumentsView view : views) {
      view.setRefreshEnabled(enabled);
    }
    viewCommands.afterApply(enableSearchCommand);
  }

  /**
   * Stored as SettingsHideProgressCommand, whose apply calls showProgress; its "PROGRESS" tag
   * replaces whichever progress command was queued before.
   */
  @Override
  public void showProgress() {
    SettingsHideProgressCommand hideProgressCommand = new SettingsHideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (DocumentsView view : views) {
      view.showProgress();
    }
    viewCommands.afterApply(hideProgressCommand);
  }

  /**
   * The map is stored by reference, so a replay hands the view the same map object; only the
   * newest showDocuments call is kept.
   */
  @Override
  public void showDocuments(
      Map<Subscription.Type, ? extends List<Subscription>> docs) {
    SettingsShowDocumentsCommand showDocumentsCommand = new SettingsShowDocumentsCommand(docs);
    viewCommands.beforeApply(showDocumentsCommand);

    if (hasNotView()) {
      return;
    }

    for (DocumentsView view : views) {
      view.showDocuments(docs);
    }
    viewCommands.afterApply(showDocumentsCommand);
  }

  /**
   * One-execution command tagged "showAddDocs" that replays showEmptyState, so a view attaching
   * later sees it once.
   */
  @Override
  public void showEmptyState() {
    SettingsShowAddDocsCommand showAddDocsCommand = new SettingsShowAddDocsCommand();
    viewCommands.beforeApply(showAddDocsCommand);

    if (hasNotView()) {
      return;
    }

    for (DocumentsView view : views) {
      view.showEmptyState();
    }
    viewCommands.afterApply(showAddDocsCommand);
  }

  /**
   * Stored as SettingsShowProgressCommand, whose apply calls hideProgress. Example: hideProgress
   * after showProgress leaves only the hide entry queued.
   */
  @Override
  public void hideProgress() {
    SettingsShowProgressCommand showProgressCommand = new SettingsShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (DocumentsView view : views) {
      view.hideProgress();
    }
    viewCommands.afterApply(showProgressCommand);
  }

  /**
   * Unlike showError(Throwable), this no-argument call is kept under AddToEndSingleStrategy, so it
   * stays in the queue and is replayed to each view that attaches, not just the first.
   */
  @Override
  public void showError() {
    SettingsShowPlaceHolderCommand showPlaceHolderCommand = new SettingsShowPlaceHolderCommand();
    viewCommands.beforeApply(showPlaceHolderCommand);

    if (hasNotView()) {
      return;
    }

    for (DocumentsView view : views) {
      view.showError();
    }
    viewCommands.afterApply(showPlaceHolderCommand);
  }

  /**
   * Replays showProgress under the "PROGRESS" tag it shares with SettingsShowProgressCommand.
   */
  public class SettingsHideProgressCommand extends ViewCommand<DocumentsView> {
    SettingsHideProgressCommand() {
      super("PROGRESS", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(DocumentsView mvpView) {
      mvpView.showProgress();
    }
  }

  /**
   * Replays hideProgress under the shared "PROGRESS" tag.
   */
  public class SettingsShowProgressCommand extends ViewCommand<DocumentsView> {
    SettingsShowProgressCommand() {
      super("PROGRESS", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(DocumentsView mvpView) {
      mvpView.hideProgress();
    }
  }

  /**
   * Replays showError() under the tag "showPlaceHolder"; since AddToEndSingleStrategy matches by
   * class, a newer call of this command replaces the older one wherever it sits in the queue.
   */
  public class SettingsShowPlaceHolderCommand extends ViewCommand<DocumentsView> {
    SettingsShowPlaceHolderCommand() {
      super("showPlaceHolder", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(DocumentsView mvpView) {
      mvpView.showError();
    }
  }

  public class SettingsEnableSearchCommand extends ViewCommand<DocumentsView> {
    public final boolean enabled;

    SettingsEnableSearchCommand(boolean enabled) {
      super("enableSearch", AddToEndSingleStrategy.class);
      this.enabled = enabled;
    }

    @Override
    public void apply(DocumentsView mvpView) {
      mvpView.setRefreshEnabled(enabled);
    }
  }

  public class SettingsShowLimitCommand extends ViewCommand<DocumentsView> {
    SettingsShowLimitCommand() {
      super("showLimit", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DocumentsView mvpView) {
      mvpView.showContent();
    }
  }

  public class SettingsShowAddDocsCommand extends ViewCommand<DocumentsView> {
    SettingsShowAddDocsCommand() {
      super("showAddDocs", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DocumentsView mvpView) {
      mvpView.showEmptyState();
    }
  }

  public class SettingsShowCheckSettingsCommand extends ViewCommand<DocumentsView> {
    public final boolean checked;

    SettingsShowCheckSettingsCommand(boolean checked) {
      super("showCheckSettings", AddToEndStrategy.class);
      this.checked = checked;
    }

    @Override
    public void apply(DocumentsView mvpView) {
      mvpView.setSubmitVisible(checked);
    }
  }

  /**
   * Holds the map handed to showDocuments; the wildcard value type lets any List subtype of
   * Subscription be stored and replayed.
   */
  public class SettingsShowDocumentsCommand extends ViewCommand<DocumentsView> {
    public final Map<Subscription.Type, ? extends List<Subscription>> docs;

    SettingsShowDocumentsCommand(Map<Subscription.Type, ? extends List<Subscription>> docs) {
      super("showDocuments", AddToEndSingleStrategy.class);
      this.docs = docs;
    }

    @Override
    public void apply(DocumentsView mvpView) {
      mvpView.showDocuments(docs);
    }
  }

    /**
     * A pending retry-button call is delivered once to the next attaching view, then removed by
     * afterApply.
     */
    @Override
    public void showRetryButton() {
        ShowRetryButtonCommand showRetryButtonCommand = new ShowRetryButtonCommand();
        viewCommands.beforeApply(showRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DocumentsView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(showRetryButtonCommand);
    }

    public class ShowRetryButtonCommand extends ViewCommand<DocumentsView> {
        ShowRetryButtonCommand() {
            super("showRetryButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocumentsView mvpView) {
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

        for (DocumentsView view : views) {
            view.showResult();
        }

        viewCommands.afterApply(showResultCommand);
    }

    public class ShowResultCommand extends ViewCommand<DocumentsView> {
        ShowResultCommand() {
            super("showResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.showResult();
        }
    }

    /**
     * Has its own one-execution command, so it neither replaces nor is replaced by the
     * SettingsShowPlaceHolderCommand of the no-argument showError.
     */
    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DocumentsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Keeps the Throwable so a view attaching later receives the same error object.
     */
    public class ShowErrorCommand extends ViewCommand<DocumentsView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * One-execution, tagged "showSuccess"; it does not clear any earlier command from the queue.
     */
    @Override
    public void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (DocumentsView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<DocumentsView> {
        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.showSuccess();
        }
    }
}
