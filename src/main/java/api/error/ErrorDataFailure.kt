/*
 * Failure2 variant that wraps a single ErrorData value from the core errors package.
 */
package api.error

import ru.quasano.money.core.errors.ErrorData

class ErrorDataFailure(val errorData: ErrorData) :
    Failure2()
