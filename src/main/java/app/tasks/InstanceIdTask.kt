package app.tasks

import account.prefs.AppPreferences
import api.methods.InstanceIdResponse
import network.converter.ApiClient
import ru.quasano.money.utils.StringCipher

/**
 * This class gets the instance ID and stores it in the preferences.
 */
class InstanceIdTask(
    private val client: ApiClient,
    private val prefs: AppPreferences
) : BaseTask<InstanceIdResponse>() {

    override fun getTaskName(): String = "InstanceIdTask"

    @Throws(Exception::class)
    override fun execute(): InstanceIdResponse {
        val response = client.execute(InstanceIdResponse.InstanceIdRequest(client.clientId))
        if (response.isSuccess) {
            // The instance ID is stored encrypted (App.getUserToken decrypts it) and only after a
            // successful response, so an earlier value survives a failed request.
            response.instanceId?.let { prefs.instanceIdPreference().setValue(StringCipher.encrypt(it)) }
        }
        return response
    }
}
