package app.chat2

import app.chat.model.ClientInfoModels
import deviceid.DeviceIdSupplier

/**
 * Builds the client info the chat registers its device with; [chatId] is the chat's device
 * address.
 */
object ClientInfoProvider {

    fun createClientInfo(
        packageName: String,
        appVersionName: String,
        chatId: String,
        deviceIdProvider: DeviceIdSupplier
    ): ClientInfoModels.ClientInfo = ClientInfoModels.ClientInfo(
        packageName = packageName,
        appVersion = appVersionName,
        deviceAddress = chatId,
        deviceUid = deviceIdProvider.getDeviceId()
    )
}
