/*
 * Turns a stored card row back into a domain Card. It copies the flat columns and rebuilds the
 * nested values: the PAN fragment, the expiry month, the close date, the design images and the
 * package list. Several fields, including credit line, delivery info, vacations, summary and
 * restrictions, are always set to null here.
 */
package app.cards.mapping

import cards.model.Card
import cards.model.CloseCard
import cards.model.Design
import cards.model.NoticeMessages
import cards.model.Package
import cards.model.PanFragment
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import ru.quasano.money.cards.api.model.Image
import ru.quasano.money.cards.api.model.PackageType
import ru.quasano.money.core.model.YmCurrency

fun CardEntityDB.toCard(): Card {
    return Card(
        id = cardFlat.id,
        title = cardFlat.title,
        media = cardFlat.media,
        paymentSystem = cardFlat.paymentSystem,
        state = cardFlat.state,
        panFragment = PanFragment(
            first = cardFlat.panFragmentFirst,
            last = cardFlat.panFragmentLast,
            length = cardFlat.panFragmentLength
        ),
        expiryDate = YearMonth.of(
            cardFlat.expiryDateYear, cardFlat.expiryDateMonth
        ),
        prolongatedCloseDate = run {
            // The close date is kept as three nullable columns. It comes back only when all three
            // are present. For example, with the year and month set but the day null, the result
            // is null.
            val year = cardFlat.prolongatedCloseDateYear
            val month = cardFlat.prolongatedCloseDateMonth
            val day = cardFlat.prolongatedCloseDateDay

            if (year != null && month != null && day != null) {
                // LocalDate.of throws DateTimeException for impossible parts such as month 13 or
                // day 31 in a 30-day month.
                LocalDate.of(year, month, day)
            } else {
                null
            }
        },
        cardholder = cardFlat.cardholder,
        hasPin = cardFlat.hasPin,
        creditLineAvailable = null,
        currency = YmCurrency(cardFlat.currency),
        product = cardFlat.product,
        design = Design(
            designCode = cardFlat.designCode,
            frontImage = Image(
                url = cardFlat.designFrontImageUrl,
                loadingPlaceholderColor = cardFlat.designFrontImagePlaceholderColor,
                textColor = cardFlat.designFrontImageTextColor
            ),
            logoImage = Image(
                url = cardFlat.designLogoImageUrl,
                loadingPlaceholderColor = cardFlat.designLogoImagePlaceholderColor,
                textColor = null
            )
        ),
        freeOfCharges = null,
        operationRestrictions = null,
        deliveryInfo = null,
        vacations = null,
        packages = if (cardFlat.isMultiCurrency) {
            // The stored boolean becomes a single MULTI_CURRENCY_CARD package. Otherwise the list
            // is empty, never null.
            listOf(Package(PackageType.MULTI_CURRENCY_CARD))
        } else {
            emptyList()
        },
        summary = null,
        noticeMessages = NoticeMessages(
            closeCard = CloseCard(
                message = cardFlat.closeCardNoticeMessage
            )
        ),
        brabeNor = null
    )
}
