/*
 * Hands out a ContextHolder whose getContext always returns the single application context given
 * at construction.
 */
package app.card

import android.content.Context
import app.context.factory.ContextHolder

class AppContextHolder(private val applicationContext: Context) {

    fun createContextProvider(): ContextHolder {
        return object : ContextHolder {
            override fun getContext(): Context = applicationContext
        }
    }
}
