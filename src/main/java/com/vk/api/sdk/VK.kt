package com.vk.api.sdk

import android.content.Context
import com.vk.api.sdk.auth.VkAccessToken
import com.vk.dto.common.id.UserId

/**
 * The SDK's entry point: it holds the API config and its manager, keeps the signed-in user's
 * token in the config's storage and hands the credentials to the manager.
 */
object VK {

    private const val APP_ID_RESOURCE = "com_vk_sdk_AppId"

    @Volatile
    private var config: VKApiConfig? = null

    @Volatile
    private var apiManager: VKApiManager? = null

    /**
     * Sets the config every call uses from now on; the credentials saved in its storage, if any,
     * are put in force.
     */
    @JvmStatic
    fun setConfig(config: VKApiConfig) {
        this.config = config
        val manager = VKApiManager(config)
        apiManager = manager
        VkAccessToken.restore(config.keyValueStorage)?.let { token ->
            manager.s(listOf(VKApiCredentials(token.accessToken, token.secret, token.expiresInSec, token.createdMs, token.userId)))
        }
    }

    /**
     * The app id the app declares in its integer resource `com_vk_sdk_AppId`; 0 when it declares
     * none.
     */
    @JvmStatic
    fun getAppId(context: Context): Int {
        val id = context.resources.getIdentifier(APP_ID_RESOURCE, "integer", context.packageName)
        return if (id == 0) 0 else context.resources.getInteger(id)
    }

    /**
     * Keeps the token of [userId] in the storage and calls with it from now on.
     */
    @JvmStatic
    fun saveAccessToken(userId: UserId, accessToken: String, secret: String?, expiresInSec: Int, createdMs: Long) {
        val config = requireConfig()
        config.keyValueStorage?.let {
            VkAccessToken(userId, accessToken, secret, expiresInSec, createdMs).save(it)
        }
        requireManager().s(listOf(VKApiCredentials(accessToken, secret, expiresInSec, createdMs, userId)))
    }

    /**
     * Calls with the credentials of [accounts] from now on (the first account's are used) and keeps
     * the first account's token in the storage.
     */
    @JvmStatic
    fun x(accounts: List<Pair<UserId, VKApiCredentials>>) {
        val first = accounts.firstOrNull()?.second
        if (first != null) {
            requireConfig().keyValueStorage?.let {
                VkAccessToken(first.userId, first.accessToken, first.secret, first.expiresInSec, first.createdMs).save(it)
            }
        }
        requireManager().s(accounts.map { it.second })
    }

    /**
     * Forgets the saved token; calls go out without one.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun clearAccessToken(context: Context) {
        requireConfig().keyValueStorage?.let { VkAccessToken.remove(it) }
        requireManager().s(emptyList())
    }

    private fun requireManager(): VKApiManager =
        apiManager ?: throw IllegalStateException("VK.setConfig was not called")

    private fun requireConfig(): VKApiConfig =
        config ?: throw IllegalStateException("VK.setConfig was not called")
}
