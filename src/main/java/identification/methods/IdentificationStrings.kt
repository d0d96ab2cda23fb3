/*
 * Supplies the filter titles and status message the identification screen shows.
 */
package identification.methods

interface IdentificationStrings {

    fun getCitizenshipFilterTitle(): String

    fun getCountryFilterTitle(): String

    fun getIdentifiedMessage(): String

    fun getOtherCitizenshipTitle(): String
}
