package identification.personaldata

import showcase4.ShowcaseAction

/**
 * Work behind the FNS personal data screen: load the form, follow the citizenship field and
 * submit the form to the tax service. Each call answers with the action the screen handles next.
 */
interface FnsInputPersonalDataInteractor {

    /**
     * Loads the personal data form.
     */
    suspend fun loadShowcase(): ShowcaseAction

    /**
     * Reads the citizenship from the form [data].
     */
    suspend fun updateRuCitizenship(data: Map<String, String>): ShowcaseAction

    /**
     * Submits the form [data]: creates the request unless [requestId] is given, then follows its
     * status. A non-Russian citizenship goes to the other identification methods instead.
     */
    suspend fun submitData(
        data: Map<String, String>,
        requestId: String?,
        isRuCitizenship: Boolean
    ): ShowcaseAction
}
