package errors

import api.error.Failure

/**
 * A mapping interface to convert [Throwable] into [Failure]
 */
interface ErrorMapper {

    /**
     * Get [Failure] from [Throwable]
     */
    fun map(e: Throwable): Failure
}
