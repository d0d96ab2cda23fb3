/*
 * Keeps in SharedPreferences which views are marked, using two keys per view: its name plus
 * "_version_id" and plus "_is_enable". saveConfig marks views whose configured version changed and
 * unmarks views missing from the config. disable clears one mark. isEnabled reads the flag, which
 * is false when it was never stored.
 */
package app.remoteconfig

import android.content.SharedPreferences

import ru.quasano.money.remoteconfig.model.MarkedViewsConfig
import ru.quasano.money.remoteconfig.model.SelectedViewId

class MarkedViewsPreferences(private val sp: SharedPreferences) : MarkedViewsStorage {

    private fun isViewEnabled(viewId: SelectedViewId): Boolean {
        return sp.getBoolean("${viewId.name}_is_enable", false)
    }

    override fun isEnabled(viewId: SelectedViewId): Boolean {
        return isViewEnabled(viewId)
    }

    override fun saveConfig(markedViewsConfig: MarkedViewsConfig) {
        val editor = sp.edit()

        // A view whose version differs from the stored one gets marked again
        markedViewsConfig.markedViews.forEach { markedView ->
            if (markedView.viewId != null && sp.getString("${markedView.viewId.name}_version_id", null) != markedView.versionId) {
                // Example: stored version "1" and config version "2" rewrite both keys, so a view
                // the user disabled is enabled again. An unchanged version leaves a disabled view
                // disabled.
                editor.putString("${markedView.viewId.name}_version_id", markedView.versionId)
                editor.putBoolean("${markedView.viewId.name}_is_enable", true)
            }
        }

        // Views missing from the config lose their stored mark
        SelectedViewId.entries.forEach { entry ->
            val isExist = markedViewsConfig.markedViews.find { it.viewId == entry } != null
            // This checks the committed flag, not writes still pending in the editor. A disabled
            // view that is absent from the config keeps its stored version id.
            if (!isExist && isViewEnabled(entry)) {
                editor.putString("${entry.name}_version_id", null)
                editor.putBoolean("${entry.name}_is_enable", false)
            }
        }

        // All writes from both loops go out in one asynchronous apply.
        editor.apply()
    }

    override fun disable(viewId: SelectedViewId) {
        val editor = sp.edit()
        // Only views with a stored version get their flag cleared. For the others the editor
        // applies nothing.
        if (sp.getString("${viewId.name}_version_id", null) != null) {
            editor.putBoolean("${viewId.name}_is_enable", false)
        }
        editor.apply()
    }
}
