/*
 * Lets Moxy attach a QRScannerPresenter to a QRScannerFragment. getPresenterFields returns a
 * single field binder: its providePresenter obtains the presenter through the fragment's
 * createPresenter, and its bind casts the presenter and stores it in the fragment's presenter
 * property.
 */
package ru.quasano.sdk.fines.presentation.qrcodescanner

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `QRScannerFragment$$PresentersBinder` : PresenterBinder<QRScannerFragment>() {

    override fun getPresenterFields(): List<PresenterField<in QRScannerFragment>> {
        val presenterFields = arrayListOf<PresenterField<in QRScannerFragment>>()
        presenterFields.add(PresenterFieldBinder())
        return presenterFields
    }

    inner class PresenterFieldBinder : PresenterField<QRScannerFragment>("presenter", null, QRScannerPresenter::class.java) {

        override fun bind(target: QRScannerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as QRScannerPresenter
        }

        override fun providePresenter(target: QRScannerFragment): MvpPresenter<*> {
            return target.createPresenter()
        }
    }

}
