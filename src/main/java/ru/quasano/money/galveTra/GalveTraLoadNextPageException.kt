/*
 * Error for a failed next-page load, carrying the id being requested.
 */
package ru.quasano.money.galveTra

import ru.quasano.money.core.ApplicationException

class GalveTraLoadNextPageException(val nextId: String, e: ApplicationException) :
    GalveTraException(e)
