/*
 * Contract for view marks: read one view's mark, apply a new config, and clear one view's mark.
 */
package app.remoteconfig

import ru.quasano.money.remoteconfig.model.MarkedViewsConfig
import ru.quasano.money.remoteconfig.model.SelectedViewId

interface MarkedViewsStorage {

    fun isEnabled(viewId: SelectedViewId): Boolean

    fun saveConfig(markedViewsConfig: MarkedViewsConfig)

    fun disable(viewId: SelectedViewId)
}
