/*
 * Failure2 variant that wraps a single ErrorCode from the core errors package.
 */
package api.error

import ru.quasano.money.core.errors.ErrorCode

class ErrorCodeFailure(val errorCode: ErrorCode) :
    Failure2()
