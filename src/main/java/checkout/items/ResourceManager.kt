package checkout.items

import android.content.res.Resources
import io.you.money.R
import ru.quasano.money.payments.api.model.IdentificationRequirement

/**
 * Texts of the prompt shown when the wallet option needs a higher identification level than the
 * account has.
 */
class ResourceManager(private val resources: Resources) {

    fun getIdentificationMessage(requirement: IdentificationRequirement): String =
        resources.getString(
            when (requirement) {
                IdentificationRequirement.SIMPLIFIED -> R.string.identification_required_simplified
                IdentificationRequirement.FULL -> R.string.identification_required_full
            }
        )

    /**
     * Title of the action that opens the identification screen.
     */
    fun getIdentificationAction(): String = resources.getString(R.string.full_identification_dialog_action)
}
