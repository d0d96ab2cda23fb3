/*
 * Loads remote configuration from RemoteConfigApi and keeps it in two places. Features and the
 * emergency alert go to SharedPreferences as Gson JSON, and applicationConfig is loaded into the
 * shared RemoteConfigProvider. getFetchResult makes a blocking call and forwards a success body to
 * updateConfig, which replaces the stored values and runs follow-up hooks when tracked provider
 * values change. The getters read the stored JSON back.
 */
package ru.quasano.money.remoteconfig

import account.AccountProvider
import account.prefs.AppPreferences
import android.content.SharedPreferences
import api.error.TechnicalFailure2
import api.result.Outcome
import app.remoteconfig.RemoteConfigProvider
import app.remoteconfig.RemoteConfigState
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import remoteconfig.RemoteConfigApi
import remoteconfig2.ConfigLoadingSuccessResponse
import ru.quasano.money.remoteconfig.model.EmergencyAlert
import ru.quasano.money.remoteconfig.model.Features

class RemoteConfigRepositoryImpl(
    private val gson: Gson,
    private val sp: SharedPreferences,
    private val _applicationConfig: RemoteConfigProvider,
    private val remoteConfigService: RemoteConfigApi,
    private val accountProvider: AccountProvider,
    private val prefs: AppPreferences,
    private val resetValleLorDays: () -> Unit,
    private val refreshFcmToken: suspend () -> Unit,
) : RemoteConfigState {

    /**
     * Returns null when the key is absent. Storing a null alert removes the key, because
     * SharedPreferences treats putString with null as a remove.
     */
    override fun getEmergencyAlert(): EmergencyAlert? {
        val emergencyAlertAsString = sp.getString("emergency_alert", null)
        return emergencyAlertAsString?.let {
            gson.fromJson(it, EmergencyAlert::class.java)
        }
    }

    /**
     * If no features have been saved, or they were cleared, this falls back to Features(false).
     */
    override fun getConfig(): Features {
        val featureAsString = sp.getString("features", null)
        return featureAsString?.let { gson.fromJson(it, Features::class.java) }
            ?: Features(false)
    }

    /**
     * The service call runs synchronously on the caller's thread. Exceptions thrown by execute are
     * not caught here. Any body that is not a ConfigLoadingSuccessResponse, including a null body,
     * becomes a Failure.
     */
    override fun getFetchResult(): Outcome<Unit> {
        val response = remoteConfigService.fetchWalletIndieConfig(
            if (prefs.currentAccountPreference().value.isNullOrEmpty()) null else "Bearer ${accountProvider.account!!.accessToken}"
        ).execute().body()

        return if (response is ConfigLoadingSuccessResponse) {
            updateConfig(response)
        } else {
            Outcome.Failure(TechnicalFailure2())
        }
    }
    /**
     * Both before-values are read first because loadConfig updates the same provider object in
     * place. For example, if lastShowDateReset goes from A to B, resetValleLorDays runs once. The
     * !! checks run before clearPreferences, so a response missing either field fails inside
     * runCatching and leaves the stored values untouched.
     */
    override fun updateConfig(response: ConfigLoadingSuccessResponse): Outcome<Unit> {
        return runCatching {
            val singleSenderIdBefore = _applicationConfig.announcements.pushConfig?.singleSenderId
            val revisionBefore = _applicationConfig.banners.lastShowDateReset

            val features = response.features!!
            val applicationConfig = response.applicationConfig!!
            // This wipes every key in sp, so an alert from an earlier fetch cannot survive a
            // response that has none.
            clearPreferences()
            saveFeatures(features)
            saveEmergencyAlert(response.emergencyAlert)
            saveApplicationConfig(applicationConfig)

            if (revisionBefore != _applicationConfig.banners.lastShowDateReset) {
                resetValleLorDays()
            }
            val singleSenderIdAfter = _applicationConfig.announcements.pushConfig?.singleSenderId
            if (singleSenderIdBefore != singleSenderIdAfter) {
                // This blocks the calling thread until the token refresh completes. If the refresh
                // throws, the result is a Failure even though the new config is already saved.
                runBlocking {
                    refreshFcmToken()
                }
            }
        }.fold(
            onSuccess = {
                Outcome.Success(Unit)
            },
            onFailure = {
                Outcome.Failure(TechnicalFailure2())
            }
        )
    }

    override fun getRemoteConfig(): RemoteConfigProvider {
        return _applicationConfig
    }

    /**
     * apply updates memory at once and writes to disk in the background.
     */
    fun clearPreferences() {
        sp.edit().clear().apply()
    }

    fun saveApplicationConfig(applicationConfig: JsonObject) {
        _applicationConfig.loadConfig(applicationConfig)
    }

    fun saveEmergencyAlert(emergencyAlert: EmergencyAlert?) {
        val alertString = emergencyAlert?.let { gson.toJson(emergencyAlert) }
        sp.edit().putString("emergency_alert", alertString).apply()
    }

    fun saveFeatures(features: Features) {
        val featureAsString = gson.toJson(features)
        sp.edit().putString("features", featureAsString).apply()
    }
}
