/*
 * Gives result sheets a shared way to fill a result layout with a title, a subtitle and a success
 * or error icon.
 */
package ru.quasano.money.operationdetails

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import operationresult.ResultViewIds
import ru.quasano.money.core.view.fragments.YmBottomSheetFragment
import io.you.money.R

abstract class BaseResultFragment : YmBottomSheetFragment() {

    private fun getStatusIcon(isSuccess: Boolean): Drawable? {
        return AppCompatResources.getDrawable(
            requireContext(),
            if (isSuccess) R.drawable.ic_success else R.drawable.ic_error
        )
    }

    /**
     * view must contain the title, subtitle and icon ids from ResultViewIds; a null title or
     * subtitle leaves that text empty.
     */
    protected fun fillResultView(
        view: View,
        title: String?,
        subtitle: String?,
        isSuccess: Boolean
    ) {
        view.findViewById<TextView>(ResultViewIds.title).text = title
        view.findViewById<TextView>(ResultViewIds.subtitle).text = subtitle
        view.findViewById<ImageView>(ResultViewIds.icon)
            .setImageDrawable(getStatusIcon(isSuccess))
    }
}
