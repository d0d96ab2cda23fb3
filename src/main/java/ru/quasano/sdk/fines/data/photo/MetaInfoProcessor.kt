/*
 * Holds one provider response, either as a raw stream or as text parsed to JSON, together with its
 * ResponseRules and HTTP code, and acts on it through those rules. initFromStream or
 * initFromString must run first, since the status checks and value extraction read the state they
 * set. JSON values are located through DataFieldPath by extractString, which walks slash-separated
 * keys via extractValue. processCallbackResponse posts a JSON object of extracted values and turns
 * the server's reply into an exception, while sendCallback posts a form of serialized rules and
 * ignores the reply.
 */
package ru.quasano.sdk.fines.data.photo

import android.text.TextUtils
import android.util.Base64
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import java.io.InputStream
import java.net.HttpURLConnection
import fines.di2.DataFieldPath
import fines.di2.HeaderTemplateHolder
import fines.di2.RequestTemplateRule
import fines.di2.ResponseDataRule
import fines.di2.ResponseRules
import fines.di2.ResponseStatusRule
import fines.di2.ResultCallbackRequest
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.OkHttpClient
import org.json.JSONObject
import app.checkout.SdkPreferences

abstract class MetaInfoProcessor<T>(
    protected val httpClient: OkHttpClient,
    protected val gson: Gson,
    private val preference: SdkPreferences
) {

    /**
     * Set by both init methods; reading it earlier throws, as it is lateinit.
     */
    lateinit var rules: ResponseRules

    lateinit var responseStream: InputStream
    lateinit var jsonObject: JSONObject
    lateinit var responseText: String
    /**
     * Stays 200 until an init call supplies the real code.
     */
    private var httpCode: Int = HttpURLConnection.HTTP_OK

    private fun addHeaders(builder: Request.Builder, response: HeaderTemplateHolder) {
        response.headerTemplates
            ?.forEach { (field, value) -> builder.addHeader(field, formatHeader(value.template, value.params)) }
    }

    /**
     * The params become format arguments, so a template with placeholders and null params fails
     * with a missing-argument exception.
     */
    private fun formatHeader(header: String, params: List<TemplateParam>?): String {
        return String.format(header, *(params ?: emptyList()).toTypedArray())
    }

    // A text response is read from its JSON field, otherwise the raw stream is sent as Base64
    private fun extractResponseValue(responseDataField: ResponseDataRule): String {
        // Only initFromString sets responseText, so stream-based instances take the Base64 branch;
        // the !! throws when the path matches none of extractString's cases.
        return if (this::responseText.isInitialized) {
            extractString(jsonObject, (responseDataField.dataFieldPath))!!
        } else {
            // readBytes reads the stream to its end, so a later read of the same response gets
            // nothing more.
            Base64.encodeToString(responseStream.readBytes(), Base64.NO_WRAP)

        }
    }

    fun buildRequest(requestTemplateRule: RequestTemplateRule, params: Map<TemplateParam, String>): Request {
        // callback!! throws if the rule has no callback; the body is a single-field JSON object
        // keyed by bodyField.
        val dto = mapOf(requestTemplateRule.callback!!.bodyField to params.get(requestTemplateRule.templateParam))

        return Request.Builder()
            .run {
                addHeaders(this, requestTemplateRule.callback)
                val request = gson.toJson(dto)
                val contentType = "application/json;charset=UTF-8".toMediaType()
                val body = RequestBody.create(contentType, request)
                url(requestTemplateRule.callback.postUrl).post(body).build()
            }
    }

    /**
     * Example: allowable [200] with httpCode 404 gives false; with a null expected value or null
     * path, any allowed code gives true.
     */
    protected fun matchesStatus(statusRule: ResponseStatusRule): Boolean {
        if (!statusRule.allowableHttpStatuses.contains(httpCode)) {
            return false
        }

        val expectedStatusValue = statusRule.expectedStatusValue
        val path = statusRule.statusFieldPath
        return expectedStatusValue == null || path == null ||
            (this::jsonObject.isInitialized && expectedStatusValue == extractString(jsonObject, path))
    }

    /**
     * Cases are tried in order self, xpath, arrayDataPath; self returns the whole object's text,
     * and no case gives null.
     */
    protected fun extractString(jsonObject: JSONObject, path: DataFieldPath): String? {
        return when {
            path.self != null -> jsonObject.toString()

            path.xpath != null -> {
                // getString throws JSONException when the last key is absent.
                extractValue(jsonObject, path.xpath!!) { json: JSONObject, key: String -> json.getString(key) }
            }

            path.arrayDataPath != null -> {
                val valueAsArray =
                    extractValue(jsonObject, path.arrayDataPath!!.self!!.xpath!!) { json: JSONObject, key: String -> json.getJSONObject(key) }
                extractString(valueAsArray, (path.arrayDataPath)!!.self!!)
            }

            else -> null
        }
    }

    // Walks a '/'-separated path through nested objects and applies the processor to the last key
    protected fun <T> extractValue(json: JSONObject, path: String, processor: (JSONObject, String) -> T): T {
        // Example "/data/photo": skip 1, the next slash is at 5, key "data", then recursion on
        // "photo" (skip 0, no slash) applies the processor to key "photo".
        val skip = if (path.startsWith("/")) 1 else 0
        return when (val element = path.indexOf('/', skip)) {
            -1 -> processor(json, path.substring(skip))

            else -> {
                val key = path.substring(skip, element)
                extractValue(json.getJSONObject(key), path.substring(element + 1), processor)
            }
        }
    }

    /**
     * True if any error rule's status rule matches the current code and body.
     */
    fun hasMatchingStatus() = rules.errors.any { matchesStatus(it.statusRule) }

    /**
     * responseText and jsonObject stay uninitialized here, so any status rule with both an
     * expected value and a field path does not match.
     */
    fun initFromStream(rules: ResponseRules, response: InputStream, httpCode: Int) {
        this.rules = rules
        this.responseStream = response
        this.httpCode = httpCode
    }

    fun initFromString(rules: ResponseRules, response: String, httpCode: Int) {
        responseText = response
        this.rules = rules
        try {
            // A parse failure leaves an empty object, so jsonObject is always set here and field
            // lookups then miss.
            this.jsonObject = JSONObject(response)
        } catch (t: Throwable) {
            this.jsonObject = JSONObject()
        }
        this.httpCode = httpCode
    }

    protected fun sendCallback(callback: ResultCallbackRequest?, responseDataRules: List<ResponseDataRule>) {
        if (callback == null) return
        val formBody = FormBody.Builder()
        callback.dataFields.forEach { field ->
            formBody.add(
                field.requestFieldName,
                gson.toJson(responseDataRules.firstOrNull { it.dataFieldType == field.dataFieldType })
            )
        }

        Request.Builder()
            .run {
                addHeaders(this, callback)
                url(callback.postUrl).post(formBody.build()).build()
            }
            .let {
                // The reply is closed by use without being read.
                FirebasePerfOkHttpClient.execute(httpClient.newCall(it))
            }.use {}
    }

    protected fun processCallbackResponse(callback: ResultCallbackRequest?, responseDataRules: List<ResponseDataRule>) {
        if (callback == null) return
        // The object is assembled as text, and each value is escaped for backslashes before
        // quotes, so a"b becomes a\"b without doubling the added backslash.
        var body = "{"
        // Fields without a matching data rule are left out of the object.
        body += callback.dataFields.mapNotNull { field ->
            val fieldType = field.dataFieldType
            val fieldName = field.requestFieldName
            val responseData = responseDataRules.firstOrNull { it.dataFieldType == fieldType }
            responseData
                ?.let { """"$fieldName": "${extractResponseValue(responseData).replace("\\", "\\\\").replace("\"", "\\\"")}"""" }
        }.let { TextUtils.join(",", it) }
        body += "}"

        val request = RequestBody.create(PhotoRepositoryImpl.mediaType, body)

        val callbackRequest = Request.Builder()
            .url(callback.postUrl)
            .post(request)

        addHeaders(callbackRequest, callback)

        val r = callbackRequest.build().let {
            FirebasePerfOkHttpClient.execute(httpClient.newCall(it))
        }.use {
            gson.fromJson(it.body?.charStream(), ErrorProcessorResponse::class.java)
        }

        with(r) {
            // Each branch throws, so after a reply this method never returns normally; unknown
            // actions raise IllegalStateException through error().
            when (action) {
                "RequestNextProvider" -> throw RequestNextProviderException()
                "RetryRequestProviders" -> throw RetryRequestProvidersException(
                    errorCode ?: ErrorProcessorResponse.ErrorCode.UNKNOWN_ERROR
                )

                else -> error("Unknown action: ${r.action}")
            }
        }
    }
}
