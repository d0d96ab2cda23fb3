package offers.command

import ru.quasano.money.offers.details.OfferIntent

class OpenOfferExecutor<ACTION : Any> : CommandExecutor<ACTION, OpenOfferCommand<ACTION>> {

    override suspend fun execute(command: OpenOfferCommand<ACTION>): ACTION {
        // Copied to a local so the null check smart-casts for OpenUrl.
        val acceptUrl: String? = command.value.acceptUrl
        // URL offers with an accept URL are opened directly, all others open the offer screen
        val response: ActionResponse = if (command.value.isUrlOffer && !acceptUrl.isNullOrEmpty()) {
            ActionResponse.OpenUrl(acceptUrl)
        } else {
            ActionResponse.OpenOffer(OfferIntent(command.value, command.impressionId, command.place))
        }
        return command.transform(response)
    }
}
