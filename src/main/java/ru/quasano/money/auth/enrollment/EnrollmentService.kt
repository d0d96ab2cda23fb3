/*
 * Declares a Retrofit GET on wallet/v1/enrollment that returns an Outcome of Success.
 */
package ru.quasano.money.auth.enrollment

import api.result.Outcome
import retrofit2.http.GET

interface EnrollmentService {

    @GET("wallet/v1/enrollment")
    fun getEnrollment(): Outcome<GetEnrollmentResponse.Success>
}
