package fines.di2

import g3.c_2
import ru.quasano.sdk.fines.data.photo.Self

/**
 * All three are nullable; the path may be given as self, xpath or arrayDataPath.
 */
data class DataFieldPath(
        @c_2("self") val self: Self?,
        @c_2("xpath") val xpath: String?,
        @c_2("arrayDataPath") val arrayDataPath: ArrayDataPath?
)
