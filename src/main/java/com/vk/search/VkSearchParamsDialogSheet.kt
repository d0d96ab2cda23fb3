package com.vk.search

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.search.view.VkPeopleSearchParamsView

/**
 * A bottom sheet that shows the search filters form of [paramsView]; its apply button posts the
 * edited filters.
 */
class VkSearchParamsDialogSheet(
    private val activity: Activity,
    private val paramsView: VkPeopleSearchParamsView
) {

    fun show(fragmentManager: FragmentManager) {
        ModalBottomSheet.Builder(activity)
            .setTitle(R.string.search_params)
            .attachView(paramsView.createView(activity))
            .setPositiveButton(R.string.search_filter_apply) { paramsView.applyParams() }
            .build()
            .show(fragmentManager, TAG)
    }

    private companion object {
        const val TAG = "search_params"
    }
}
