/*
 * Runs a personal-data identification form. It loads a form description from the repository and
 * turns it into a showcase, and it reports whether the chosen citizenship is "RU". On submit it
 * either sends non-RU users to identification methods, or creates a request if needed and then
 * polls that request's status. An accepted status waits and re-queries, and a success status
 * becomes a verification step with formatted display fields. The repository is the only state
 * held, and the request id travels back to callers inside the returned actions.
 */
package ru.quasano.money.identification.fns.inputPersonalData.impl

import api.error.TechnicalFailure2
import identification.data.FnsFailure
import identification.data.FnsRepository
import identification.fns.PersonifyFnsStatusResponse
import identification.personaldata.FnsInputPersonalDataInteractor
import kotlinx.coroutines.delay
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import api.result.Outcome
import ru.quasano.money.identification.api.model.fns.PersonifyFnsStatus
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.legacy.components.containers.Group
import showcase4.ShowcaseAction
import identification.state2.VerificationState

internal class IdentificationFnsInputPersonalDataInteractorImpl(
    private val repository: FnsRepository
) : FnsInputPersonalDataInteractor {
    override suspend fun loadShowcase(): ShowcaseAction {
        return when (val settingsOutcome = repository.personifyFnsFormInit()) {
            is Outcome.Failure -> {
                // Only a technical failure keeps its own error object; every other failure type is
                // replaced by the shared InitError instance.
                val exception = settingsOutcome.error as? TechnicalFailure2.ErrorTechnicalFailure
                    ?: FnsFailure.InitError.instance
                ShowcaseAction.FailLoadedShowcase(exception)
            }
            is Outcome.Success -> {
                val settings = settingsOutcome.value
                ShowcaseAction.SuccessLoadedShowcase(
                    Showcase.Builder()
                        .setTitle(settings.title)
                        .setForm(
                            Group.Builder()
                                .setLayout(Group.Layout.VERTICAL)
                                .setComponents(settings.form)
                                .build() as Group
                        )
                        .create()
                )
            }
        }
    }

    /**
     * Returns only a flag, true when the citizenship entry is exactly "RU", so the caller can
     * update the form.
     */
    override suspend fun updateRuCitizenship(data: Map<String, String>): ShowcaseAction {
        return ShowcaseAction.UpdateRuCitizenship(
            getCitizenship(data).isRussian()
        )
    }

    override suspend fun submitData(
        data: Map<String, String>,
        requestId: String?,
        isRuCitizenship: Boolean
    ): ShowcaseAction {
        // Non-RU submissions never reach the repository; the raw citizenship value, which may be
        // null when the key is missing, is handed to the next screen.
        if (isRuCitizenship) {
            return submitPersonalData(data, requestId)
        }

        return ShowcaseAction.GoIdentificationMethods(getCitizenship(data))
    }

    private suspend fun submitPersonalData(
        data: Map<String, String>,
        requestId: String?
    ): ShowcaseAction {
        // A missing id means no request exists yet, so one is created first; if creation fails,
        // UpdateRequestId carries the error with a null id and no status is polled.
        if (requestId == null) {
            val params = data
                .filter { it.value != null }
            return when (val create = repository.personifyFnsInit(params)) {
                is Outcome.Failure -> ShowcaseAction.UpdateRequestId(create.error, null)
                is Outcome.Success -> loadPersonifyStatus(data, create.value.requestId)
            }
        }

        return loadPersonifyStatus(data, requestId)
    }

    private suspend fun loadPersonifyStatus(
        data: Map<String, String>,
        requestId: String
    ): ShowcaseAction {
        // A status-query failure yields ShowError, unlike a creation failure, which yields
        // UpdateRequestId.
        return when (val status = repository.personifyFnsStatus(requestId)) {
            is Outcome.Failure -> ShowcaseAction.ShowError(status.error)
            is Outcome.Success -> handlePersonifyFnsStatusResult(status.value, data, requestId)
        }
    }

    private suspend fun handlePersonifyFnsStatusResult(
        status: PersonifyFnsStatusResponse,
        data: Map<String, String>,
        requestId: String
    ): ShowcaseAction {
        return when (status) {
            is PersonifyFnsStatusResponse.PersonifyFnsStatusAcceptedResponse -> {
                // A null retry delay ends polling with SubmitError. Otherwise each accepted
                // response waits and recurses, so polling continues until a success response or a
                // failed query.
                val delayTime = status.getError().getRetryAfter()
                if (delayTime == null) {
                    ShowcaseAction.ShowError(FnsFailure.SubmitError.instance)
                } else {
                    // Request is still being processed: poll the status again after the suggested delay
                    delay(delayTime)
                    loadPersonifyStatus(data, requestId)
                }
            }
            is PersonifyFnsStatusResponse.PersonifyFnsStatusSuccessResponse ->
                ShowcaseAction.GoNextStep(
                    status.toStepState(),
                    collectDataFields(data),
                    requestId
                )
        }
    }

    private fun PersonifyFnsStatusResponse.PersonifyFnsStatusSuccessResponse.toStepState(): VerificationState {
        val status = getStatus()
        val inn = getInn()
        // WAIT_FOR_INN_CONFIRMATION maps to ConfirmInn only when an INN is present; with a null
        // INN it falls through to Unknown with SubmitError, as any unlisted status does.
        return when {
            status == PersonifyFnsStatus.WAIT_FOR_SECOND_DOCUMENT -> VerificationState.Initial
            status == PersonifyFnsStatus.WAIT_FOR_INN_CONFIRMATION && inn != null -> VerificationState.ConfirmInn(
                inn
            )
            status == PersonifyFnsStatus.WAIT_FOR_VERIFY_PERSONAL_DATA -> VerificationState.Finished
            else -> VerificationState.Unknown(failure = FnsFailure.SubmitError.instance)
        }
    }

    private fun collectDataFields(data: Map<String, String>): Array<String> {
        // Fields are added in a fixed order and absent keys are skipped, so positions shift. For
        // example, with no middleName the array has five entries and birthday sits at index 2.
        return buildList {
            data["lastName"]?.let(::add)
            data["firstName"]?.let(::add)
            data["middleName"]?.let(::add)
            data["birthday"]?.let(::formatDate)?.let(::add)
            data["passportNumber"]?.let(::formatPassportNumber)?.let(::add)
            data["passportIssueDate"]?.let(::formatDate)?.let(::add)
        }.toTypedArray()
    }

    private fun formatDate(date: String): String {
        // "1990-05-17" becomes "17.05.1990"; any value that fails to parse is returned unchanged
        // rather than throwing.
        return try {
            LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                .format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        } catch (ignore: Exception) {
            date
        }
    }

    private fun formatPassportNumber(passportNumber: String): String {
        // Puts a space after the fourth character, so "1234567890" becomes "1234 567890"; input
        // shorter than four characters makes insert throw.
        return StringBuilder(passportNumber).insert(4, ' ').toString()
    }

    private fun getCitizenship(data: Map<String, String>) = data["citizenship"]

    /**
     * The comparison is exact and case-sensitive, so null or "ru" counts as not Russian.
     */
    private fun String?.isRussian() = this == "RU"
}
