/*
 * Sealed base for pin activation errors, so matches over them can be exhaustive.
 */
package ru.quasano.money.garteRel.activatePin

import ru.quasano.money.core.ApplicationException

sealed class ActivatePinException : ApplicationException()
