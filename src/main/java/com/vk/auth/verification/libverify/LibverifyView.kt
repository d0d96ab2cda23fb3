/*
 * Adds a permission prompt to the base check view, answered through grant or deny callbacks.
 */
package com.vk.auth.verification.libverify

import com.vk.auth.verification.base.BaseCheckView

interface LibverifyView : BaseCheckView {
    fun showPermissionDialog(
        permissions: Array<String>,
        grantCallback: () -> Unit,
        denyCallback: () -> Unit
    )
}
