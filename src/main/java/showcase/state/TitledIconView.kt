package showcase.state

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Row that shows a title next to an icon; subclasses bind the three to their own views.
 */
abstract class TitledIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    abstract var icon: Drawable?

    abstract var textColor: Int

    abstract var title: CharSequence?
}
