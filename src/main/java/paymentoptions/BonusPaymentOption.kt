package paymentoptions

import com.google.gson.annotations.SerializedName

/**
 * Payment with loyalty program bonuses; its settings tell whether the payment screen picks it
 * without asking the user.
 */
data class BonusPaymentOption(
    @SerializedName("settings") val settings: Settings
) {

    /**
     * How the option is offered on the payment screen.
     */
    data class Settings(
        @SerializedName("selectedByDefault") val isSelectedByDefault: Boolean
    )
}
