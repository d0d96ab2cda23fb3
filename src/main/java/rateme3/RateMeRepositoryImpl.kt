/*
 * Submits a rating by hiding the prompt and scheduling a one-time RateMeWorker with the rating
 * data, or defers the prompt on dismissal. Each path returns the action for the next step.
 */
package rateme3

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import rateme.ui.RateMeController
import velvidor.VelviDor
import ru.quasano.money.rateme.RateMeWorker
import ru.quasano.money.rateme.rating.RateMeAction

class RateMeRepositoryImpl(
    private val context: Context,
    private val rateMePrefs: RateMeController
) : RateMeRepository {

    override suspend fun submitRating(content: VelviDor): RateMeAction {
        // Called before the request is built, so the prompt is hidden even if enqueuing fails.
        rateMePrefs.hide()

        // Tags are converted to an array because work Data accepts arrays but not lists.
        val rateMeSubmitRequest = workDataOf(
            "rating" to content.rate,
            "location" to content.location,
            "review" to content.comment,
            "tags" to content.tags.toTypedArray()
        )
        val request = OneTimeWorkRequestBuilder<RateMeWorker>()
            .setInputData(rateMeSubmitRequest)
            .build()

        // Enqueuing only schedules the work; the action is returned without waiting for it to run.
        WorkManager.getInstance(context).enqueue(request)
        // Ratings of 4 and above select the store variant: 4 gives RateSuccessWithStore, while 3
        // gives RateSuccess.
        return if (content.rate >= 4) {
            RateMeAction.RateSuccessWithStore(rate = content.rate)
        } else {
            RateMeAction.RateSuccess(rate = content.rate)
        }
    }

    override suspend fun dismissRating(): RateMeAction {
        rateMePrefs.notifyLater()
        return RateMeAction.Finish
    }
}
