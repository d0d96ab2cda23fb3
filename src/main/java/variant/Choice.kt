/*
 * Four fixed failure cases, each a singleton subtype of GenericFailure.
 */
package variant

import api.error.GenericFailure

sealed class Choice : GenericFailure() {
    object Alpha : Choice()
    object Beta : Choice()
    object Gamma : Choice()
    object Delta : Choice()
}
