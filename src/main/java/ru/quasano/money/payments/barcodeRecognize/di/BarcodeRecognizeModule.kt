/*
 * Builds the two objects the barcode recognition screen needs: a FailureMessages built from the
 * app's resources, and a ViewModel wired from a recognition repository through an ApiRequestSource
 * and a CommandHandler.
 */
package ru.quasano.money.payments.barcodeRecognize.di

import android.content.Context
import androidx.lifecycle.ViewModel
import apicommand.ApiRequestSource
import barcodecommands.CommandHandler
import ru.quasano.money.payments.barcodeRecognize.BarcodeRecognizeAction
import ru.quasano.money.payments.barcodeRecognize.BarcodeRecognizeState
import ru.quasano.money.payments.barcodeRecognize.impl.BarcodeRecognizeBusinessLogic
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.i_2
import app.barcode.BarcodeRecognitionRepository
import app.barcode.failure.FailureMessages

class BarcodeRecognizeModule {

    fun provideResourceProvider(
        appContext: Context
    ): FailureMessages = FailureMessages(appContext.resources)

    fun provideViewModel(
        walletApiContentRepository: BarcodeRecognitionRepository
    ): ViewModel {
        // The request source is typed to BarcodeRecognizeAction, the same action type that the
        // business logic's commands carry.
        val apiRequestSource = ApiRequestSource<BarcodeRecognizeAction>(walletApiContentRepository)
        val commandHandler = CommandHandler(apiRequestSource)
        // Passes d a screen key, Progress as the starting state, the business logic, and the
        // handler's invoke as a function reference.
        return d(
            "BarcodeRecognize",
            i_2.a(BarcodeRecognizeState.Progress),
            BarcodeRecognizeBusinessLogic(),
            commandHandler::invoke
        )
    }

    companion object
}
