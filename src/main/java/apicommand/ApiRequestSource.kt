package apicommand

import app.barcode.BarcodeRecognitionRepository

/**
 * Runs [ApiRequest] commands against [repository]: the scanned content is sent for recognition and
 * the outcome is turned into the next action by the command's transform. The call blocks.
 */
class ApiRequestSource<ACTION>(private val repository: BarcodeRecognitionRepository) {

    fun execute(command: ApiRequest<ACTION>): ACTION {
        return command.transform(repository.recognize(command.request))
    }
}
