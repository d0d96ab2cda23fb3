/*
 * Builds the parameters the VK ID SDK needs from the app context and the repository's client
 * secret, and wraps them in an Init action. If either the secret or the launcher icon is missing,
 * it returns Cancel instead, so the caller always gets an action back.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.impl

import android.content.Context

import androidx.core.content.ContextCompat

import com.vk.api.sdk.VK
import com.vk.auth.main.VkClientAuthLibConfig
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.auth.main.ClientUiInfo
import com.vk.superapp.core.SuperappConfig

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkId
import ru.evtatia.sdk.auth.socialAccounts.vkId.domain.VkIdSdkParameters
import ru.evtatia.sdk.auth.socialAccounts.vkId.repository.VkIdRepository

internal class VkIdInteractorImpl(
    private val vkIdRepository: VkIdRepository,
) : VkIdInteractor {

    override suspend fun initVkSdk(context: Context): VkId.Action {
        // A null secret ends setup here with Cancel, before any context lookups run.
        val secretKey = vkIdRepository.getClientSecretKey() ?: return VkId.Action.Cancel
        val authModelData = VkClientAuthLibConfig.AuthModelData(secretKey, VkClientLibverifyInfo.createDefault(), true)
        val appName = context.getString(context.applicationInfo.labelRes)
        val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_launcher) ?: return VkId.Action.Cancel
        val clientUiInfo = ClientUiInfo(drawable, appName)
        // The VK app id is turned into a string, and a null versionName is replaced rather than
        // passed on.
        val superappConfig = SuperappConfig.Version(
            appName,
            "${VK.getAppId(context)}",
            context.packageManager.getPackageInfo(context.packageName, 0)?.versionName ?: ""
        )
        val sdkParameters = VkIdSdkParameters(
            authModelData = authModelData,
            clientUiInfo = clientUiInfo,
            superappConfig = superappConfig
        )
        return VkId.Action.Init(sdkParameters)
    }
}
