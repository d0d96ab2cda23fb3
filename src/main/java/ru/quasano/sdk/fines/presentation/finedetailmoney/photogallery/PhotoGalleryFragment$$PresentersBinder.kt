/*
 * Moxy reads the single field description from getPresenterFields, builds the presenter by calling
 * the fragment's providePresenter instead of a constructor, and passes it to bind, which writes it
 * into the fragment's presenter property.
 */
package ru.quasano.sdk.fines.presentation.finedetailmoney.photogallery

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder that supplies the single presenter field of PhotoGalleryFragment.
 */
class `PhotoGalleryFragment$$PresentersBinder` : PresenterBinder<PhotoGalleryFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PhotoGalleryFragment>> {
        return listOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<PhotoGalleryFragment>(
        "presenter",
        null,
        PhotoGalleryPresenter::class.java
    ) {
        override fun providePresenter(delegateTarget: PhotoGalleryFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }

        override fun bind(target: PhotoGalleryFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another class arrives.
            target.presenter = presenter as PhotoGalleryPresenter
        }
    }
}
