/*
 * Supplies Moxy with a new AutoPayNameView$$State instance as the view state for
 * AutoPayNamePresenter.
 */
package ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AutoPayNamePresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `AutoPayNameView$$State`()
  }
}
