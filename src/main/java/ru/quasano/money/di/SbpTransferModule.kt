/*
 * Builds the SBP transfer repository from the card API, the bank DAO and preferences. The API is
 * handed over as a lambda that always returns the same injected instance.
 */
package ru.quasano.money.di

import account.prefs.AppPreferences
import ru.quasano.money.transfers.repository.SbpTransferApiRepositoryImpl
import app.dao.SbpBankDao
import transfer.options.SbpTransferApiRepository
import app.cards.client.CardApi

class SbpTransferModule {

    fun provideSbpTransferApiRepository(
        transferApi: CardApi,
        sbpBankRepository: SbpBankDao,
        prefs: AppPreferences
    ): SbpTransferApiRepository =
        SbpTransferApiRepositoryImpl(
            getService = { transferApi },
            sbpBankRepository = sbpBankRepository,
            prefs = prefs
        )
}
