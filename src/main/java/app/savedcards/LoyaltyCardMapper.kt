package app.savedcards

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import ru.quasano.money.loyalty.cards.model.LoyaltyCardExtendedEntity
import ru.quasano.money.loyalty.cards.model.LoyaltyCardViewEntity

/**
 * Turns a stored loyalty card into the entity the card screens display. The partner name falls
 * back to the card title when the card has no merchant title, and the issue and expiry dates are
 * read as ISO dates such as 2021-03-05.
 */
object LoyaltyCardMapper {

    fun toLoyaltyCardViewEntity(entity: LoyaltyCardExtendedEntity): LoyaltyCardViewEntity {
        return LoyaltyCardViewEntity(
            id = entity.id,
            title = entity.title,
            barcodeValue = entity.barcodeContent,
            barcodeType = entity.barcodeType,
            cardNumber = entity.number,
            partnerImageUrl = entity.cover,
            partnerName = entity.merchantTitle ?: entity.title,
            mightBeRejected = entity.rejectedCount > 0,
            balance = entity.balance,
            discount = entity.discount,
            cardIssued = entity.issued?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) },
            cardExpiry = entity.expiry?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) },
            customerServicePhone = entity.customerServicePhone,
            termsLink = entity.termsLink
        )
    }
}
