/*
 * Converts card data from a remote API model, a stored entity, the Mir Pay SDK and token
 * references into this module's domain types, and maps Mir connection error codes to the domain
 * ErrorType. Each public extension builds its result by calling private enum translators that pair
 * constants one to one by name. The functions keep no state and need no call order. The only
 * outside dependency is the CardNavigator passed in for masking card numbers.
 */
package app.landaza.model

import cards.mapping.toExpiryDate
import cards.model.Card
import com.ekassir.mirpaysdk.client.MirConnectionException
import mirsdk.MirCard
import app.cards.navigation.CardNavigator
import ru.quasano.money.cards.api.model.CardsStateType
import ru.quasano.money.cards.api.model.PaymentSystemType
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.entity.CardBrand
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.cards.entity.CardStateTypeEntity
import ru.quasano.money.cards.entity.DetailsCardType
import ru.quasano.money.cards.landaZa.domain.CardInfo
import ru.quasano.money.cards.landaZa.domain.CardState
import ru.quasano.money.cards.landaZa.domain.ErrorType
import ru.quasano.money.cards.landaZa.domain.MirCardState
import ru.quasano.money.cards.landaZa.domain.PaymentSystem
import landaza.model.WelmeVelTokenReference

/**
 * The safe calls pass a null paymentSystem or state type through as null. A null from toExpiryDate
 * becomes an empty string through orEmpty. isVirtual is true only for the VIRTUAL media type.
 */
fun Card.toCardInfo(): CardInfo {
    return CardInfo(
        cardId = id,
        expiryDate = toExpiryDate(expiryDate).orEmpty(),
        maskedPan = panFragment.last,
        paymentSystemType = paymentSystem?.toPaymentSystem(),
        cardState = state.type?.toCardState(),
        isVirtual = media == YmCardType.VIRTUAL
    )
}

/**
 * Builds the same CardInfo from the stored entity. Here the number is masked through the given
 * CardNavigator instead of being read from a fragment. Brand and state are mapped without safe
 * calls, which compiles only because cardBrand and state are non-null types.
 */
fun CardInfoEntity.toCardInfoFromEntity(integration: CardNavigator): CardInfo {
    return CardInfo(
        cardId = id,
        expiryDate = toExpiryDate(expiry).orEmpty(),
        maskedPan = integration.maskCardNumber(cardNumber),
        paymentSystemType = cardBrand.toPaymentSystemFromBrand(),
        cardState = state.toCardStateFromEntity(),
        isVirtual = this.cardType == DetailsCardType.VIRTUAL
    )
}

/**
 * Only tokenIdentifier is copied into the result.
 */
private fun WelmeVelTokenReference.toCardListItem(): TokenReference {
    return TokenReference(tokenIdentifier = tokenIdentifier)
}

/**
 * Maps element by element and keeps the order, so an empty list gives an empty list.
 */
fun List<WelmeVelTokenReference>.toCardListItems(): List<TokenReference> {
    return this.map { it.toCardListItem() }
}

/**
 * The when has no else branch, so a new CardsStateType constant breaks compilation until it is
 * mapped here. The same holds for every translator below.
 */
private fun CardsStateType.toCardState(): CardState = when (this) {
    CardsStateType.ISSUED -> CardState.ISSUED
    CardsStateType.ACTIVE -> CardState.ACTIVE
    CardsStateType.BLOCKED -> CardState.BLOCKED
    CardsStateType.CLOSED -> CardState.CLOSED
}

private fun CardStateTypeEntity.toCardStateFromEntity(): CardState = when (this) {
    CardStateTypeEntity.ISSUED -> CardState.ISSUED
    CardStateTypeEntity.ACTIVE -> CardState.ACTIVE
    CardStateTypeEntity.BLOCKED -> CardState.BLOCKED
    CardStateTypeEntity.CLOSED -> CardState.CLOSED
}

/**
 * The SDK enum is written fully qualified because the imported name CardState already refers to
 * the domain enum.
 */
private fun com.ekassir.mirpaysdk.data.CardState.toMirCardState(): MirCardState = when (this) {
    com.ekassir.mirpaysdk.data.CardState.ACTIVE -> MirCardState.ACTIVE
    com.ekassir.mirpaysdk.data.CardState.PENDING -> MirCardState.PENDING
    com.ekassir.mirpaysdk.data.CardState.SUSPENDED -> MirCardState.SUSPENDED
    com.ekassir.mirpaysdk.data.CardState.DISPOSED -> MirCardState.DISPOSED
}

/**
 * Returns the type held in ConnectionMirFailure.errorType. Each SDK constant maps to the domain
 * constant of the same name.
 */
fun MirConnectionException.ErrorType.toErrorType(): ErrorType {
    return when (this) {
        MirConnectionException.ErrorType.SETUP_NOT_COMPLETE -> ErrorType.SETUP_NOT_COMPLETE
        MirConnectionException.ErrorType.APP_UPDATE_REQUIRED -> ErrorType.APP_UPDATE_REQUIRED
        MirConnectionException.ErrorType.SDK_UPDATE_REQUIRED -> ErrorType.SDK_UPDATE_REQUIRED
        MirConnectionException.ErrorType.SDK_WRONG_VERSION -> ErrorType.SDK_WRONG_VERSION
        MirConnectionException.ErrorType.SECURITY_ISSUE -> ErrorType.SECURITY_ISSUE
        MirConnectionException.ErrorType.ACCESS_DENIED -> ErrorType.ACCESS_DENIED
        MirConnectionException.ErrorType.INTERNAL_ERROR -> ErrorType.INTERNAL_ERROR
        MirConnectionException.ErrorType.INVALID_DATA -> ErrorType.INVALID_DATA
        MirConnectionException.ErrorType.CONFLICT_DATA -> ErrorType.CONFLICT_DATA
        MirConnectionException.ErrorType.CARD_EXPIRED -> ErrorType.CARD_EXPIRED
        MirConnectionException.ErrorType.NOT_SUPPORTED_CARD -> ErrorType.NOT_SUPPORTED_CARD
        MirConnectionException.ErrorType.REJECTED_BY_ISSUER -> ErrorType.REJECTED_BY_ISSUER
        MirConnectionException.ErrorType.DISCONNECTED -> ErrorType.DISCONNECTED
    }
}

/**
 * Copies the SDK fields unchanged except state, which goes through toMirCardState. referenceId
 * lands in a private property, so callers cannot read it back.
 */
fun MirCard.toMirCardInfo(): MirCardInfo = MirCardInfo(
    mReferenceId = referenceId,
    mMaskedPan = maskedPan,
    mExpiryDate = expiryDate,
    mState = state.toMirCardState()
)

/**
 * Keeps the order, and an empty SDK list yields an empty list.
 */
fun List<MirCard>.toMirCardInfos(): List<MirCardInfo> = map { it.toMirCardInfo() }

private fun PaymentSystemType.toPaymentSystem(): PaymentSystem {
    return when (this) {
        PaymentSystemType.MIR -> PaymentSystem.MIR
        PaymentSystemType.MASTERCARD -> PaymentSystem.MASTERCARD
        PaymentSystemType.VISA -> PaymentSystem.VISA
    }
}

/**
 * The entity spells the brand MASTER_CARD, while the domain uses MASTERCARD.
 */
private fun CardBrand.toPaymentSystemFromBrand(): PaymentSystem {
    return when (this) {
        CardBrand.MIR -> PaymentSystem.MIR
        CardBrand.MASTER_CARD -> PaymentSystem.MASTERCARD
        CardBrand.VISA -> PaymentSystem.VISA
    }
}
