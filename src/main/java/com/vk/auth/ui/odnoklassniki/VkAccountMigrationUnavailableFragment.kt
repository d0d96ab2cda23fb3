package com.vk.auth.ui.odnoklassniki

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vk.auth.common.R

/**
 * The screen the auth router shows when the account can't be carried over to this sign-in (the
 * number is linked elsewhere): it says so, and its button goes back to the screen before.
 */
class VkAccountMigrationUnavailableFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (PADDING_DP * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                setText(R.string.auth_sdk_sign_in_unavailable)
            })
            addView(Button(context).apply {
                setText(R.string.auth_sdk_close)
                setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            })
        }
    }

    private companion object {
        const val PADDING_DP = 24
    }
}
