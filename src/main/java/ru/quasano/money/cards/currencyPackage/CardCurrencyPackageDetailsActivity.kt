/*
 * Displays one currency package that arrives as a parcelable intent extra. The companion builds
 * the launch intent. onCreate injects dependencies, inflates the binding, then fills the title, a
 * linked body and an optional expiry row from that entity.
 */
package ru.quasano.money.cards.currencyPackage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import common.extensions.toSpanned
import databinding.ActivityCardCurrencyPackageDetailsBinding
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.quasano.money.yoopackages.model.PackageViewEntity
import com.vk.core.extensions.show
import ui.theme.BaseThemedActivity

class CardCurrencyPackageDetailsActivity : BaseThemedActivity() {

    companion object {
        private const val EXTRA_PACKAGE_ENTITY = "ru.quasano.money.extra.PACKAGE_ENTITY"

        fun createIntent(context: Context, packageEntityView: PackageViewEntity): Intent =
            Intent(context, CardCurrencyPackageDetailsActivity::class.java)
                .putExtra(EXTRA_PACKAGE_ENTITY, packageEntityView)
    }

    private lateinit var binding: ActivityCardCurrencyPackageDetailsBinding
    private val cardsComponent = CardsFeatureComponentHolder.component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cardsComponent.injectCardCurrencyPackageDetailsActivity(this)

        binding = ActivityCardCurrencyPackageDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is null when the activity is started without the extra, and each read below then
        // falls back instead of failing.
        val packageEntityView: PackageViewEntity? = intent.getParcelableExtra(EXTRA_PACKAGE_ENTITY)

        with(binding) {
            // With no entity, the toolbar title is an empty string.
            this@CardCurrencyPackageDetailsActivity.setupToolbarWithBackButton(
                topBar.toolbar,
                title = packageEntityView?.title ?: ""
            )
            body.text = packageEntityView?.description?.toSpanned()
            // This is needed so that links inside the spanned description respond to taps.
            body.movementMethod = LinkMovementMethod.getInstance()
            // The expiry row is revealed and set only when a date exists; otherwise it is left as
            // inflated.
            packageEntityView?.expiryDate?.let {
                expiry.show()
                expiry.setValue(it)
            }
        }
    }
}
