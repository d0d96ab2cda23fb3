/*
 * Declares saving state into a Bundle and restoring it from a nullable one.
 */
package app.auth

import android.os.Bundle

interface StateSaver {
    fun saveState(state: Bundle)
    fun restoreState(state: Bundle?)
}
