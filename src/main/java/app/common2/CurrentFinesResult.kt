/*
 * Pairs a nullable fast-fines response with a nullable error.
 */
package app.common2

import ru.quasano.sdk.fines.data.fastfines.FastFinesResponse

data class CurrentFinesResult(
    val result: FastFinesResponse?,
    val error: Throwable?
)
