/*
 * Turns an OkHttp request into an rx Single that succeeds with the response on a 2xx status and
 * otherwise fails with a retrofit HttpException; transport errors fail it with the IOException.
 * The call is enqueued through Firebase Performance's OkHttp wrapper, and unsubscribing cancels
 * it.
 */
package app.checkout

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Runs okhttp3 requests and delivers the response in an rx single.
 */
class RequestExecutor(
  private val httpClient: okhttp3.OkHttpClient,
) {

  fun send(request: okhttp3.Request): rx.Single<okhttp3.Response> {
    return rx.Single.fromEmitter<okhttp3.Response> { emitter ->
      val call = httpClient.newCall(request)
      FirebasePerfOkHttpClient.enqueue(call, object : okhttp3.Callback {
        override fun onFailure(call: okhttp3.Call, e: IOException) {
          emitter.onError(e)
        }

        override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
          // isSuccessful covers codes 200..299; the successful body is left open for the
          // subscriber to read.
          if (response.isSuccessful)
            emitter.onSuccess(response)
          else {
            val errorBody = try {
              // The error body is read fully and closed by use, then rebuilt in memory with its
              // content type, so the HttpException stays readable after the connection is
              // released.
              response.body!!.use { it.bytes().toResponseBody(it.contentType()) }
            } catch (e: IOException) {
              emitter.onError(e)
              return
            }
            emitter.onError(retrofit2.HttpException(
              retrofit2.Response.error<Any>(errorBody, response))
            )
          }
        }
      })
      emitter.setCancellation {
        call.cancel()
      }
    }
  }

  companion object {
    private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()
  }
}
