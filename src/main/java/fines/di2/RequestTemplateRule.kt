/*
 * Ties one TemplateParam to a UserViewDescription and an optional UserDataCallbackRequest.
 * RequestRules keeps these in a LinkedHashSet, so equal rules appear once.
 */
package fines.di2

import com.google.gson.annotations.SerializedName
import ru.quasano.sdk.fines.data.photo.TemplateParam

data class RequestTemplateRule(
        @SerializedName("templateParam") val templateParam: TemplateParam,
        @SerializedName("view") val view: UserViewDescription,
        @SerializedName("callback") val callback: UserDataCallbackRequest?
)
