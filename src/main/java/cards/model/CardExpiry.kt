/*
 * Holds a card's expiry month and, optionally, the date up to which an active card is
 * automatically extended, both parsed by Gson through custom adapters. expiryDate is lateinit with
 * no default, so if parsing never sets it, reading it throws UninitializedPropertyAccessException,
 * and equals, hashCode and toString all read it.
 */
package cards.model

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import ru.quasano.money.cards.api.deserializer.ExpiryYearMonthTypeAdapter
import ru.quasano.money.cards.api.deserializer.LocalDateAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class CardExpiry internal constructor() {
    /**
     * Дата окончания срока действия карты
     *
     */
    @JsonAdapter(ExpiryYearMonthTypeAdapter::class)
    @SerializedName("expiryDate")
    lateinit var expiryDate: YearMonth
        private set

    /**
     * Дата до которой идет пролонгация (автоматическое продление) действующей карты
     *
     */
    @JsonAdapter(LocalDateAdapter::class)
    @SerializedName("prolongatedCloseDate")
    var prolongatedCloseDate: LocalDate? = null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardExpiry) return false

        if (expiryDate != other.expiryDate) return false
        if (prolongatedCloseDate != other.prolongatedCloseDate) return false

        return true
    }

    override fun hashCode(): Int {
        // expiryDate is hashed directly because it is non-null; prolongatedCloseDate adds 0 when
        // absent.
        var result = expiryDate.hashCode()
        result = 31 * result + (prolongatedCloseDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HceCard(expiryDate=$expiryDate, prolongatedCloseDate=$prolongatedCloseDate)"
    }
}
