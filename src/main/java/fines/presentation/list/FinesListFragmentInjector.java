/*
 * Writes the message notifier straight into FinesListFragment's messageNotifier field, which must
 * be public because the fragment lives in another package.
 */
package fines.presentation.list;

import app.fines.di2.FinesMessageNotifier;

import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListFragment;

public final class FinesListFragmentInjector {
  /**
   * Sets the fragment's message notifier.
   */
  public static void injectMessageNotifier(FinesListFragment fragment, FinesMessageNotifier router) {
    fragment.messageNotifier = router;
  }

}
