/*
 * Builds an OkHttp request from an ExternalApiRequest description, sends it through
 * RequestExecutor and turns the reply into an AdditionalInfo, all in one rx Single started by map.
 * buildRequest fills each header and the URL with String.format, then picks a form or JSON body
 * from the Content-Type header. toPhotoResponse passes JSON replies to the
 * AdditionalInfoProcessor, which every call shares; initFromString must run before
 * hasMatchingStatus and buildAdditionalInfo. Any error while reading the reply is rethrown as
 * PhotoResponseException.
 */
package ru.quasano.sdk.fines.data.photo

import app.checkout.RequestExecutor
import app.checkout.SdkPreferences
import fines.di2.AdditionalInfo
import fines.di2.AdditionalInfoMapper
import fines.di2.AdditionalInfoProcessor
import fines.di2.ExternalApiRequest
import fines.di2.HeaderTemplate
import fines.di2.UrlTemplate
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.OkHttpClient
import rx.Single

internal class AdditionalInfoRepositoryImpl(
        httpClient: OkHttpClient,
        private val parser: AdditionalInfoProcessor,
        private val preference: SdkPreferences
) : AdditionalInfoMapper {

    private val client = RequestExecutor(httpClient)

    private fun addHeaders(builder: Request.Builder, response: ExternalApiRequest) {
        for ((key, value) in response.headerTemplates.entries) {
            builder.addHeader(key, formatHeader(value.template, value.params))
        }
    }

    private fun buildRequest(response: ExternalApiRequest): Request {
        val builder = Request.Builder()
        addHeaders(builder, response)
        builder.url(formatUrl(response.urlTemplate))
        // Form-encoded content type gets a form body, anything else is sent as JSON
        val body: RequestBody = if (hasFormContentType(response.headerTemplates.entries)) {
            buildFormBody(response)
        } else {
            RequestBody.create(mediaTypeJson, response.bodyTemplate.template)
        }
        // Only GET and POST are built. Any other method throws inside fromCallable, so the Single
        // ends with an error. For GET the body is still built, then dropped.
        when (response.httpMethod) {
            HttpMethod.GET -> builder.get()
            HttpMethod.POST -> builder.post(body)
            else -> throw NotImplementedError()
        }
        return builder.build()
    }

    // Splits the body template into "name=value" pairs separated by '&'
    private fun buildFormBody(response: ExternalApiRequest): RequestBody {
        val bodyTemplate = response.bodyTemplate.template
        val builder = FormBody.Builder()
        // Only trailing empty pieces are dropped, so "a=1&b=&" gives a=1 and b with an empty
        // value. "k=a=b" keeps only "a" as its value. Values are added as already encoded.
        for (parameter in bodyTemplate.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
            val nameValue = parameter.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val name = nameValue[0]
            val value = if (nameValue.size < 2) "" else nameValue[1]
            builder.addEncoded(name, value)
        }
        return builder.build()
    }

    /**
     * A null params list formats with no arguments, and each %s takes the toString of the matching
     * param in order.
     */
    private fun formatHeader(header: String, params: List<TemplateParam>?): String {
        val formatParams = params ?: emptyList<TemplateParam>()
        return String.format(header, *formatParams.toTypedArray())
    }

    private fun formatUrl(urlTemplate: UrlTemplate): String {
        val formatParams = urlTemplate.params ?: emptyList<TemplateParam>()
        return String.format(urlTemplate.template, *formatParams.toTypedArray())
    }

    /**
     * The header name matches in any case, but the value is a case-sensitive substring test, so
     * "application/x-www-form-urlencoded; charset=utf-8" also counts.
     */
    private fun hasFormContentType(headers: Set<Map.Entry<String, HeaderTemplate>>): Boolean {
        for ((key, value) in headers) {
            if (key.equals("Content-Type", ignoreCase = true)
                    && value.template.contains("application/x-www-form-urlencoded")) {
                return true
            }
        }
        return false
    }

    private fun toPhotoResponse(httpResponse: Response, response: ExternalApiRequest): AdditionalInfo {
        return try {
            // A missing body throws here and is wrapped like any other error.
            val body = httpResponse.body!!
            // Only JSON replies are read; other formats return an empty AdditionalInfo.
            when(response.responseRules.format){
                Format.JSON -> {
                    parser.initFromString(response.responseRules, body.string(), httpResponse.code)
                    // A matching status yields an empty AdditionalInfo; otherwise one is built
                    // from the request rules with no extra values.
                    if (parser.hasMatchingStatus()) {
                        AdditionalInfo()
                    } else {
                        parser.buildAdditionalInfo(response.requestRules, mapOf())
                    }
                }
                else -> AdditionalInfo()
            }
        } catch (error: Throwable) {
            throw PhotoResponseException(error)
        } finally {
            // Closes the body on every path, even after string() has read it.
            httpResponse.body?.close()
        }
    }

    /**
     * fromCallable puts off building until subscription and turns format or method errors into
     * Single errors.
     */
    override fun map(response: ExternalApiRequest) = Single.fromCallable<Request> { buildRequest(response) }
            .flatMap { client.send(it) }
            .map { toPhotoResponse(it, response) }

    companion object {
        private val mediaTypeJson = "application/json; charset=utf-8".toMediaType()
    }
}
