package app.cards.flow

import api.error.TechnicalFailure2
import api.result.Outcome
import cards.action.CardActionState
import cards.action.CardActionState.BlockCardSuccess
import cards.action.CardActionState.ChangePinFail
import cards.action.CardActionState.ChangePinSuccess
import cards.action.CardActionState.FinishAfterCardClosed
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
    ): CardActionState {
        // A null pinRequest skips the network call and yields a generic technical failure.
        val changePinEntity = pinRequest?.let { cardInfoRepository.setPin(it, pin) }
            ?: return CardActionState.ShowFailure(
                TechnicalFailure2()
            )
        return when (changePinEntity) {
            is Outcome.Success -> ChangePinSuccess(card.copy(hasPin = true))
            is Outcome.Failure -> ChangePinFail(changePinEntity.error)
        }
    }

    override suspend fun suspendCard(card: CardInfoEntity): CardActionState {
        val blockCardEntity = cardInfoRepository.suspendCard(card.id)
        return when (blockCardEntity) {
            is Outcome.Success -> BlockCardSuccess(blockCardEntity.value)
            is Outcome.Failure -> CardActionState.ShowFailure(blockCardEntity.error)
        }
    }

    override suspend fun loadPackage(): CardActionState {
        // The package JSON is read from the nickname setting; when it is null a technical failure
        // is returned without parsing.
        val json: String = accountPrefsRepository.nickname
            ?: return CardActionState.ShowFailure(
                TechnicalFailure2()
            )
        // Any parse or mapping exception becomes a generic technical failure, so malformed stored
        // JSON never propagates.
        return try {
            val packageEntity: PackageEntity = GsonProvider.getGson().fromJson(json, PackageEntity::class.java)
            val packageViewEntity = packageEntity.toPackageViewEntity()

            CardActionState.ShowMultiCurrencyPackageDetails(packageViewEntity)
        } catch (e: Exception) {
            CardActionState.ShowFailure(TechnicalFailure2())
        }
    }

    override suspend fun reopenCard(
        card: CardInfoEntity,
        withReopen: Boolean
    ): CardActionState {
        // The fetched card info is only checked for success; its value is not used in the result.
        val getCardInfoEntity = cardInfoRepository.closeCard(card.id)

        return when (getCardInfoEntity) {
            is Outcome.Success -> {
                if (withReopen) {
                    CardActionState.CardActionLoad
                } else {
                    // Finishing carries the original card's number, not data from the fresh fetch.
                    FinishAfterCardClosed(card.cardNumber)
                }
            }
            is Outcome.Failure -> CardActionState.ShowFailure(getCardInfoEntity.error)
        }
    }

    override suspend fun loadCardStatus(card: CardInfoEntity): CardActionState {
        val resultPinState = cardInfoRepository.requestChangePin(card.id)
        return when (resultPinState) {
            is Outcome.Success -> {
                // The same pin request value opens the change screen when the card already has a
                // PIN, otherwise the set screen.
                if (card.hasPin) {
                    CardActionState.ShowChangeCardPinScreen(resultPinState.value)
                } else {
                    CardActionState.ShowSetCardPinScreen(resultPinState.value)
                }
            }
            is Outcome.Failure -> CardActionState.ShowFailure(resultPinState.error)
        }
    }
}
