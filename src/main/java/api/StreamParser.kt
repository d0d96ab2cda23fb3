package api

import network.converter.GsonProvider
import oauth.scope.JsonConverter
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Reads a JSON response body into a value. The stream is read as UTF-8 and is not closed here.
 */
object StreamParser {

    /**
     * Uses [converter] when one is given, else the shared Gson with its registered adapters.
     */
    @JvmStatic
    fun <T> parse(stream: InputStream, type: Class<T>, converter: JsonConverter<T>?): T {
        return if (converter != null) {
            converter.fromJson(stream)
        } else {
            GsonProvider.getGson().fromJson(InputStreamReader(stream, Charsets.UTF_8), type)
        }
    }
}
