package identification.data

import api.error.GenericFailure

/**
 * Failures of identification through the tax service (FNS), one per error rule the server
 * reports, plus the form and submit errors of the flow itself.
 */
sealed class FnsFailure : GenericFailure() {

    /** The person is on the blacklist. */
    object InBlackList : FnsFailure()

    /** The tax service rejected the personal data. */
    object PersonalDataError : FnsFailure()

    /** The passport has expired. */
    object Expired : FnsFailure()

    /** The tax service cancelled the request. */
    object FnsCancelled : FnsFailure()

    /** The number of identification attempts is used up. */
    object LimitReached : FnsFailure()

    /** The INN found for the person is not valid. */
    object InvalidInn : FnsFailure()

    /** The personal data form could not be loaded. */
    class InitError private constructor() : FnsFailure() {
        companion object {
            @JvmField
            val instance = InitError()
        }
    }

    /** The request could not be submitted or processed. */
    class SubmitError private constructor() : FnsFailure() {
        companion object {
            @JvmField
            val instance = SubmitError()
        }
    }
}
