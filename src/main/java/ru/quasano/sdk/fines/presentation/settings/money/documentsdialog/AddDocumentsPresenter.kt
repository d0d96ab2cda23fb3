/*
 * Turns the dialog's two choices into router navigations to fixed screen keys, one for driver
 * documents and one for vehicle documents.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsdialog

import yoo.fines.di.BasePresenter
import markers.PrimaryMarker
import moxy.InjectViewState
import navigation.AdditionalDataRouter

@InjectViewState
class AddDocumentsPresenter(
        private val router: AdditionalDataRouter
) : BasePresenter<PrimaryMarker>() {

    fun openDriverDocs() {
        router.navigateTo("ADD_DRIVER_DOCS")
    }

    fun openVehicleDocs() {
        router.navigateTo("ADD_VEHICLE_DOCS")
    }
}
