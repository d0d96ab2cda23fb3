package resolver

import api.error.Failure2

/**
 * Turns the errors of an API into failures of type [F]; the repositories of that API are built
 * with it.
 */
interface ApiErrorResolver<out F : Failure2>
