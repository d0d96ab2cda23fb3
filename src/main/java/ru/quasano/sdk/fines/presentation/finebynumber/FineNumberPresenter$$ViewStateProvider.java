/*
 * Supplies Moxy with a new FineNumberView$$State, the view state that records and replays this
 * presenter's view commands.
 */
package ru.quasano.sdk.fines.presentation.finebynumber;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FineNumberPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new FineNumberView$$State();
  }

}
