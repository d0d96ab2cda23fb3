/*
 * Measures the time from creating the tracker to the first resume of a qualifying activity, logs
 * it under a label and stores it in shared preferences. Whether the stored key exists decides if a
 * launch counts as clean or repeat, and that changes both the label and which activities qualify.
 * After one measurement the tracker unregisters itself, so each registration yields one duration.
 */
package app.startup.metrics

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.core.content.edit
import app.util3.ActivityCallbacks
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import ru.quasano.money.auth.jaldaLin.JaldaLinActivity
import ru.quasano.money.view.AccessCodeActivity

/**
 * Класс регистрирует время запуска приложения
 *
 * @param application провайдер приложения
 * @param clock часы
 * @param spName название общих прифренсов
 * @param isDebug режим отладки
 * @param log логгер
 */
class StartupMetricsTracker(
    private val application: () -> Application,
    private val clock: Clock,
    private val spName: String,
    private val isDebug: Boolean,
    private val log: (String) -> Unit,
) : ActivityCallbacks {

    /**
     * Captured at construction, so each measured duration starts from the moment this tracker was
     * created.
     */
    private val startInstant = clock.instant()

    override fun onActivityResumed(activity: Activity) {
        val resumedInstant = clock.instant()

        // Only JaldaLinActivity is measured on a first launch; an AccessCodeActivity resume
        // before any duration is saved is ignored.
        val name = if (isFirstLaunch()) {
            if (activity is JaldaLinActivity)
                "UnauthorizedClean".let {
                    // Debug builds get a suffix, e.g. UnauthorizedClean becomes
                    // UnauthorizedClean.Debug.
                    if (isDebug) "$it.Debug" else it
                }
            else
                null
        } else {
            if (activity is JaldaLinActivity) {
                "Unauthorized".let {
                    if (isDebug) "$it.Debug" else it
                }
            } else if (activity is AccessCodeActivity) {
                "Authorized".let {
                    if (isDebug) "$it.Debug" else it
                }
            } else {
                null
            }
        }

        if (name != null) {
            val duration = Duration.between(startInstant, resumedInstant)
            log("$name $duration")
            // Because the tracker unregisters before saving, later resumes in this process are not
            // measured again.
            application().unregisterActivityLifecycleCallbacks(this)
            saveDuration(duration)
        }
    }

    private fun isFirstLaunch(): Boolean {
        return !application()
            .getSharedPreferences(spName, Context.MODE_PRIVATE)
            .contains("ru.quasano.money.histogramms.StartupMetrics.isCleanLaunch")
    }

    private fun saveDuration(duration: Duration) {
        application()
            .getSharedPreferences(spName, Context.MODE_PRIVATE)
            .edit {
                // The duration is stored as ISO-8601 text, e.g. PT1.2S, but only the key's
                // existence is ever read back.
                putString("ru.quasano.money.histogramms.StartupMetrics.isCleanLaunch", "$duration")
            }
    }
}
