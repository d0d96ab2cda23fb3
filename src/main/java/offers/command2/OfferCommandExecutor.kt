/*
 * Executes offer commands synchronously against OfferApiRepository and hands each repository
 * Outcome to the command's own transform to produce the action. The when is an expression over the
 * sealed OfferCommands, so every command type needs a branch here. accountUid is a function rather
 * than a value, so the account id is read each time a dislike runs.
 */
package offers.command2

import api.result.Outcome
import repository.OfferApiRepository

internal class OfferCommandExecutor<ACTION : Any>(
    private val accountUid: () -> String,
    private val offerApiRepository: OfferApiRepository,
) : CommandExecutor<ACTION, OfferCommands<Outcome<*>, ACTION>> {

    override fun execute(command: OfferCommands<Outcome<*>, ACTION>): ACTION {
        return when (command) {

            is OfferCommands.LoadOfferDetailsCommand -> {
                val result = offerApiRepository.fetchCampaignOffer(command.campaignId)

                command.transform.invoke(result)
            }

            is OfferCommands.DislikeOfferCommand -> {
                    // Dislike is the only branch that needs the account uid; it also sends the
                    // offer id and impression id.
                    val result = offerApiRepository.dislikeOffer(
                        passportUid = accountUid.invoke(),
                        campaignId = command.offerDomainModel.offer.id,
                        impressionId = command.offerDomainModel.impressionId,
                    )

                    command.transform(result)
            }

            is OfferCommands.AcceptOfferCommand -> {
                    // Accept additionally passes the place where the offer was shown.
                    val result = offerApiRepository.acceptCampaignOffer(
                        campaignId = command.offerDomainModel.offer.id,
                        impressionId = command.offerDomainModel.impressionId,
                        placeType = command.offerDomainModel.place,
                    )

                    command.transform(result)
            }

            is OfferCommands.HideOfferCommand -> {
                val result = offerApiRepository.getCampaignOffer(
                    campaignId = command.offerDomainModel.offer.id
                )

                command.transform(result)
            }
        }
    }
}
