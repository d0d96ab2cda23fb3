package fines.presentation.list;

import app.fines.di2.FinesMessageNotifier;

import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListFragment;

public final class FinesListFragmentInjector {
  /**
   * Sets the router field directly, so the field must stay non-private.
   */
  public static void injectRouter(FinesListFragment fragment, FinesMessageNotifier router) {
    fragment.router = router;
  }

}
