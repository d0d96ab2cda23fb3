/*
 * Calls the enrollment endpoints through ApiClient and turns each reply into an Outcome. The
 * status lookup polls: it repeats the same request while the parsed reply is ProcessingRequest,
 * then maps the last reply. The post goes through the inner ResponseHandler, which picks a result
 * by HTTP status code.
 */
package ru.quasano.money.auth.enrollment

import api.error.TechnicalFailure
import api.result.Outcome
import api.result.ResponseConverter
import com.google.gson.Gson
import enrollment.EnrollmentApi
import enrollment.EnrollmentGetRequest
import java.net.HttpURLConnection
import okhttp3.Response
import ru.quasano.money.client.api.ApiClient

class EnrollmentClient(
    private val apiClient: ApiClient,
    val gson: Gson
) : EnrollmentApi {

    private val responseHandler = ResponseHandler()

    override fun getEnrollmentStatus(request: EnrollmentGetRequest): Outcome<GetEnrollmentResponse> {

        // repeat the request while the server is still processing it
        var response = apiClient.execute(request, GetEnrollmentResponse::class.java)
        // Each pass blocks the calling thread for retryAfter milliseconds, so a retryAfter of 500
        // waits half a second before retrying.
        while (response is GetEnrollmentResponse.ProcessingRequest) {
            Thread.sleep(response.retryAfter.toLong())
            response = apiClient.execute(request, GetEnrollmentResponse::class.java)
        }

        // The loop ends only on Success or Completed; the ProcessingRequest branch is there to
        // keep the when exhaustive.
        return when (response) {
            is GetEnrollmentResponse.Success -> Outcome.Success(response)
            is GetEnrollmentResponse.Completed -> Outcome.Failure(TechnicalFailure())
            is GetEnrollmentResponse.ProcessingRequest -> throw IllegalStateException()
        }
    }

    override fun postEnrollment(request: EnrollmentPostRequest): Outcome<PostEnrollmentResponse> {
        return apiClient.executeWith(request, responseHandler)
    }

    private inner class ResponseHandler : ResponseConverter<Outcome<PostEnrollmentResponse>> {

        override fun convert(response: Response): Outcome<PostEnrollmentResponse> {
            // Every status code yields Outcome.Success. Only a 400 body is parsed, and Gson routes
            // it to PostEnrollmentResponseDeserializer through the @JsonAdapter on
            // PostEnrollmentResponse.
            return when (response.code) {
                HttpURLConnection.HTTP_OK -> Outcome.Success(PostEnrollmentResponse.Accepted)
                HttpURLConnection.HTTP_BAD_REQUEST -> Outcome.Success(gson.fromJson<PostEnrollmentResponse>(response.body?.string(), PostEnrollmentResponse::class.java))
                else -> Outcome.Success(PostEnrollmentResponse.Unexpected)
            }
        }
    }
}
