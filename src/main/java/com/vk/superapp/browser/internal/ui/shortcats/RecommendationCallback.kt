/*
 * Reports the user's choice in the app recommendation dialog to analytics; a positive choice also
 * asks the view to recommend the app with addToCommunity set.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.dto.DialogData

internal class RecommendationCallback(private val controller: ActionController) : DialogData.Callback {
    override fun onNegativeClick() {
        SuperappBridges.analytics
            .trackDialogAction(controller.presenter.app, SuperappAnalyticsBridge.DialogActionClick.RECOMMENDATION_MODAL_CANCEL)
    }

    override fun onPositiveClick() {
        SuperappBridges.analytics
            .trackDialogAction(controller.presenter.app, SuperappAnalyticsBridge.DialogActionClick.RECOMMENDATION_MODAL_RECOMMEND)
        controller.presenter.view.recommendApp(controller.presenter.app, true, addToCommunity = true)
    }

    override fun onCancel() {
        // A dismissal is tracked the same way as pressing cancel.
        onNegativeClick()
    }
}
