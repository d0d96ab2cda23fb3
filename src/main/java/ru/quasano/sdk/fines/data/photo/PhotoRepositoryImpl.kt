/*
 * Fetches photos from external providers described by an ExternalApiRequest template and stores
 * each one as a temporary JPEG file. resolveTemplateValues first sends every callback request
 * built from the template rules. It then builds and sends the main request with buildRequest and
 * parses the reply with the JSON or binary processor, chosen by the response format. Each returned
 * byte array is written to the cache directory. The two processors are shared fields, so each
 * parse runs init, optional rule processing, then fetchPhotos in that order. Success and failure
 * of the whole chain are reported as analytics events tagged with the provider host.
 */
package ru.quasano.sdk.fines.data.photo

import android.content.Context
import app.checkout.RequestExecutor
import app.checkout.SdkPreferences
import com.google.gson.Gson
import fines.di2.ExternalApiRequest
import fines.di2.HeaderTemplate
import fines.di2.SaveLicensePlateResponse
import fines.di2.TemplateResolver
import fines.di2.UrlTemplate
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import retrofit2.HttpException
import ru.quasano.sdk.fines.YooFinesSDK
import rx.Completable
import rx.Observable
import rx.Single
import java.io.File
import java.io.FileOutputStream
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

internal class PhotoRepositoryImpl(
    context: Context,
    httpClient: OkHttpClient,
    private val parser: PhotoProvidersResponseProcessor,
    private val binaryParser: PhotoProvidersBinaryResponseProcessor,
    private val preference: SdkPreferences,
    private val gson: Gson
) : TemplateResolver {

    /**
     * Sends both the callback requests and the photo request.
     */
    private val client: RequestExecutor = RequestExecutor(httpClient)
    /**
     * Temporary photo files are created here, and nothing in this class deletes them.
     */
    private val cacheDir = context.cacheDir

    companion object {
        /**
         * Content type for every request body that is not a form, built from the body template as
         * is.
         */
        val mediaType: MediaType = "application/json; charset=utf-8".toMediaType()
    }

    /**
     * The source parameter is the host part of the template URL, taken by extractHost.
     */
    private fun trackEvent(event: String, response: ExternalApiRequest) {
        YooFinesSDK.trackEventWithParams(
            event,
            mapOf("source" to response.extractHost())
        )
    }

    private fun parseResponse(
        httpResponse: Response,
        response: ExternalApiRequest,
        params: Map<TemplateParam, String>
    ): List<ByteArray> {
        try {
            // A missing body throws here. Like every other failure in this block, it is rethrown
            // wrapped in PhotoResponseException, and the finally block closes the body either way.
            val body = httpResponse.body!!
            // Formats other than JSON and BINARY yield an empty list, so the caller ends with no
            // files rather than an error.
            return when (response.responseRules.format) {
                Format.JSON -> {
                    parser.initFromString(response.responseRules, body.string(), httpResponse.code)
                    if (parser.hasMatchingStatus()) {
                        parser.processRules()
                    }
                    // fetchPhotos runs even when the status does not match, so the processor
                    // decides what to return in that case.
                    parser.fetchPhotos(response.requestRules, params)
                }
                Format.BINARY -> {
                    binaryParser.initFromStream(response.responseRules, body.byteStream(), httpResponse.code)
                    // The status check goes to binaryParser, which was just initialised from this
                    // response.
                    if (binaryParser.hasMatchingStatus()) {
                        binaryParser.processMatchingRules()
                    }
                    binaryParser.fetchPhotos(response.requestRules, params)
                }
                else -> emptyList()
            }
        } catch (e: Throwable) {
            throw PhotoResponseException(e)
        } finally {
            httpResponse.body?.close()
        }
    }

    private fun checkLicensePlateError(request: Request, httpResponse: Response?): Boolean {
        // Only replies to the save-license-plate path are inspected; for any other request this
        // returns true without reading the body.
        val isLicensePlateSaveRequest = request.url.toUrl().path.startsWith(
            "/api/fines/v2/save-license-plate/",
            ignoreCase = true
        )
        if (isLicensePlateSaveRequest) {
            // The body is read as SaveLicensePlateResponse. An IllegalParameters error whose
            // parameter name contains licensePlate becomes IncorrectLicensePlateException, and
            // anything else returns true.
            val licensePlateErrorResponse = gson.fromJson(
                httpResponse?.body?.charStream(),
                SaveLicensePlateResponse::class.java
            )

            val error = licensePlateErrorResponse.error
            val isLicensePlateError = error != null &&
                    error.type == "IllegalParameters" &&
                    error.parameterName.contains("licensePlate")

            if (isLicensePlateError) {
                throw IncorrectLicensePlateException()
            }
        }
        return true
    }

    // Выполняет коллбэки, парсит их ответ для поиска сообщения об ошибке.
    // Данные ответа не возвращаем.
    private fun runUserCallbackRequest(request: Request): Completable {
        // Errors that are not HttpException map to false, so the Completable completes. For HTTP
        // errors, the raw error response is checked the same way as a successful one.
        return client.send(request)
            .map { checkLicensePlateError(request, it) }
            .onErrorReturn { if (it is HttpException) checkLicensePlateError(request, it.response()?.raw()) else false }
            .toCompletable()
    }

    private fun saveToTempFile(data: ByteArray): String {
        // createTempFile adds a unique part between prefix and suffix, so repeated calls do not
        // overwrite each other.
        val image = File.createTempFile("fines_", ".jpg", cacheDir)
        FileOutputStream(image.path).use { it.write(data) }
        return image.path
    }

    // все хедеры, указанные в шаблоне, используем при построении запроса
    private fun copyHeaders(builder: Request.Builder, response: ExternalApiRequest) {
        for ((key, value) in response.headerTemplates) {
            // Instance-Id ignores its template and is taken from preferences, throwing if no
            // instance id is stored.
            when (key) {
                "Instance-Id" -> builder.addHeader(key, preference.instanceId!!)

                else -> builder.addHeader(key, formatHeaderValue(value.template, value.params))
            }
        }
    }

    private fun buildRequest(response: ExternalApiRequest, params: Map<TemplateParam, String>) = Request.Builder().also { builder ->

        copyHeaders(builder, response)
        builder.url(formatUrl(response.urlTemplate))

        // A body is built for every request but attached only for POST. A JSON body is the raw
        // template with no parameter substitution.
        val body = when {
            response.headerTemplates.entries.hasFormContentType() -> buildFormBody(response, params)
            else -> RequestBody.create(mediaType, response.bodyTemplate.template)
        }

        // Any other method throws NotImplementedError. Because this runs inside
        // Single.fromCallable, that reaches subscribers as an error.
        when (response.httpMethod) {
            HttpMethod.GET -> builder.get()
            HttpMethod.POST -> builder.post(body)
            else -> throw NotImplementedError()
        }
    }.build()

    private fun ExternalApiRequest.extractHost() = urlTemplate.template.substringAfter("//").substringBefore("/")

    /*
     * Создает form body из шаблона вида name1=value1&name2=value2.
     * Значение, совпадающее с именем TemplateParam, заменяется переданным параметром.
     */
    private fun buildFormBody(response: ExternalApiRequest, params: Map<TemplateParam, String>): RequestBody {
        val formBodyBuilder = FormBody.Builder()
        val template = response.bodyTemplate.template

        // A trailing & leaves an empty last item that dropLastWhile removes. An empty template
        // gives no pairs and an empty form.
        val pairs = template.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        for (pairStr in pairs) {
            // Example: b= splits into b and an empty string. The empty tail is dropped, so size is
            // 1 and the value becomes empty. Text after a second = is ignored.
            val pair = pairStr.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val name = pair[0]
            var value = when (pair.size < 2) {
                true -> ""
                false -> pair[1]
            }
            try {
                // valueOf needs the exact constant name, and a known name that is absent from
                // params is sent literally.
                val paramName = TemplateParam.valueOf(value)
                if (params.containsKey(paramName)) {
                    value = params.getValue(paramName)
                }
            } catch (e: IllegalArgumentException) {
                // value не содержит имя параметра - записываем как есть
            }
            formBodyBuilder.add(name, value)
        }

        return formBodyBuilder.build()
    }

    /**
     * The TemplateParam values themselves are the format arguments; the params map of the current
     * call is not used for headers or the URL.
     */
    private fun formatHeaderValue(header: String, params: List<TemplateParam>?): String {
        return String.format(header, *(params ?: emptyList()).toTypedArray())
    }

    private fun formatUrl(urlTemplate: UrlTemplate): String {
        // The params array is spread, so each placeholder gets its own param.
        return String.format(urlTemplate.template, *(urlTemplate.params ?: emptyList()).toTypedArray())
    }

    /**
     * The key match ignores case, but the value must contain the form type as a case-sensitive
     * substring.
     */
    private fun Set<Map.Entry<String, HeaderTemplate>>.hasFormContentType(): Boolean =
        find { (key, value) ->
            key.equals("Content-Type", ignoreCase = true) && value.template.contains("application/x-www-form-urlencoded")
        } != null


    override fun resolveTemplateValues(params: Map<TemplateParam, String>, response: ExternalApiRequest): Single<List<String>> {
        // Callback requests are built eagerly when this method is called, not on subscription, so
        // a failure there throws directly.
        val callbackRequest = response.requestRules.templateRules
            .filter { it.callback != null }
            .map { parser.buildRequest(it, params) }

        // The callbacks are merged, so this completes only after every one has finished, and the
        // first error stops the chain before the photo request.
        val callbackRequestObservable = Observable.from(callbackRequest)
            .flatMapCompletable(::runUserCallbackRequest)
            .toList()
            .toCompletable()

        // запрос собирается внутри Single, поэтому ошибки сборки попадают в поток
        val photoRequest = Single.fromCallable { buildRequest(response, params) }
        // HTTP error replies are still parsed, because their raw response replaces the error, and
        // the processors judge them by the status code.
        val photoRequestSingle = photoRequest
            .flatMap { client.send(it) }
            // SocketTimeoutException превращаем в TimeoutException,
            // при HttpException возвращаем сырой ответ, иначе пробрасываем исходную ошибку
            .onErrorReturn {
                when (it) {
                    is HttpException -> it.response()?.raw()
                    is SocketTimeoutException -> throw TimeoutException()
                    else -> throw it
                }
            }
            .map { parseResponse(it, response, params) }
            .toObservable()
            .flatMap { Observable.from(it) }
            .map { saveToTempFile(it) }
            .toList()
            .toSingle()

        // записываем данные о результате вызова
        return callbackRequestObservable
            .andThen(photoRequestSingle)
            .doOnSuccess { trackEvent("fines.getPhotos_success", response) }
            .doOnError { trackEvent("fines.getPhotos_error", response) }
    }
}
