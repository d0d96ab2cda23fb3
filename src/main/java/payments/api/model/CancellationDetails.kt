package payments.api.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.payments.api.model.CancellationDetailsParty
import ru.quasano.money.payments.api.model.CancellationDetailsReason

/**
 * Who cancelled a payment and why.
 */
data class CancellationDetails(
    @SerializedName("party") val party: CancellationDetailsParty,
    @SerializedName("reason") val reason: CancellationDetailsReason
)
