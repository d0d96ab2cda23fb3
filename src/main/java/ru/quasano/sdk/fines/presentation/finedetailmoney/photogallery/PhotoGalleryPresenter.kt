/*
 * An empty Moxy presenter whose view state targets GalleryView.
 */
package ru.quasano.sdk.fines.presentation.finedetailmoney.photogallery

import app.fines.gallery.GalleryView
import moxy.InjectViewState
import yoo.fines.di.BasePresenter

@InjectViewState
class PhotoGalleryPresenter : BasePresenter<GalleryView>()
