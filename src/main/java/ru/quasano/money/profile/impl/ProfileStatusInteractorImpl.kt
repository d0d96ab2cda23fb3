/*
 * Turns two loads, a list of per-status static info and the enrollment response's identification
 * status, into one LoadState for the profile. load fetches the list, then reads the status source,
 * and hands both to buildStatus only if both succeed. buildStatus maps the raw status to an
 * IdentificationType through resolveStatus, finds the static entry whose StatusType matches via
 * findStaticInfo and toStatusType, and copies that entry's info fields into StatusInfo items. A
 * failure at any step ends as LoadState.Idle.
 */
package ru.quasano.money.profile.impl

import api.error.TechnicalFailure2
import api.result.Outcome
import app.account.state.AccountStateSource
import app.auth.IdentificationStatusSource
import app.content.IdentificationInfo
import identification.data.CitizenshipRepository
import identification4.IdentificationStatus as IdentificationStatus2
import identification4.IdentificationType
import identification4.StatusInfo
import ru.quasano.money.auth.enrollment.GetEnrollmentResponse
import ru.quasano.money.auth.enrollment.IdentificationStatus
import ru.quasano.money.immutable.content.model.StatusType
import ui.state2.LoadState

internal class ProfileStatusInteractorImpl(
    private val identificationInfoRepository: CitizenshipRepository,
    private val identificationStatusRepository: IdentificationStatusSource
) : AccountStateSource {

    private fun buildStatus(
        staticInfo: List<IdentificationInfo>,
        profileInfo: GetEnrollmentResponse.Success
    ): Outcome<IdentificationStatus2> {
        // An UNKNOWN status yields a Failure here, which the next when returns as-is, so no static
        // lookup is done.
        val status = resolveStatus(
            status = profileInfo.identificationStatus,
            reviewInProgress = profileInfo.reviewedIdentificationInProgress
        )
        val type = when (status) {
            is Outcome.Failure -> return Outcome.Failure(status.error)
            is Outcome.Success -> status.value
        }
        val statusDetails = findStaticInfo(staticInfo, type)

        // info is null when no entry matches or the entry's infoFields is null; an entry with no
        // fields gives an empty list instead.
        return Outcome.Success(
            IdentificationStatus2(
                type = type,
                info = statusDetails?.infoFields?.let { fields ->
                    fields.map { field ->
                        StatusInfo(
                            title = field.title,
                            value = field.value,
                            subValue = field.subValue
                        )
                    }
                }
            )
        )

    }

    private fun findStaticInfo(
        staticInfo: List<IdentificationInfo>,
        status: IdentificationType
    ): IdentificationInfo? {
        // When several entries share a StatusType, the first one in list order is used.
        return staticInfo.find { it.statusType == toStatusType(status) }
    }

    /**
     * Unidentified maps to NAMED, so a REVIEWED profile, which resolves to Unidentified, picks up
     * the NAMED static entry.
     */
    private fun toStatusType(status: IdentificationType): StatusType {
        return when (status) {
            is IdentificationType.Anonymous -> StatusType.ANONYMOUS
            is IdentificationType.Identified -> StatusType.IDENTIFIED
            is IdentificationType.Unidentified -> StatusType.NAMED
        }
    }


    private fun resolveStatus(
        status: IdentificationStatus,
        reviewInProgress: Boolean
    ): Outcome<IdentificationType> {
        val identificationInfo = when (status) {
            IdentificationStatus.ANONYMOUS -> {
                // Only the anonymous type carries the review flag; for the other statuses
                // reviewInProgress is dropped.
                Outcome.Success(IdentificationType.Anonymous(reviewInProgress))
            }

            IdentificationStatus.REVIEWED -> {
                Outcome.Success(IdentificationType.Unidentified)
            }

            IdentificationStatus.IDENTIFIED -> {
                Outcome.Success(IdentificationType.Identified)
            }

            IdentificationStatus.UNKNOWN -> {
                // UNKNOWN has no IdentificationType, so it returns straight from the function
                // instead of going through identificationInfo.
                return Outcome.Failure(TechnicalFailure2())
            }
        }
        return identificationInfo
    }

    /**
     * Both sources are always awaited in sequence; a static info failure wins over a profile
     * failure, and any failure collapses to Idle without its error.
     */
    override suspend fun load(): LoadState {
        val staticInfo = identificationInfoRepository.getCitizenships()
        // the profile status is requested even when the static info has already failed
        val profileInfo = identificationStatusRepository.identificationStatus
        val result: Outcome<IdentificationStatus2> = when (staticInfo) {
            is Outcome.Failure -> Outcome.Failure(staticInfo.error)
            is Outcome.Success -> when (profileInfo) {
                is Outcome.Failure -> Outcome.Failure(profileInfo.error)
                is Outcome.Success -> buildStatus(staticInfo.value, profileInfo.value)
            }
        }
        // A success carries the built status unchanged into LoadSuccess.
        return when (result) {
            is Outcome.Failure -> LoadState.Idle
            is Outcome.Success -> LoadState.LoadSuccess(result.value)
        }
    }
}
