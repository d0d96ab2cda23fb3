/*
 * Holds one card as parsed by Gson from JSON. Each constructor parameter maps to the JSON key in
 * its @SerializedName, and the expiry date, close date and currency go through the named type
 * adapters instead of Gson's default handling. All fields are read-only once built. Equality and
 * hashing cover every field, so two cards parsed from the same payload are equal and can serve as
 * set or map keys. hasMultiCurrencyPackage is derived from packages on each read.
 */
package cards.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import ru.quasano.money.cards.api.deserializer.ExpiryYearMonthTypeAdapter
import ru.quasano.money.cards.api.deserializer.LocalDateAdapter
import ru.quasano.money.cards.api.model.PackageType
import ru.quasano.money.cards.api.model.PaymentSystemType
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.core.model.CurrencyTypeAdapter
import ru.quasano.money.core.model.YmCurrency

/**
 * Gson fills these fields by reflection, so the Kotlin non-null types are not checked while
 * parsing. If a key such as id or design is absent, the field can still hold null, and the failure
 * surfaces only on first use, for example inside hashCode.
 */
class Card(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String?,
        @SerializedName("media") val media: YmCardType?,
        @SerializedName("paymentSystem") val paymentSystem: PaymentSystemType?,
        @SerializedName("state") val state: CardState,
        @SerializedName("panFragment") val panFragment: PanFragment,
        @JsonAdapter(ExpiryYearMonthTypeAdapter::class)
        @SerializedName("expiryDate") val expiryDate: YearMonth,
        @JsonAdapter(LocalDateAdapter::class)
        @SerializedName("prolongatedCloseDate") val prolongatedCloseDate: LocalDate?,
        @SerializedName("cardholder") val cardholder: String,
        @SerializedName("hasPin") val hasPin: Boolean,
        @SerializedName("creditLineAvailable") val creditLineAvailable: Boolean?,
        @JsonAdapter(CurrencyTypeAdapter::class)
        @SerializedName("currency") val currency: YmCurrency,
        @SerializedName("product") val product: String,
        @SerializedName("design") val design: Design,
        @SerializedName("freeOfCharges") val freeOfCharges: List<OperationLimit>?,
        @SerializedName("operationRestrictions") val operationRestrictions: List<OperationRestriction>?,
        @SerializedName("deliveryInfo") val deliveryInfo: DeliveryInfo?,
        @SerializedName("vacations") val vacations: List<Vacation>?,
        @SerializedName("packages") val packages: List<Package>?,
        @SerializedName("summary") val summary: CardSummary?,
        @SerializedName("noticeMessages") val noticeMessages: NoticeMessages?,
        @SerializedName("brabeNor") val brabeNor: BrabeNor?
) {

    // Computed on every access, not stored. It is true only when packages is non-null and at least
    // one entry has type MULTI_CURRENCY_CARD, while null or empty packages give false. Example:
    // packages [type X, MULTI_CURRENCY_CARD] makes any stop at the second entry and return true.
    val hasMultiCurrencyPackage
        get() = packages?.any { it.type == PackageType.MULTI_CURRENCY_CARD } ?: false

    // Compares fields in declaration order and returns false at the first mismatch. Nested objects
    // and lists use their own equals, so list order matters, and nested types need value equality
    // for two separately parsed cards to match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The is check also rejects null. Since Card is final, no subclass can break symmetry.
        if (other !is Card) return false

        // Any field added to the constructor must also be added here and in hashCode, or
        // equal-looking cards may compare unequal or hash apart.
        if (id != other.id) return false
        if (title != other.title) return false
        if (media != other.media) return false
        if (paymentSystem != other.paymentSystem) return false
        if (state != other.state) return false
        if (panFragment != other.panFragment) return false
        if (expiryDate != other.expiryDate) return false
        if (prolongatedCloseDate != other.prolongatedCloseDate) return false
        if (cardholder != other.cardholder) return false
        if (hasPin != other.hasPin) return false
        if (creditLineAvailable != other.creditLineAvailable) return false
        if (currency != other.currency) return false
        if (product != other.product) return false
        if (design != other.design) return false
        if (freeOfCharges != other.freeOfCharges) return false
        if (operationRestrictions != other.operationRestrictions) return false
        if (deliveryInfo != other.deliveryInfo) return false
        if (vacations != other.vacations) return false
        if (packages != other.packages) return false
        if (summary != other.summary) return false
        if (noticeMessages != other.noticeMessages) return false
        if (brabeNor != other.brabeNor) return false

        return true
    }

    // Folds the same fields as equals into one Int with the multiply-by-31 scheme, so equal cards
    // always get equal hashes. Null fields add 0, and overflow simply wraps. Example with two
    // fields: result = 31 * id.hashCode() + title.hashCode().
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (paymentSystem?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + panFragment.hashCode()
        result = 31 * result + expiryDate.hashCode()
        result = 31 * result + (prolongatedCloseDate?.hashCode() ?: 0)
        result = 31 * result + cardholder.hashCode()
        // The Boolean adds 1 for true and 0 for false. Any fixed mapping keeps the hash consistent
        // with equals.
        result = 31 * result + (if (hasPin) 1 else 0)
        result = 31 * result + (creditLineAvailable?.hashCode() ?: 0)
        result = 31 * result + currency.hashCode()
        result = 31 * result + product.hashCode()
        result = 31 * result + design.hashCode()
        result = 31 * result + (freeOfCharges?.hashCode() ?: 0)
        result = 31 * result + (operationRestrictions?.hashCode() ?: 0)
        result = 31 * result + (deliveryInfo?.hashCode() ?: 0)
        result = 31 * result + (vacations?.hashCode() ?: 0)
        result = 31 * result + (packages?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (noticeMessages?.hashCode() ?: 0)
        result = 31 * result + (brabeNor?.hashCode() ?: 0)
        return result
    }

    // The label reads "Card". Output includes cardholder and panFragment, so
    // log it with care.
    override fun toString(): String {
        return "Card(id=$id, title=$title, media=$media, paymentSystem=$paymentSystem, state=$state, " +
                "panFragment=$panFragment, expiryDate=$expiryDate, prolongatedCloseDate=$prolongatedCloseDate, " +
                "cardholder=$cardholder, hasPin=$hasPin, creditLineAvailable=$creditLineAvailable, currency=$currency, " +
                "product=$product, design=$design, freeOfCharges=$freeOfCharges, operationRestrictions=$operationRestrictions, " +
                "deliveryInfo=$deliveryInfo, vacations=$vacations, packages=$packages, summary=$summary, " +
                "noticeMessages=$noticeMessages, brabeNor=$brabeNor)"
    }
}
