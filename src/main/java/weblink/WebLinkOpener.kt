/*
 * Declares a single action that opens a web link using the given Context.
 */
package weblink

import android.content.Context

interface WebLinkOpener {
    fun open(context: Context)
}
