/*
 * Companion init takes an application Context; its body is empty.
 */
package startup

import android.content.Context

class AppStartup {

    public companion object {

        public fun init(appContext: Context) {

        }
    }
}
