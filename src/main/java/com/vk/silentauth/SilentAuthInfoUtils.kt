package com.vk.silentauth

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import com.vk.dto.common.id.UserId
import java.security.MessageDigest

/**
 * Helpers of silent auth: the signing hash of installed apps (to trust only known token
 * providers) and silent auth infos built from a token the server gave.
 */
object SilentAuthInfoUtils {

    /**
     * The SHA-1 of the first signing certificate of [packageName], as lowercase hex; null when
     * the package is not installed or has no signature.
     */
    fun getAppSha(context: Context, packageName: String): String? {
        val signature = getFirstSignature(context, packageName) ?: return null
        val digest = MessageDigest.getInstance("SHA").digest(signature.toByteArray())
        return HexStringConverter.toHex(digest)
    }

    /**
     * [getAppSha] of this app itself.
     */
    fun getAppHash(context: Context): String? = getAppSha(context, context.packageName)

    /**
     * The info of a silent [token] the server issued for [uuid], valid for [timeout] seconds
     * from now (0 or less: expiry unknown), from the external [service] when there is one. The
     * user is not known yet, so it is [UserId.DEFAULT] with empty names.
     */
    fun createSilentAuthInfo(token: String, uuid: String, timeout: Int, service: String?): SilentAuthInfo {
        val expireTime = if (timeout > 0) System.currentTimeMillis() + timeout * 1000L else 0L
        return SilentAuthInfo(
            userId = UserId.DEFAULT,
            uuid = uuid,
            token = token,
            expireTime = expireTime,
            firstName = "",
            lastName = "",
            serviceType = service,
        )
    }

    @SuppressLint("PackageManagerGetSignatures")
    @Suppress("DEPRECATION")
    private fun getFirstSignature(context: Context, packageName: String): Signature? {
        return try {
            val packageManager = context.packageManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                val signingInfo = info.signingInfo ?: return null
                val signatures = if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners
                } else {
                    signingInfo.signingCertificateHistory
                }
                signatures?.firstOrNull()
            } else {
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures?.firstOrNull()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
