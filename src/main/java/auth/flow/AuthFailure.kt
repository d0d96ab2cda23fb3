/*
 * Wraps an AuthError so it can be passed on as a GenericFailure.
 */
package auth.flow

import api.error.GenericFailure
import ru.quasano.money.auth.model.AuthError

internal data class AuthFailure(val error: AuthError) : GenericFailure()
