/*
 * Supplies the additional-source title by reading a string resource each time getTitle is called.
 */
package additionalsource.contract

import android.content.res.Resources
import payments.ui.SourceStrings

class ResourceTitleProvider(
    private val resources: Resources
) : TitleProvider {
    override fun getTitle(): String = resources.getString(SourceStrings.additionalSourceTitle)
}
