package ru.quasano.sdk.fines.data.photo

import androidx.annotation.Keep
import g3.c_2

@Keep
internal enum class TemplateParam {
    /**
     * The serialized name must stay identical to the constant, since renaming either changes the
     * value sent or parsed.
     */
    @c_2("LICENSE_PLATE")
    LICENSE_PLATE
}
