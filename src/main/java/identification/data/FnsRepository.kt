package identification.data

import api.result.Outcome
import identification.fns.PersonifyFnsFormAppendSecondDocumentResponse
import identification.fns.PersonifyFnsFormInitResponse
import identification.fns.PersonifyFnsInitResponse
import identification.fns.PersonifyFnsStatusResponse

/**
 * Identification through the tax service (FNS): the personal data form, the request it starts, its
 * status, the second document and the INN confirmation. Every step after init names the request
 * by the id init returned.
 */
interface FnsRepository {

    /**
     * Title and form of the personal data step.
     */
    fun personifyFnsFormInit(): Outcome<PersonifyFnsFormInitResponse>

    /**
     * Status of the request [requestId]: still processing (with a retry delay) or the next step.
     */
    fun personifyFnsStatus(requestId: String): Outcome<PersonifyFnsStatusResponse>

    /**
     * Form of the second document step.
     */
    fun personifyFnsFormAppendSecondDocument(): Outcome<PersonifyFnsFormAppendSecondDocumentResponse>

    /**
     * Sends the second document [fields] for the request [requestId].
     */
    fun personifyFnsAppendSecondDocument(requestId: String, fields: Map<String, String>): Outcome<Unit>

    /**
     * Confirms the INN found for the request [requestId].
     */
    fun personifyFnsConfirmInn(requestId: String): Outcome<Unit>

    /**
     * Starts a request with the personal data [fields].
     */
    fun personifyFnsInit(fields: Map<String, String>): Outcome<PersonifyFnsInitResponse>
}
