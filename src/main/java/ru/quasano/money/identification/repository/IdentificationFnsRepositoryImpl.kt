/*
 * Implements FnsRepository as a thin layer over FnsPersonifyApi. Each method runs one service call
 * inside execute and returns it as an Outcome. Form methods take no arguments and return form
 * responses. Init wraps a field map in FnsInitRequest. Status, second-document and INN
 * confirmation calls are all keyed by a requestId string, which is wrapped into its request object
 * where the API needs one.
 */
package ru.quasano.money.identification.repository

import api.result.Outcome
import identification.api.FnsPersonifyApi
import identification.data.FnsRepository
import identification.fns.FnsInitRequest
import identification.fns.PersonifyFnsAppendSecondDocumentRequest
import identification.fns.PersonifyFnsConfirmInnRequest
import identification.fns.PersonifyFnsFormAppendSecondDocumentResponse
import identification.fns.PersonifyFnsFormInitResponse
import identification.fns.PersonifyFnsInitResponse
import identification.fns.PersonifyFnsStatusResponse
import ru.quasano.money.client.api.errors.exception.execute

internal class IdentificationFnsRepositoryImpl(
    private val service: FnsPersonifyApi
) : FnsRepository {

    override fun personifyFnsFormInit(): Outcome<PersonifyFnsFormInitResponse> = execute {
        service.getInitForm()
    }

    override fun personifyFnsStatus(requestId: String): Outcome<PersonifyFnsStatusResponse> = execute {
        service.getStatus(requestId)
    }

    override fun personifyFnsFormAppendSecondDocument(): Outcome<PersonifyFnsFormAppendSecondDocumentResponse> = execute {
        service.getAppendSecondDocumentForm()
    }

    /**
     * The field map goes to the service together with the requestId in a single request object,
     * and no response body is returned.
     */
    override fun personifyFnsAppendSecondDocument(requestId: String, fields: Map<String, String>): Outcome<Unit> = execute {
        service.appendSecondDocument(PersonifyFnsAppendSecondDocumentRequest(requestId, fields))
    }

    override fun personifyFnsConfirmInn(requestId: String): Outcome<Unit> = execute {
        service.confirmInn(PersonifyFnsConfirmInnRequest(requestId))
    }

    override fun personifyFnsInit(fields: Map<String, String>): Outcome<PersonifyFnsInitResponse> = execute {
        service.init(FnsInitRequest(fields))
    }
}
