package fines.di2

import g3.c_2
import ru.quasano.sdk.fines.data.photo.TemplateParam

/**
 * Params is nullable; a body template may declare no parameters.
 */
data class BodyTemplate(
        @c_2("template") override val template: String,
        @c_2("params") override val params: List<TemplateParam>?
): Template2()
