/*
 * Reads the SBP bank screen titles from Android string resources. It serves both the SbpBankTexts
 * properties and the two header getters that SbpBankItemsMapper calls. Failure messages come from
 * the ResourceFailureMessageProvider base.
 */
package app.sbp.banks

import android.content.res.Resources
import app.common.messages.ResourceFailureMessageProvider
import io.you.money.R

class SbpBankResources(private val resources: Resources) :
        ResourceFailureMessageProvider(resources),
        SbpBankTexts {

    override val defaultTitle: String
        get() = resources.getString(R.string.sbp_banks_list_title_default)

    fun getOtherBanksTitle(): String =
            resources.getString(R.string.sbp_banks_list_other_banks_title)

    fun getDefaultBankTitle(): String =
            resources.getString(R.string.sbp_banks_list_default_bank_title)

    override val titleWithDefaultBank: String
        get() = resources.getString(R.string.sbp_banks_list_title_with_default_bank)

}
