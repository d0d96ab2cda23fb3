package fines.di2

import g3.c_2

/**
 * Locates an array with path and then each element's field inside it with elementPath.
 */
data class ArrayDataPath(@c_2("path") val path: DataFieldPath,
                         @c_2("elementPath") val elementPath: DataFieldPath
)
