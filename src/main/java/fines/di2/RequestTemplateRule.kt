package fines.di2

import g3.c_2
import ru.quasano.sdk.fines.data.photo.TemplateParam

/**
 * Links one template parameter to the view that collects it and an optional callback.
 */
data class RequestTemplateRule(
        @c_2("templateParam") val templateParam: TemplateParam,
        @c_2("view") val view: UserViewDescription,
        @c_2("callback") val callback: UserDataCallbackRequest?
)
