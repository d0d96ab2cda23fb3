/*
 * Turns survey steps into storage updates and background WorkManager jobs. Submitting an answer
 * marks the survey dismissed and queues a job with the answer. Loading a poll queues a job that
 * tracks its display. Loading the current poll only marks it shown. Each method returns a fixed
 * SurveyAction, whatever the jobs later do.
 */
package ru.quasano.money.galraTra.impl

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import marketing.survey.PollAnswer
import ru.quasano.money.galraTra.model.PollIdentifier
import ru.quasano.money.galraTra.model.PollType
import ru.quasano.money.galraTra.worker.SurveySubmitResultWorker
import ru.quasano.money.galraTra.worker.SurveyTrackDisplayedWorker
import app.survey.storage.SurveyStorage
import survey.SurveyInteractor

internal class SurveyInteractorImpl(
    private val context: Context,
    private val galraTraPrefs: SurveyStorage
) : SurveyInteractor {

    /**
     * Built once on first use and shared by both jobs, which then wait until a network connection
     * is available.
     */
    private val workerConstraints by lazy {
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }


    override suspend fun submitAnswer(pollAnswer: PollAnswer, pollType: PollType): SurveyAction {
        // The dismissal is stored before the job is queued, so it holds even while the upload
        // waits for a network.
        galraTraPrefs.markSurveyDismissed()
        with(OneTimeWorkRequest.Builder(SurveySubmitResultWorker::class.java)) {
            // The poll type is passed by its enum name, and the location by its locationName
            // rather than the object.
            setInputData(workDataOf(
                "SurveyPollDisplayId" to pollAnswer.pollIdentifier.pollDisplayId,
                "SurveyPollLocation" to pollAnswer.pollIdentifier.location.locationName,
                "SurveyPollScore" to pollAnswer.score,
                "SurveyPollComment" to pollAnswer.comment,
                "SurveyPollType" to pollType.name
            ))

            setConstraints(workerConstraints)
            WorkManager.getInstance(context)
                .enqueue(this.build())
        }
        // Sent is returned as soon as the job is queued, before any upload happens.
        return SurveyAction.Sent
    }

    override suspend fun loadPoll(pollIdentifier: PollIdentifier, pollType: PollType): SurveyAction {
        with(OneTimeWorkRequest.Builder(SurveyTrackDisplayedWorker::class.java)) {
            setInputData(workDataOf(
                "trackDisplayedPollDisplayId" to pollIdentifier.pollDisplayId,
                "trackDisplayedLocation" to pollIdentifier.location.locationName,
                "trackDisplayedPollType" to pollType.name
            ))

            setConstraints(workerConstraints)
            WorkManager.getInstance(context)
                .enqueue(this.build())
        }
        // Displayed means the tracking job was queued, not that it ran.
        return SurveyAction.Displayed
    }

    override suspend fun loadCurrentPoll(): SurveyAction {
        galraTraPrefs.markSurveyShown()
        return SurveyAction.Later
    }
}
