/*
 * Subclasses choose the request through createRequest, while execute handles the account lookup,
 * the authorized call and storing the result.
 */
package app.tasks

import app.dao.OperationDao
import ru.quasano.money.App
import ru.quasano.money.model.OperationDetailsRequest
import ru.quasano.money.model.OperationDetailsResponse

/**
 * Fetch the [OperationDetailsResponse] using one of following parameters:
 *  * [OperationDetailsRequest]
 *
 * and account identifier.
 *
 * Upon successful fetch, [OperationDetailsResponse] will be stored in database.
 */
abstract class OperationDetailsTask(
    private val accountId: String
) : BaseTask<OperationDetailsResponse>() {

    override fun getTaskName(): String = "OperationDetailsTask"

    private val operationsRepository: OperationDao = App.getInstance().cardsRepository

    @Throws(Exception::class)
    override fun execute(): OperationDetailsResponse {
        // A missing account throws IllegalStateException before any request is made.
        val account = checkNotNull(App.getAccountManager().findAccount(accountId)) {
            "specified account is not available"
        }

        // A new client is created for each call, so the token set here is this account's token.
        val client = App.getInstance().createApiClient()
        client.setAccessToken(account.accessToken)
        val response = client.execute(createRequest())
        // Only an error-free response is inserted, keyed by the account identifier.
        if (response.error == null) {
            operationsRepository.insert(accountId, response)
        }
        return response
    }

    abstract fun createRequest(): OperationDetailsRequest
}
