/*
 * Builds a horizontal row: a message text view taking the spare width and, when the showAction
 * attribute is true, a flat button at the end, both set up from styled attributes in init. The
 * action, message and icon properties write through to those child views. The order in init
 * matters: the message view must exist before icon is assigned, since the setter pushes the
 * drawable into it, and the button must exist before attribute action text is applied.
 */
package app.placeholder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import app.common2.ActionMessageViewAttrs
import app.common2.DimenIds
import app.common2.ActionMessageViewStyleable
import kotlin.jvm.JvmOverloads
import ru.evtatia.sdk.gui.utils.extensions.DrawableHelpers
import ru.evtatia.sdk.gui.utils.extensions.ContextHelpers
import ru.evtatia.sdk.gui.utils.extensions.TypedArrayHelpers
import ru.evtatia.sdk.gui.widget.a_2
import ru.evtatia.sdk.gui.widget.button.FlatButtonView

/**
 * Текстовое сообщение с действием.
 */
open class ActionMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = ActionMessageViewAttrs.defaultStyleAttr
) : a_2(context, attrs, defStyleAttr) {

    /**
     * Слушатель действий.
     */
    interface ActionListener

    /**
     * Null when no button was created; assignments are then ignored.
     */
    var action: CharSequence?
        get() = actionButton?.text
        set(value) {
            actionButton?.text = value
        }

    /**
     * An empty string stands in for null text.
     */
    var message: CharSequence
        get() = messageView.text ?: ""
        set(value) {
            messageView.text = value
        }

    /**
     * The getter returns the CenteredDrawable wrapper, not the drawable passed in, and null
     * becomes a transparent ColorDrawable. Bounds are set to the intrinsic size because
     * setCompoundDrawables draws with the drawables' own bounds.
     */
    var icon: Drawable? = null
        set(value) {
            field = CenteredDrawable(
                (value ?: ColorDrawable(Color.TRANSPARENT)).apply {
                    setBounds(
                        0, 0, intrinsicWidth,
                        intrinsicHeight
                    )
                }
            ).apply {
                (value ?: ColorDrawable(Color.TRANSPARENT)).setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }.also { drawable -> messageView.setCompoundDrawables(drawable, null, null, null) }
        }

    private val messageView: AppCompatTextView
    private val clickListener = View.OnClickListener { handleClick() }

    private var actionButton: FlatButtonView? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            ActionMessageViewStyleable.styleable,
            defStyleAttr,
            0
        )

        messageView = AppCompatTextView(context).apply {
            // Text longer than 140 characters, including text set through message, is cut by this
            // filter; text still too wide ends in an ellipsis.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(140))
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = typedArray.getDimensionPixelSize(ActionMessageViewStyleable.iconPadding, 0)
            // A text appearance is applied only for a non-zero resource id, so an unset attribute
            // keeps the TextView defaults.
            typedArray
                .getResourceId(ActionMessageViewStyleable.messageTextAppearance, 0)
                .takeIf { it != 0 }
                ?.also { id -> TextViewCompat.setTextAppearance(this, id) }
        }

        // With no icon attribute a transparent drawable is used, so the setter always receives a
        // drawable.
        icon = ((TypedArrayHelpers.a(
            typedArray,
            context,
            ActionMessageViewStyleable.icon
        ) ?: ColorDrawable(Color.TRANSPARENT))
            .also { color ->
                val tint = typedArray.getColor(ActionMessageViewStyleable.iconTint, 0)
                // 0 is the getColor default and means no tint, so a fully transparent tint cannot
                // be requested.
                if (tint != 0) {
                    DrawableHelpers.a(color, tint)
                }
                // This second helper call runs after the tint step and only when the boolean
                // resource is true.
                if (context.resources.getBoolean(DimenIds.contentPadding)) {
                    DrawableHelpers.a(color, Color.parseColor("#B3FFFFFF"))
                }
            })
        if (typedArray.getBoolean(ActionMessageViewStyleable.showAction, false)) {
            actionButton = FlatButtonView(context).apply {
                setOnClickListener(clickListener)
                setSchemeColor(ContextHelpers.e(context, ActionMessageViewAttrs.schemeColorAttr))
            }
        }
        typedArray.getString(ActionMessageViewStyleable.message)?.also { message = it }
        // Attribute action text is lost when showAction is false, because the setter has no button
        // to write to.
        typedArray.getString(ActionMessageViewStyleable.action)?.also { action = it }
        typedArray.recycle()
        // The row is built last, once it is settled whether actionButton exists.
        addView(createLayout(context))
    }

    private fun createLayout(context: Context): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
            // Width 0 with weight 1 gives the message whatever the wrap_content button leaves;
            // without a button it fills the row.
            addView(
                messageView,
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            )
            actionButton?.also { button ->
                addView(
                    button,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                )
            }
        }
    }

    // Нажатие на кнопку действия ничего не делает.
    private fun handleClick() {
    }

    /**
     * Final so no subclass override can run from init, which calls addView during construction.
     */
    final override fun addView(child: View?) {
        super.addView(child)
    }

    // Переданный слушатель не сохраняется.
    fun setActionListener(actionClickListener: ActionListener) {
    }
}
