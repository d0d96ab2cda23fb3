/*
 * Any identification failure counts as payment state, but only NotRfCitizen or Blacklisted counts
 * as final.
 */
package payment.state

import api.error.Failure
import identification.data.IdentificationFailure

internal fun Failure.isPaymentState() = this is IdentificationFailure

internal fun Failure.isFinalState() =
    this is IdentificationFailure.NotRfCitizen || this is IdentificationFailure.Blacklisted
