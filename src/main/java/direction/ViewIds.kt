/*
 * Shared style and layout references, plus two view ids generated at class load.
 */
package direction

import android.view.View
import payments.ui.StyleIds

val defaultStyle = StyleIds.defaultStyle
val defaultLayout = StyleIds.defaultLayout

val disableId = View.generateViewId()

val iconId = View.generateViewId()
