/*
 * Declares a single getter for the Android Context an implementer holds.
 */
package app.context.factory

import android.content.Context

interface ContextHolder {
    fun getContext(): Context
}
