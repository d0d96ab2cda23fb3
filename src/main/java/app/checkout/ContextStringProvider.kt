package app.checkout

import android.content.Context

/**
 * [ResourceProvider] that reads the strings from the resources of [context]; the document
 * presenters use it to build the default titles of added documents.
 */
class ContextStringProvider(private val context: Context) : ResourceProvider {

    override fun getString(id: Int): String = context.getString(id)

    override fun getFormattedString(id: Int, vararg formatArgs: Any?): String =
        context.getString(id, *formatArgs)
}
