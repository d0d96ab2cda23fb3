package ru.quasano.sdk.fines.presentation.finedetailmoney.photogallery

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PhotoGalleryPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives PhotoGalleryPresenter the GalleryView state that records its view commands and replays
     * them to a view that attaches later.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PhotoGalleryView$$State`()
    }
}
