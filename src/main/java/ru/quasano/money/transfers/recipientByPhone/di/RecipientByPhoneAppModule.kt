/*
 * Supplies the recipient-by-phone screen with a navigator and a transfer repository, and each call
 * builds a new instance.
 */
package ru.quasano.money.transfers.recipientByPhone.di

import ru.quasano.money.transfers.TransferNavigatorImpl
import ru.quasano.money.transfers.TransfersApiFactory
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import app.transfers.sbp.SbpTransferNavigator
import transfer.options.TransferApiRepository

class RecipientByPhoneAppModule {

    fun createTransfersApi(): SbpTransferNavigator {
        return TransferNavigatorImpl()
    }

    fun createTransferApiRepository(): TransferApiRepository {
        // Passes a reference to TransfersApiFactory::service rather than a service object.
        return TransferApiRepositoryImpl(getService = TransfersApiFactory::service)
    }
}
