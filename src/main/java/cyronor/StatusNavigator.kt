/*
 * Abstracts the screen actions a status flow drives, from progress and status pages to opening
 * showcases or fragments, plus a foreground check.
 */
package cyronor

import android.content.Context
import androidx.fragment.app.Fragment
import ru.quasano.money.identification_data.domain.StatusPage
import ru.quasano.money.showcase.model.ShowcaseReference

interface StatusNavigator {

    fun isInForeground(): Boolean

    fun showProgress()

    fun hideProgress()

    fun close()

    fun showStatus(context: Context, statusPage: StatusPage)

    fun openShowcase(showcaseReference: ShowcaseReference)

    fun openFragment(fragment: Fragment, processId: String)
}
