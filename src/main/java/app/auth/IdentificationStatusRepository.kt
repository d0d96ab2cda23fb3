/*
 * Supplies identification status from EnrollmentService, and the getter issues a new getEnrollment
 * call on every read, with no caching.
 */
package app.auth

import api.result.Outcome
import ru.quasano.money.auth.enrollment.EnrollmentService
import ru.quasano.money.auth.enrollment.GetEnrollmentResponse

class IdentificationStatusRepository(
    private val identificationStatusApi: EnrollmentService
) : IdentificationStatusSource {

    override val identificationStatus: Outcome<GetEnrollmentResponse.Success>
        get() = identificationStatusApi.getEnrollment()
}
