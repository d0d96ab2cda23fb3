package identification.data

import api.error.GenericFailure

/**
 * Failures of identification through the public services portal (ESIA), one per error rule the
 * server reports, plus the account states that make the identification pointless.
 */
sealed class IdentificationFailure : GenericFailure() {

    /** The authorization code is missing from the redirect. */
    object RequiredField : IdentificationFailure()

    /** The portal account itself is not identified. */
    object NotIdentified : IdentificationFailure()

    /** The portal account is not active. */
    object NotActive : IdentificationFailure()

    /** The person is not a citizen of Russia. */
    object NotRfCitizen : IdentificationFailure()

    /** The portal holds no identity document. */
    object NotFound : IdentificationFailure()

    /** The identity document on the portal is not verified. */
    object NotVerified : IdentificationFailure()

    /** The passport has expired. */
    object Expired : IdentificationFailure()

    /** The person is on the blacklist. */
    object Blacklisted : IdentificationFailure()

    /** The wallet account is already identified. */
    object AlreadyIdentified : IdentificationFailure()

    /** The wallet account is already personified or its identification is under review. */
    object Personified : IdentificationFailure()
}
