/*
 * Shows one card-background page: it inflates LogoBinding, sets a drawable picked by card type as
 * the page background, then has ImageLoader load either the given URL or that same drawable into
 * the view. newInstance packs both inputs into the arguments Bundle, and onViewCreated reads them
 * back, so pages must be built through newInstance.
 */
package ru.quasano.money.cards.order.designSettings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import valrinia.DrawableRes2
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.images.loader.ImageLoader
import ui.binding.LogoBinding

class BackgroundPageFragment : Fragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView; binding throws through
     * requireNotNull if read outside that window.
     */
    private var _binding: LogoBinding? = null
    private val binding get() = requireNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LogoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageLoader = ImageLoader.getImageLoader(requireContext())
        // The type travels as an ordinal, so it relies on the same YmCardType order on both sides;
        // a missing key or missing arguments gives index 0, the first constant.
        val cardType = YmCardType.values()[arguments?.getInt(EXTRA_CARD_TYPE) ?: 0]
        val placeholder: Int = when (cardType) {
            YmCardType.VIRTUAL -> DrawableRes2.virtualCardBackground
            YmCardType.PLASTIC -> DrawableRes2.plasticCardBackground
            YmCardType.STICKER -> DrawableRes2.stickerCardBackground
        }
        // The drawable is set at once so the page has a background before the image load finishes.
        binding.pageBackground.background = AppCompatResources.getDrawable(requireContext(), placeholder)
        // An empty string is treated like null; newInstance("", PLASTIC) therefore loads the
        // plastic drawable rather than a URL.
        val bgUrl = arguments?.getString(EXTRA_BACKGROUND_URL)?.takeIf { it.isNotEmpty() }
        if (bgUrl != null) {
            imageLoader.loadUrl(bgUrl).loadIntoView(binding.pageBackground)
        } else {
            imageLoader.loadResource(placeholder).loadIntoView(binding.pageBackground)
        }
    }

    companion object {
        private const val EXTRA_BACKGROUND_URL = "ru.quasano.money.cards.order.designSettings.view" +
                ".EXTRA_BACKGROUND_URL"

        private const val EXTRA_CARD_TYPE = "ru.quasano.money.cards.order.designSettings.view" +
                ".EXTRA_CARD_TYPE"
        fun newInstance(backgroundUrl: String?, cardType: YmCardType): BackgroundPageFragment {
            val pageFragment = BackgroundPageFragment()
            val bundle = Bundle().apply {
                putString(EXTRA_BACKGROUND_URL, backgroundUrl)
                // Stored as an ordinal and turned back into the enum through values() in
                // onViewCreated.
                putInt(EXTRA_CARD_TYPE, cardType.ordinal)
            }
            pageFragment.arguments = bundle
            return pageFragment
        }
    }
}
