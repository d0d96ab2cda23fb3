/*
 * Gson model of one linked bank card, filled by reflection from JSON. Setters are private, so
 * outside code can only read the values, and equality and hashing cover all four fields.
 */
package app.elsaro

import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.elsaRo.PaymentSystem

class LinkedBankCard {
    @SerializedName("paymentSystem")
    var paymentSystem: PaymentSystem? = null
        private set
    @SerializedName("id")
    lateinit var id: String
        private set
    @SerializedName("panFragment")
    lateinit var panFragment: PanFragment
        private set
    @SerializedName("title")
    var title: String? = null
        private set

    override fun toString(): String {
        return "LinkedBankCard(paymentSystem=$paymentSystem, id=$id, panFragment=$panFragment, title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkedBankCard) return false

        if (paymentSystem != other.paymentSystem) return false
        if (id != other.id) return false
        if (panFragment != other.panFragment) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields combine in the same order equals compares them, and a null paymentSystem or title
        // adds 0.
        var result = paymentSystem?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + panFragment.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }
}
