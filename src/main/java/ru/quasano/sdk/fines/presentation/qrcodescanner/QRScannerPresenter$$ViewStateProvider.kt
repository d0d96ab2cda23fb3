/*
 * Gives Moxy a new QRScannerView$$State as the view state of QRScannerPresenter.
 */
package ru.quasano.sdk.fines.presentation.qrcodescanner

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `QRScannerPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `QRScannerView$$State`()
  }
}
