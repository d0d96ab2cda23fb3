/*
 * Shows a bottom sheet whose title is the merchant's name and domain and whose subtitle carries
 * the attribution identifier when one is given. The companion's show either reuses the dialog
 * already registered under TAG or creates one with an arguments bundle, then shows it. The view
 * reads those arguments once in onViewCreated. The binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.quasano.money.offers.merchantInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ui.binding4.TitleSubtitleBinding
import app.res.StringResources
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment

class OfferMerchantInfoBottomSheetDialog : YmBaseBottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * hierarchy after its view is destroyed.
     */
    private var binding: TitleSubtitleBinding? = null
    /**
     * Throws if it is read outside the onCreateView–onDestroyView window, for example from a
     * callback that runs after the view is gone.
     */
    private val requireBinding: TitleSubtitleBinding
        get() = requireNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = TitleSubtitleBinding.inflate(layoutInflater)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // If the merchant parcelable is absent, the title keeps its inflated text.
        arguments?.getParcelable<MerchantInfoViewEntity>(ARG_MERCHANT_INFO)?.let {
            requireBinding.titleText.text = getString(StringResources.merchant_info_format, it.name, it.domain)
        }

        // A null erid is stored as null by show, so the subtitle is neither filled nor made
        // visible in that case.
        arguments?.getString(ARG_ERID)?.let {
            requireBinding.subtitleText.apply {
                text = getString(StringResources.attribution_format, it)
                show()
            }
        }
    }

    companion object {
        private val TAG = OfferMerchantInfoBottomSheetDialog::class.java.name
        private const val ARG_MERCHANT_INFO = "ru.quasano.money.extra.MERCHANT_INFO"
        private const val ARG_ERID = "ru.quasano.money.extra.ERID"

        /**
         * Returns the dialog currently registered under TAG in this manager, or null if there is
         * none.
         */
        fun findDialog(manager: FragmentManager): OfferMerchantInfoBottomSheetDialog? =
            manager.findFragmentByTag(TAG) as OfferMerchantInfoBottomSheetDialog?

        fun show(manager: FragmentManager, merchantInfo: MerchantInfoViewEntity, erid: String?):
                OfferMerchantInfoBottomSheetDialog = findDialog(manager) ?: OfferMerchantInfoBottomSheetDialog().apply {
            // Arguments are attached before show, so initViews can read them when the view is
            // created.
            arguments = Bundle().also {
                it.putParcelable(ARG_MERCHANT_INFO, merchantInfo)
                it.putString(ARG_ERID, erid)
            }
        }.also {
            // Runs for a found dialog as well as a new one, always with the same TAG.
            it.show(manager, TAG)
        }
    }
}
