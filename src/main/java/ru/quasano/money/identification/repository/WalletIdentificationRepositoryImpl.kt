/*
 * Implements PersonalDataRepository by forwarding each operation to ConfirmationApi inside
 * execute, so every result comes back as an Outcome instead of a thrown call. Confirming and
 * cancelling hit the same confirm endpoint and differ only in the request type, CONFIRM or REJECT.
 */
package ru.quasano.money.identification.repository

import api.result.Outcome
import identification.api.ConfirmationApi
import identification.data.PersonalDataRepository
import identification.methods2.ConfirmationDataResponse
import identification.methods2.ConfirmationRequest
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.identification.model.FullConfirmationRequestType

class WalletIdentificationRepositoryImpl(
    private val service: ConfirmationApi
) : PersonalDataRepository {

    override fun getPersonalData(): Outcome<ConfirmationDataResponse> {
        return execute { service.getPersonalDataConfirmation() }
    }

    override fun confirmPersonalData(): Outcome<Unit> {
        return execute {
            service.confirm(ConfirmationRequest(FullConfirmationRequestType.CONFIRM))
        }
    }

    /**
     * The params map goes to the API unchanged; no keys are checked or added here.
     */
    override fun submitPersonalData(params: Map<String, String>): Outcome<Unit> {
        return execute { service.annualPersonalDataConfirm(params) }
    }

    override fun cancelPersonalData(): Outcome<Unit> {
        return execute {
            service.confirm(ConfirmationRequest(FullConfirmationRequestType.REJECT))
        }
    }
}
