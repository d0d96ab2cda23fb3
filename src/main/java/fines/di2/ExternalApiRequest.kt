package fines.di2

import g3.c_2
import ru.quasano.sdk.fines.data.photo.HttpMethod

/**
 * Full description of an outgoing call: how to build the request and how to interpret its
 * response.
 */
data class ExternalApiRequest(
        @c_2("httpMethod") val httpMethod: HttpMethod,
        @c_2("urlTemplate") val urlTemplate: UrlTemplate,
        @c_2("headerTemplates") val headerTemplates: Map<String, HeaderTemplate>,
        @c_2("bodyTemplate") val bodyTemplate: BodyTemplate,
        @c_2("requestRules") val requestRules: RequestRules,
        @c_2("responseRules") val responseRules: ResponseRules
)
