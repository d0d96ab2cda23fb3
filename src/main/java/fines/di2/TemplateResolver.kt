package fines.di2

import ru.quasano.sdk.fines.data.photo.TemplateParam
import rx.Single

/**
 * Resolves template params against a request.
 */
interface TemplateResolver {
    fun resolveTemplateValues(
        params: Map<TemplateParam, String>,
        response: ExternalApiRequest
    ): Single<List<String>>
}
