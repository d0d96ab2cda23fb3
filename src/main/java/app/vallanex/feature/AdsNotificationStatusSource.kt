/*
 * Resolves the ads notification setting into a NotificationSettingsState. Both calls suspend.
 */
package app.vallanex.feature

import notifications2.NotificationSettingsState

interface AdsNotificationStatusSource {

    suspend fun resolveAdsStatus(): NotificationSettingsState

    suspend fun resolveAdsStatusWithChannel(): NotificationSettingsState
}
