/*
 * Contract for applying a loaded config response and reading the results: the fetch outcome,
 * features, an optional emergency alert and the provider.
 */
package app.remoteconfig

import ru.quasano.money.remoteconfig.model.EmergencyAlert
import ru.quasano.money.remoteconfig.model.Features

import remoteconfig2.ConfigLoadingSuccessResponse

import api.result.Outcome

interface RemoteConfigState {
    fun updateConfig(response: ConfigLoadingSuccessResponse): Outcome<Unit>
    fun getFetchResult(): Outcome<Unit>
    fun getConfig(): Features
    fun getEmergencyAlert(): EmergencyAlert?
    fun getRemoteConfig(): RemoteConfigProvider
}
