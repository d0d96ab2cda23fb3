/*
 * Keeps one DefaultErrorMapper for the module; Java sees ErrorMapperHolder.getInstance().
 */
@file:JvmName("ErrorMapperHolder")

package errors

private val instance: DefaultErrorMapper = DefaultErrorMapper()

internal fun getInstance(): DefaultErrorMapper {
    return instance
}
