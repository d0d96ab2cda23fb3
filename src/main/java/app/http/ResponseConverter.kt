/*
 * Maps an OkHttp response to an OperationResult: status 200 gives PaymentOrderSuccess with the
 * full body bytes, and any other status gives EmptyResult and leaves the body unread.
 */
package app.http

import okhttp3.Response
import app.operation.error2.EmptyResult
import app.operation.error2.OperationResult
import app.operation.error2.PaymentOrderSuccess
import java.io.InputStream
import java.net.HttpURLConnection

class ResponseConverter : api.result.ResponseConverter<OperationResult> {

    override fun convert(response: Response): OperationResult {
        val status: Int = response.code
        // A missing body throws IllegalArgumentException, whatever the status.
        val content: InputStream = requireNotNull(response.body).byteStream()
        return if (status == HttpURLConnection.HTTP_OK) {
            val bytes = content.readBytes()
            PaymentOrderSuccess(bytes)
        } else {
            EmptyResult
        }
    }
}
