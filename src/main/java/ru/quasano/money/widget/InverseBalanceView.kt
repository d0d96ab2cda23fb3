package ru.quasano.money.widget

import android.content.Context
import android.util.AttributeSet

import io.you.money.R

/**
 * @see R.style.BalanceView_Inverse
 */
class InverseBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.BalanceView_Inverse,
) : BalanceView(context, attrs, defStyleAttr, defStyleRes)
