/*
 * Handles wallet screen events for a cashback card view. openUri checks a deep link and either
 * shows loading or opens a card, depending on the resolved link type. onRefresh sets the QR
 * button's visibility from the current offers config, reaching the view through the base class's
 * onView. openUri instead uses the view stored by attachView.
 */
package ru.quasano.money.view.fragments.main

import android.net.Uri
import cashback.ui.CashbackCardPresenter
import cashback.ui.CashbackCardView
import app.deeplink.stories.resolveDeeplinkType
import app.common.action.Runners
import ru.quasano.money.core.arch.AbstractPresenter
import ru.quasano.money.deeplink.milaNor.MilaNorDeeplinkType
import ru.quasano.money.remoteconfig.model.OffersConfig

/**
 * Логика обработки событий в кошельке.
 */
internal class WalletFragmentPresenter(
    view: CashbackCardView,
    private val getOffersConfig: () -> OffersConfig,
    executors: Runners
) : AbstractPresenter<CashbackCardView>(executors, view), CashbackCardPresenter {

    /**
     * Stays null until attachView runs, so openUri has no visible effect before that.
     */
    var view: CashbackCardView? = null
        private set

    override fun attachView(view: CashbackCardView) {
        this.view = view
    }

    override fun openUri(data: Uri) {
        // A missing or blank last path segment causes the whole URI to be ignored. For a path
        // ending in "/42", the content id is "42".
        val contentId: String? = data.lastPathSegment?.takeUnless { it.isBlank() }
        if (contentId != null) {
            val type = resolveDeeplinkType(data, "mobile-profile")
            when (type) {
                MilaNorDeeplinkType.CHANNEL -> view?.showLoading()
                MilaNorDeeplinkType.CONTENT_ID -> view?.openCashbackCard(contentId)
                else -> Unit
            }
        }
    }

    override fun onRefresh() {
        onView {
            // The config supplier is called on every refresh, so a changed flag takes effect at
            // the next refresh.
            setQrButtonVisible(getOffersConfig().featureEnabled)
        }
    }
}
