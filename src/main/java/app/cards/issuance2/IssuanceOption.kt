/*
 * Gson model for one card issuance option, combining availability, display data from
 * OptionInterface, optional package choices, an expiry period and an optional fee.
 */
package app.cards.issuance2

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.Period
import ru.quasano.money.cards.api.deserializer.PeriodTypeAdapter
import ru.quasano.money.cards.api.model.PaymentSystemType
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.core.model.Amount

/**
 * Property optionInterface binds to the JSON key interface. Gson reads expiry through
 * PeriodTypeAdapter rather than its default reflection, which yields a threeten Period.
 */
data class IssuanceOption(
    @SerializedName("id")
    val id: String,
    @SerializedName("media")
    val media: YmCardType?,
    @SerializedName("available")
    val available: CardAvailability,
    @SerializedName("paymentSystem")
    val paymentSystem: PaymentSystemType?,
    @SerializedName("packages")
    val packages: List<PackageOption>?,
    @SerializedName("interface")
    val optionInterface: OptionInterface,
    @SerializedName("expiry")
    @JsonAdapter(PeriodTypeAdapter::class)
    val expiry: Period,
    @SerializedName("issuanceFee")
    val issuanceFee: Amount?,
    @SerializedName("order")
    val order: Int
)
