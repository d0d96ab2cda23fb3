/*
 * Gives Moxy a new OnAuthActivityView$$State each time it needs a view state for this presenter.
 */
package ru.quasano.sdk.fines.presentation.activities;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OnAuthActivityPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new OnAuthActivityView$$State();
  }
}
