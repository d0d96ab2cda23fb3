/*
 * Shows one invite page whose title, subtitle and image come from the PagerInviteItemViewEntity in
 * the fragment arguments. The Fragment constructor supplies the layout. onViewCreated then finds
 * the views and fills them, so they are first touched only once the view exists.
 */
package ru.quasano.money.auth.jaldaLin.presentation

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import io.you.money.R
import ru.quasano.money.auth.jaldaLin.adapter.PagerInviteItemViewEntity
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextTitle2View

class JaldaLinItemPagerFragment : Fragment(R.layout.login_invite_pager_item_fragment){
    /**
     * Read on first access; requireNotNull throws if the PAGER_INVITE_ITEM argument is missing,
     * and the cast throws if that argument holds another Parcelable type.
     */
    private val pagerInviteItemModel: PagerInviteItemViewEntity by lazy {
        requireNotNull(arguments?.getParcelable<Parcelable>("PAGER_INVITE_ITEM"))
                as PagerInviteItemViewEntity
    }

    /**
     * Assigned only in initViews; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var textTitleView: TextTitle2View
    private lateinit var textBodyView: TextBodyView
    private lateinit var imageView: ImageView

    private fun initViews() {
        requireView().run {
            textTitleView = findViewById(R.id.text_title2_view)
            textBodyView = findViewById(R.id.text_body_view)
            imageView = findViewById(R.id.imageview)

            textTitleView.text = pagerInviteItemModel.title

            textBodyView.text = pagerInviteItemModel.getSubTitle()

            ImageLoader.getImageLoader(requireContext())
                .loadResource(pagerInviteItemModel.getImageResId())
                .loadIntoView(imageView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    companion object
}
