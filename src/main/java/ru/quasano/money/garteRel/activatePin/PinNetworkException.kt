/*
 * Singleton error that extends ApplicationException directly, outside the sealed activation set.
 */
package ru.quasano.money.garteRel.activatePin

import ru.quasano.money.core.ApplicationException

object PinNetworkException : ApplicationException()
