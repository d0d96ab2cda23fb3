/*
 * Declares an alert widget that is an ActionMessageView with nothing added, whose default style
 * attribute is actionMessageViewStyle.
 */
package ru.quasano.sdk.fines.presentation.widget

import android.content.Context
import android.util.AttributeSet
import app.placeholder.ActionMessageView
import app.vacations.trip.R

class InformerAlertView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.actionMessageViewStyle
) : ActionMessageView(context, attrs, defStyleAttr)
