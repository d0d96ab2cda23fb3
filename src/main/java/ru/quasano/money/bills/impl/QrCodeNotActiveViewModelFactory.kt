/*
 * Creates the inactive-QR RuntimeViewModel for one barcode. The initial Reducer starts in Content
 * with that barcode and takes showState as its first input. After that,
 * QrCodeNotActiveBusinessLogic handles each action using the same showState, showEffect and
 * source.
 */
package ru.quasano.money.bills.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class QrCodeNotActiveViewModelFactory(
    private val barcode: String
) :
    ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<QrCodeNotActiveState, QrCodeNotActiveAction, QrCodeNotActiveEffect>(
            "QrCodeNotActive",
            initial = {
                Reducer(
                    QrCodeNotActiveState.Content(barcode = barcode)
                ) {
                    // The action that showState returns for the initial Content state becomes the
                    // first action handed to the business logic.
                    input {
                        showState(state)
                    }
                }
            },
            logic = {
                QrCodeNotActiveBusinessLogic(showState, showEffect, source)
            }
        ) as T
    }

    /**
     * Produces a factory for a given barcode, since the barcode is fixed when the factory is
     * constructed.
     */
    interface QrCodeNotActiveViewModelCreator {
        fun create(barcode: String): QrCodeNotActiveViewModelFactory
    }

    companion object {
    }
}
