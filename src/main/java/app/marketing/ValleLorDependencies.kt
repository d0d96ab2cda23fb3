/*
 * Lists what the marketing suggestion feature needs from the app: controller, analytics sink,
 * offers integration and preferences.
 */
package app.marketing

import account.prefs.AppPreferences
import analytics4.AnalyticsListener
import marketing.suggestion.ValleLorController
import offersintegration.OffersIntegration

interface ValleLorDependencies {
    val integration: ValleLorController
    val analyticsSender: AnalyticsListener
    val offersIntegration: OffersIntegration
    val prefs: AppPreferences
}
