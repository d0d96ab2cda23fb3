/*
 * Carries out card operations by calling CardApi or reading AccountSettings. Each Outcome is
 * turned into a CardScreenAction, so callers receive errors as ShowFailure or ChangePinFail
 * actions. No exception leaves these methods: the only thrown path, JSON parsing in loadPackage,
 * is caught. Missing inputs give a ShowFailure with a fresh TechnicalFailure2.
 */
package app.cards.flow

import api.error.TechnicalFailure2
import api.result.Outcome
import cards.action.CardScreenAction
import cards.action.CardScreenAction.BlockCardSuccess
import cards.action.CardScreenAction.ChangePinFail
import cards.action.CardScreenAction.ChangePinSuccess
import cards.action.CardScreenAction.FinishAfterCardClosed
import cards.messages.CardApi
import accountsettings.AccountSettings
import app.packages2.PackageEntity
import app.packages2.toPackageViewEntity
import network.converter.GsonProvider
import pin.card.SetPinRequestDomain
import ru.quasano.money.cards.entity.CardInfoEntity

class DefaultCardActions(
    private val cardInfoRepository: CardApi,
    private val accountPrefsRepository: AccountSettings
) : CardActions {

    override suspend fun setPin(
        card: CardInfoEntity,
        pin: String,
        pinRequest: SetPinRequestDomain?
    ): CardScreenAction {
        // A null pinRequest returns a generic failure without calling the API.
        val changePinEntity = pinRequest?.let { cardInfoRepository.setPin(it, pin) }
            ?: return CardScreenAction.ShowFailure(
                TechnicalFailure2()
            )
        return when (changePinEntity) {
            is Outcome.Success -> ChangePinSuccess(card.copy(hasPin = true))
            is Outcome.Failure -> ChangePinFail(changePinEntity.error)
        }
    }

    override suspend fun suspendCard(card: CardInfoEntity): CardScreenAction {
        val blockCardEntity = cardInfoRepository.suspendCard(card.id)
        return when (blockCardEntity) {
            is Outcome.Success -> BlockCardSuccess(blockCardEntity.value)
            is Outcome.Failure -> CardScreenAction.ShowFailure(blockCardEntity.error)
        }
    }

    override suspend fun loadPackage(): CardScreenAction {
        // The package JSON is read from the nickname setting. A null value fails before any
        // parsing.
        val json: String = accountPrefsRepository.nickname
            ?: return CardScreenAction.ShowFailure(
                TechnicalFailure2()
            )
        return try {
            val packageEntity: PackageEntity = GsonProvider.getGson().fromJson(json, PackageEntity::class.java)
            val packageViewEntity = packageEntity.toPackageViewEntity()

            CardScreenAction.ShowMultiCurrencyPackageDetails(packageViewEntity)
        } catch (e: Exception) {
            CardScreenAction.ShowFailure(TechnicalFailure2())
        }
    }

    override suspend fun reopenCard(
        card: CardInfoEntity,
        withReopen: Boolean
    ): CardScreenAction {
        // The card is closed in every case. withReopen only chooses the follow-up action after a
        // successful close.
        val getCardInfoEntity = cardInfoRepository.closeCard(card.id)

        return when (getCardInfoEntity) {
            is Outcome.Success -> {
                if (withReopen) {
                    // Asks the screen to reload. FinishAfterCardClosed passes the closed card's
                    // number instead.
                    CardScreenAction.CardActionLoad
                } else {
                    FinishAfterCardClosed(card.cardNumber)
                }
            }
            is Outcome.Failure -> CardScreenAction.ShowFailure(getCardInfoEntity.error)
        }
    }

    override suspend fun loadCardStatus(card: CardInfoEntity): CardScreenAction {
        // The same request result feeds both PIN screens. The card's hasPin flag alone decides
        // which screen opens.
        val resultPinState = cardInfoRepository.requestChangePin(card.id)
        return when (resultPinState) {
            is Outcome.Success -> {
                if (card.hasPin) {
                    CardScreenAction.ShowChangeCardPinScreen(resultPinState.value)
                } else {
                    CardScreenAction.ShowSetCardPinScreen(resultPinState.value)
                }
            }
            is Outcome.Failure -> CardScreenAction.ShowFailure(resultPinState.error)
        }
    }
}
