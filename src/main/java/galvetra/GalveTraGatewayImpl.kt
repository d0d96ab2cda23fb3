/*
 * Fetches one page of bonus transactions over HTTP through a Retrofit client that is built once
 * from the host and OkHttpClient. Each loadPage call reads a token, sends it with a Bearer prefix,
 * and runs the request synchronously. It then returns the next cursor with the transactions, or
 * throws ApplicationException.
 */
package galvetra

import dortetra.GalveTraApi
import dortetra.GalveTraErrorResponse
import dortetra.GalveTraResponse
import dortetra.GalveTraSuccessResponse
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import ru.quasano.money.core.ApplicationException

class GalveTraGatewayImpl(
    host: String,
    okHttpClient: OkHttpClient,
    private val accessTokenProvider: () -> String?
) : GalveTraGateway {

    private val api = Retrofit.Builder()
        .baseUrl(host)
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
        .create(GalveTraApi::class.java)

    override fun loadPage(nextId: String?, pageSize: Int): Pair<String?, List<BonusTransaction>> {
        // The token is read on every call, so a refreshed token is used without rebuilding the
        // gateway.
        val accessToken = accessTokenProvider()
        val call = api.fetchGalveTra(
            accessToken?.let { "Bearer $it" },
            nextId,
            pageSize
        )
        // execute blocks the calling thread until the response arrives.
        val response: Response<GalveTraResponse> = call.execute()
        when (val body = response.body()) {
            // Retrofit gives a null body for unsuccessful responses; the raw error body text,
            // possibly null, becomes the exception message.
            null -> throw ApplicationException(response.errorBody()?.string())
            is GalveTraSuccessResponse -> return body.nextId to body.getTransactions()
            is GalveTraErrorResponse -> throw ApplicationException(body.message)
        }
    }
}
