/*
 * Builds a function that turns an application exception into user-facing text. Both strings are
 * resolved once from the given context, so each later call only does the type match.
 */
package ru.quasano.money.utils

import android.content.Context
import ru.quasano.money.core.ApplicationException
import ru.quasano.money.core.CommonApplicationException
import ru.quasano.money.core.NoInternetException
import sharedresources.R as SharedResources

fun errorPresenter(context: Context): (ApplicationException) -> CharSequence {
    val noInternetText = context.getString(SharedResources.string.app_no_internet)
    val unknownErrorText = context.getString(SharedResources.string.err_unknown)

    // NoInternetException yields the no-internet text, and every exception that is not a
    // CommonApplicationException gets the unknown-error text.
    return { exception ->
        when (exception) {
            is CommonApplicationException -> when (exception) {
                is NoInternetException -> noInternetText
            }
            else -> unknownErrorText
        }
    }
}
