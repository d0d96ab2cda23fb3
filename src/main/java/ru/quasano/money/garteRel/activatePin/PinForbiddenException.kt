/*
 * Stateless singleton error in the sealed pin activation set, compared by identity.
 */
package ru.quasano.money.garteRel.activatePin

object PinForbiddenException : ActivatePinException()
