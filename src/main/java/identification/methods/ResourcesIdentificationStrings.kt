/*
 * Reads the identification screen's strings from Android resources, using the resource ids held in
 * IdentificationTitles. Nothing is cached: each call looks the string up again, so values follow
 * the Resources object's current configuration, such as its locale.
 */
package identification.methods

import android.content.res.Resources
import identification.ui.IdentificationTitles

class ResourcesIdentificationStrings(
    private val resources: Resources
): IdentificationStrings {

    override fun getCitizenshipFilterTitle(): String {
        return resources.getString(IdentificationTitles.citizenshipFilterTitle)
    }

    override fun getCountryFilterTitle(): String {
        return resources.getString(IdentificationTitles.countryFilterTitle)
    }

    override fun getIdentifiedMessage(): String {
        return resources.getString(IdentificationTitles.identifiedMessage)
    }

    override fun getOtherCitizenshipTitle(): String {
        return resources.getString(IdentificationTitles.otherCitizenshipTitle)
    }
}
