/*
 * A stateless singleton GenericFailure, so every reference is one instance.
 */
package showcase5

import api.error.GenericFailure

object ArgumentsErrors : GenericFailure()
