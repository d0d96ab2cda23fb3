package navigation

import ru.quasano.sdk.fines.presentation.common.Message

/**
 * Router that also carries typed messages (success, info, failure) to the screen.
 */
open class AdditionalDataRouter : Router() {

    fun showMessage(message: Message) {
        executeCommands(Command.ShowMessage(message))
    }
}
