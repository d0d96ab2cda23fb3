package barcodecommands

import apicommand.ApiRequest
import apicommand.ApiRequestSource
import ru.evtatia.sdk.march.Command
import ru.quasano.money.payments.barcodeRecognize.BarcodeRecognizeAction

/**
 * Command processor of the barcode recognition screen: runs each command the business logic
 * issues and returns the action that follows from it.
 */
class CommandHandler(private val apiRequestSource: ApiRequestSource<BarcodeRecognizeAction>) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(command: Command<*, BarcodeRecognizeAction>): BarcodeRecognizeAction {
        return when (command) {
            is ApiRequest<*> -> apiRequestSource.execute(command as ApiRequest<BarcodeRecognizeAction>)
            else -> throw IllegalArgumentException("Unknown command: $command")
        }
    }
}
