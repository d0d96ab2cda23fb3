/*
 * Decides whether to show a forced or an optional update prompt by comparing the installed version
 * number with the required and recommended version strings from remote config. A stored counter of
 * shown opportunities gates the optional prompt.
 */
package app.update

import app.update.prefs.UpdatePreferences
import ru.quasano.money.remoteconfig.model.AppUpdateConfig

class AppUpdateChecker(
    private val prefs: UpdatePreferences,
    private val appUpdateConfig: AppUpdateConfig,
    private val currentAppVersion: Int,
) {

    val isHardUpdateRequired: Boolean get() = isAppVersionBelowMinimum()

    private fun isAppVersionBelowMinimum(): Boolean {
        val minSupportedVersion = parseVersionCode(appUpdateConfig.requiredVersion)
        return currentAppVersion < minSupportedVersion
    }

    private fun isSoftUpdateDue(): Boolean {
        val recommendedVersion = parseVersionCode(appUpdateConfig.recommendedVersion)
        return (currentAppVersion < recommendedVersion) && (prefs.shownCount >= appUpdateConfig.recommendedDisplayFrequency)
    }

    /**
     * Converts a version name in the format X.Y.ZZ to a number.
     */
    private fun parseVersionCode(version: String): Int {
        // Each part is weighted by a hundredth of the weight before it, and parts that are not
        // numbers count as 0. For example, "1.2.3" gives 1×1,000,000 + 2×10,000 + 3×100 =
        // 1,020,300.
        var multiplier = 1_000_000
        return version.split('.').fold(0) { acc, part ->
            acc + (part.toIntOrNull() ?: 0) * multiplier.also { multiplier /= 100 }
        }
    }

    fun incrementShownCount(): Int {
        val count = prefs.shownCount
        prefs.shownCount = count + 1
        return count
    }

    fun checkForUpdate(
        isAccessCodeNeeded: Boolean,
        isSoftUpdateRequired: Boolean,
        isHardUpdateRequired: Boolean,
        onSoftUpdateShow: () -> Unit,
        onHardUpdateShow: () -> Unit,
    ) {
        when {
            isAppVersionBelowMinimum() && !isAccessCodeNeeded && isHardUpdateRequired -> {
                onHardUpdateShow.invoke()
            }
            isSoftUpdateDue() && !isAccessCodeNeeded && isSoftUpdateRequired -> {
                // Resetting the counter means recommendedDisplayFrequency more increments are
                // needed before the soft prompt is due again. The hard branch is checked first and
                // wins when both apply.
                prefs.shownCount = 0
                onSoftUpdateShow.invoke()
            }
        }
    }
}
