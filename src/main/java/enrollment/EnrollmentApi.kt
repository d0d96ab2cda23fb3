/*
 * Declares the two enrollment calls, one reading the enrollment status and one posting an
 * enrollment request, each returning its response wrapped in an Outcome.
 */
package enrollment

import api.result.Outcome
import ru.quasano.money.auth.enrollment.EnrollmentPostRequest
import ru.quasano.money.auth.enrollment.GetEnrollmentResponse
import ru.quasano.money.auth.enrollment.PostEnrollmentResponse

interface EnrollmentApi {

    fun getEnrollmentStatus(request: EnrollmentGetRequest): Outcome<GetEnrollmentResponse>

    fun postEnrollment(request: EnrollmentPostRequest): Outcome<PostEnrollmentResponse>

}
