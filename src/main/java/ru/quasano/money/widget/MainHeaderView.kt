/*
 * Inflates the main header layout into this LinearLayout at construction, so its children can be
 * looked up once the constructor returns.
 */
package ru.quasano.money.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import io.you.money.R

class MainHeaderView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.header_main, this)
    }
}
