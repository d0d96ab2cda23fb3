/*
 * Shows per-check cashback onboarding as a full-screen dialog with three swipeable promo pages,
 * each a PopupView inside a ViewPager with a page indicator. The companion factory stores the
 * start source in the arguments, and sendOnboardingShown reads it each time it reports the first
 * step. Analytics events are sent on start, on each page selection, and on the close and action
 * buttons, and both buttons dismiss the dialog.
 */
package ru.quasano.money.cashback.cashbackForCheckOnBoarding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import analytics4.AnalyticsListener
import app.binding3.ViewPagerBinding
import app.loyalty.mapping.numberToLabel
import io.you.money.R
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.cashback.domain.OnboardingStartSource
import ru.evtatia.sdk.gui.dialog.PopupContent
import ru.evtatia.sdk.gui.dialog.PopupView
import ru.evtatia.sdk.gui.utils.extensions.setupTextContent
import com.vk.core.extensions.hide
import com.vk.core.extensions.setVisibleOrGone

internal class CashbackPerCheckOnBoardingFragment :
    DialogFragment(R.layout.fragment_cashback_per_check) {

    /**
     * Must be assigned before onStart, because every analytics call reads it and an unset lateinit
     * value throws on first access.
     */
    lateinit var analyticsSender: AnalyticsListener

    /**
     * Set only between onViewCreated and onDestroyView; reading viewBinding outside that window
     * throws.
     */
    private var binding: ViewPagerBinding? = null
    private val viewBinding get() = requireNotNull(binding)

    /**
     * Rebuilt from string resources on every read, so it needs an attached fragment. Only the
     * third page has actionText, which is what makes the action button appear there.
     */
    private val promoPages: List<PopupContent.PromoContent>
        get() = listOf(
            PopupContent.PromoContent(
                R.string.cashback_per_check_promo_step1_title.let(::getString),
                iconRes = R.drawable.cashback_per_check_promo_step1,
                description = R.string.cashback_per_check_promo_step1_description.let(::getString)
            ),
            PopupContent.PromoContent(
                R.string.cashback_per_check_promo_step2_title.let(::getString),
                iconRes = R.drawable.cashback_per_check_promo_step2,
                description = R.string.cashback_per_check_promo_step2_description.let(::getString)
            ),
            PopupContent.PromoContent(
                R.string.cashback_per_check_promo_step3_title.let(::getString),
                iconRes = R.drawable.cashback_per_check_promo_step3,
                description = R.string.cashback_per_check_promo_step3_description.let(::getString),
                actionText = R.string.cashback_per_check_promo_step3_action.let(::getString)
            )
        )

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep a destroyed view alive.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Outside taps no longer dismiss the dialog, which leaves the close and action buttons
            // as the in-page ways out.
            setCanceledOnTouchOutside(false)
            // A transparent, full-screen window lets the centered popup pages provide all the
            // visible content.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.navigationBarColor = ContextCompat.getColor(
                requireContext(),
                R.color.cashback_per_check_webview_foreground_color
            )
        }

        // Runs on every start, so returning to the screen repeats the first-step event even when
        // another page is showing.
        sendOnboardingShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ViewPagerBinding.bind(view)
        viewBinding.viewPager.run {
            adapter = PromoPagerAdapter(promoPages)
            // Fixes the pager height to the second value from PopupView.calculateSize, so all
            // pages share one height.
            layoutParams.height = PopupView.calculateSize(requireContext()).second

            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Swiping from page 0 to 1 and back to 0 sends onboarding.2 and then the
                    // sourced onboarding.1 again. The first page shown gets its event from onStart
                    // instead.
                    when (position) {
                        0 -> sendOnboardingShown()
                        1 -> analyticsSender.onEvent(AnalyticsEvent("checkCashback.onboarding.2"))
                        2 -> analyticsSender.onEvent(AnalyticsEvent("checkCashback.onboarding.3"))
                    }
                }
            })
        }

        viewBinding.pagerIndicator.setViewPager(viewBinding.viewPager)
    }

    private fun sendOnboardingShown() {
        val sender = analyticsSender
        val event = AnalyticsEvent("checkCashback.onboarding.1")
        // Throws if the fragment was built without the factory, because the source argument is
        // then missing.
        val source = requireNotNull(arguments?.getParcelable<OnboardingStartSource>(ARG_ONBOARDING_START_SOURCE))
        event.addParameter(StringParameter("source", source.value))
        sender.onEvent(event)
    }

    /**
     * Declared inner so that page buttons can reach the outer fragment's analyticsSender and
     * dismiss.
     */
    private inner class PromoPagerAdapter(
        private val pages: List<PopupContent.PromoContent>
    ) : PagerAdapter() {

        override fun getCount(): Int {
            return pages.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Each page is its own key: instantiateItem returns the wrapper it added, and
            // destroyItem removes that same view.
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = container.context
            // The wrapper fills the width so the popup's centered gravity places it in the middle
            // of the page.
            val pageView = FrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            pageView.addView(createPageView(context, pages[position], position))
            container.addView(pageView)
            return pageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        private fun createPageView(context: Context, page: PopupContent.PromoContent, position: Int): View {
            val pageView = PopupView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            }

            pageView.imageView.setImageDrawable(
                ContextCompat.getDrawable(context, page.iconRes!!)
            )
            pageView.titleView.text = page.title

            pageView.textContentView.run {
                text = page.description
                gravity = Gravity.CENTER
                setupTextContent()
            }

            pageView.closeView.setOnClickListener {
                analyticsSender.onEvent(
                    AnalyticsEvent("checkCashback.onboarding.tapOnClose").apply {
                        // The zero-based position is turned into the step label, so closing on the
                        // second page reports the label for 1.
                        addParameter(StringParameter("step", numberToLabel(position)))
                    }
                )
                dismiss()
            }
            // Always hidden on these pages; only close and action lead out.
            pageView.hideView.hide()

            pageView.actionView.run {
                // Shown only on pages with actionText. The listener is attached on every page, but
                // a gone view cannot be tapped.
                setVisibleOrGone(page.actionText != null)
                pageView.actionView.text = page.actionText
                setOnClickListener {
                    analyticsSender.onEvent(AnalyticsEvent("checkCashback.onboarding.tapOnGoCashback"))
                    dismiss()
                }
            }

            return pageView
        }
    }

    companion object {

        private const val ARG_ONBOARDING_START_SOURCE = "OnboardingStartSource"

        /**
         * Lets callers write CashbackPerCheckOnBoardingFragment(source), so the source lands in
         * the arguments that sendOnboardingShown requires.
         */
        operator fun invoke (
            source: OnboardingStartSource
        ): CashbackPerCheckOnBoardingFragment {
            val fragment = CashbackPerCheckOnBoardingFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_ONBOARDING_START_SOURCE, source)
            }
            return fragment
        }
    }
}
