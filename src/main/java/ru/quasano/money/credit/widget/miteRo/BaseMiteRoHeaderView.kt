/*
 * Abstract header that inflates a layout chosen by the subclass into a LinearLayout and forwards
 * credit text, icons and progress to child views found in it. The child views are looked up lazily
 * on first property access, which comes after init has inflated the layout, so that layout must
 * contain the progress, info and info_title ids. Setters write straight to the views and most
 * getters read back from them; the two icon getters always return null.
 */
package ru.quasano.money.credit.widget.miteRo

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import io.you.money.R
import ru.quasano.money.credit.widget.CreditHorizontalProgressView
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View

abstract class BaseMiteRoHeaderView @JvmOverloads constructor(
    context: Context, @LayoutRes resLayout: Int,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Lazy so the lookup runs after init has inflated the layout; a lookup at construction time
     * would run before any child exists.
     */
    private val progress: CreditHorizontalProgressView by lazy {
        findViewById<CreditHorizontalProgressView>(R.id.progress)
    }

    private val info: TextCaption1View by lazy {
        findViewById<TextCaption1View>(R.id.info)
    }

    private val infoTitle: TextBodyView by lazy {
        findViewById<TextBodyView>(R.id.info_title)
    }

    init {
        LayoutInflater.from(context).inflate(resLayout, this)
    }

    /**
     * Сумма кредита
     */
    var creditAmount: CharSequence
        get() = progress.amountView.text
        set(value) {
            progress.amountView.text = value
        }

    /**
     * Информация под прогресс-баром
     */
    var creditInfo: CharSequence
        get() = info.text
        set(value) {
            info.text = value
        }

    /**
     * Иконка информации под прогресс-баром
     */
    var creditInfoIcon: Drawable?
        get() = null
        set(value) {
            // The icon goes on the left of the text, and the other three compound drawables are
            // cleared because they are passed as null.
            info.setCompoundDrawablesWithIntrinsicBounds(value, null, null, null)
        }

    /**
     * Заголовок под прогресс-баром
     */
    var creditInfoTitle: CharSequence
        get() = infoTitle.text
        set(value) {
            infoTitle.text = value
            // An empty title hides the view, and a non-empty one shows it again, so the view is
            // visible only while it has text.
            infoTitle.setVisibleOrGone(value.isNotEmpty())
        }

    /**
     * Иконка заголовка под прогресс-баром
     */
    var creditInfoTitleIcon: Drawable?
        get() = null
        set(value) {
            infoTitle.setCompoundDrawablesWithIntrinsicBounds(value, null, null, null)
        }

    /**
     * Текущий процент исползования кредита
     */
    var creditProgress: Float
        get() {
            val progressView = progress.progressView
            // Returns a fraction of max: progress 30 with max 100 gives 0.3. A max of 0 gives NaN
            // or infinity from the float division.
            return progressView.progress / progressView.max.toFloat()
        }
        set(value) {
            progress.progressView.apply {
                // Takes a fraction, not a percent: with max 100, 0.456 becomes 45 because toInt
                // truncates toward zero.
                progress = (max * value).toInt()
                // The progress drawable is re-tinted with the theme's colorTint on every set.
                progressDrawable.tint(context.resolveColor(R.attr.colorTint))
            }
        }

    /**
     * Текущий долг по кредиту
     */
    var currentDebt: CharSequence
        get() = progress.debtView.text
        set(value) {
            progress.debtView.text = value
        }
}
