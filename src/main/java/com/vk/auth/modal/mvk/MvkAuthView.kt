/*
 * The view calls the mvk presenter uses to hand off to a browser or to report a failure.
 */
package com.vk.auth.modal.mvk

import com.vk.auth.modal.base.ModalAuthView

internal interface MvkAuthView : ModalAuthView {

    fun openBrowserApp(browserPackage: String)

    fun showErrorMessage()

}
