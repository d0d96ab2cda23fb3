/*
 * Base fragment for landing auth screens: it colors the navigation icon from the palette and,
 * after the view is created, finds an optional logo and lets the auth UI manager style it.
 */
package com.vk.auth.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthViewIds
import com.vk.palette.PaletteColors

abstract class LandingFragment<P : AuthPresenter<*>> : BaseAuthFragment<P>() {

    protected var logo: ImageView? = null
        private set

    override fun getNavigationIconColor(): Int =
        PaletteColors.resolveColor(requireContext(), AuthColorIds.navigationIconColor)

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is nullable, so a layout without the logo id leaves logo null and skips
        // applyLogo.
        logo = (view.findViewById<View>(AuthViewIds.logo) as ImageView?).also {
            if (it != null) {
                authUiManager.applyLogo(it)
            }
        }
    }
}
