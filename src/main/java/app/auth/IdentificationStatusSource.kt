/*
 * Exposes the enrollment identification status as an Outcome of the success response.
 */
package app.auth

import api.result.Outcome
import ru.quasano.money.auth.enrollment.GetEnrollmentResponse

interface IdentificationStatusSource {
    val identificationStatus: Outcome<GetEnrollmentResponse.Success>
}
