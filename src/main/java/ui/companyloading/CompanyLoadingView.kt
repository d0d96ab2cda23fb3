/*
 * Full-width, content-height FrameLayout that inflates item_company_loading_stub into itself on
 * construction; JvmOverloads exposes constructors for creation from code or from XML with
 * attributes.
 */
package ui.companyloading

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.you.money.R

class CompanyLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        View.inflate(context, R.layout.item_company_loading_stub, this)
    }
}
