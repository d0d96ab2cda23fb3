package com.vk.auth.modal.base

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.superapp.bridges.SuperappBridges

/**
 * Bottom sheet with where a modal auth request comes from: the map of the place, its name and the
 * IP address of the request. Opened from the location row of a modal auth sheet.
 */
internal class ModalMapBottomSheet : ModalBottomSheet() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val args = requireArguments()

        val mapController = SuperappBridges.image.getViewImageLoader().create(context)
        val locationView = TextView(context).apply { text = args.getString(KEY_LOCATION_NAME) }
        val ipView = TextView(context).apply { text = args.getString(KEY_IP_ADDRESS) }

        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(
                mapController.view,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            addView(locationView)
            addView(ipView)
        }
        mapController.load(args.getString(KEY_MAP_URL), VKImageController.ImageControllerOptions())
        setCustomView(content, false)
        return super.onCreateDialog(savedInstanceState)
    }

    companion object {
        private const val KEY_IP_ADDRESS = "ip_address"
        private const val KEY_LOCATION_NAME = "location_name"
        private const val KEY_MAP_URL = "map_url"
        private const val KEY_IS_QR_AUTH = "is_qr_auth"
        private const val KEY_AUTH_ID = "auth_id"
        private const val KEY_APP_ID = "app_id"

        /**
         * The sheet for the request [authId] of the app [appId] coming from [ipAddress] at
         * [locationName], with the map at [mapUrl]; [isQrAuth] tells a QR code login from an entry
         * confirmation.
         */
        fun newInstance(
            ipAddress: String,
            locationName: String,
            mapUrl: String,
            isQrAuth: Boolean,
            authId: String,
            appId: String
        ): ModalMapBottomSheet {
            return ModalMapBottomSheet().apply {
                arguments = bundleOf(
                    KEY_IP_ADDRESS to ipAddress,
                    KEY_LOCATION_NAME to locationName,
                    KEY_MAP_URL to mapUrl,
                    KEY_IS_QR_AUTH to isQrAuth,
                    KEY_AUTH_ID to authId,
                    KEY_APP_ID to appId
                )
            }
        }
    }
}
