/*
 * Shows one StatusViewModel, which Factory.create passes in through the fragment arguments.
 * onViewCreated reads the model back and fills the status card, limit rows, feature rows, details
 * link and optional action button. Clicks are forwarded to the parent fragment only when it
 * implements StatusView. The view binding lives only between onCreateView and onDestroyView.
 */
package ru.quasano.money.identification.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import identification.status.StatusView
import ru.quasano.money.identification.view.TitleValueView
import ru.quasano.money.identification.model.LimitItem
import ru.quasano.money.identification.model.StatusViewModel
import ru.quasano.money.identification.view.PrivilegeTextView
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.gui.j_2
import ru.evtatia.sdk.gui.utils.extensions.*
import ru.evtatia.sdk.gui.widget.text.TextBodyView

class StatusIdentificationFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var binding: FragmentStatusIdentificationBinding? = null
    /**
     * Throws IllegalArgumentException when accessed outside the onCreateView to onDestroyView
     * window.
     */
    private val requireBinding: FragmentStatusIdentificationBinding
        get() = requireNotNull(binding)

    /**
     * Opens the model's link URL through the parent. Nothing happens when the parent fragment is
     * not a StatusView.
     */
    private fun onDetailsClicked(model: StatusViewModel, v: View) {
        val router = parentFragment as? StatusView
        router?.openUrl(model.link.url)
    }

    /**
     * Passes the model's actionType to the parent's showErrorMessage, or does nothing if the
     * parent is not a StatusView.
     */
    private fun onActionClicked(model: StatusViewModel, v: View) {
        val router = parentFragment as? StatusView
        router?.showErrorMessage(model.actionType)
    }

    private fun populateLimits(limits: List<LimitItem>) {
        // Cleared first so that repeated population does not duplicate rows.
        requireBinding.limitsContainer.removeAllViews()
        limits.forEach { item->

            if (item.value.isNullOrEmpty()) {
                requireBinding.limitsContainer.addView(
                    TextBodyView(requireContext()).apply {
                        setText(item.title)

                        val padding = this.f(e.N)
                        setPadding(0, padding, 0, padding)

                        TextViewCompat.setTextAppearance(this, j_2.f)
                    }
                )
                // Acts like continue, so the title/value row below is skipped for this item.
                return@forEach
            }

            requireBinding.limitsContainer.addView(
                TitleValueView(requireContext()).apply {
                    setTitle(item.title)
                    setValue(item.value)
                    // Title and value are announced together by accessibility services.
                    contentDescription = "${item.title} ${item.value}"
                }
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStatusIdentificationBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the arguments or the model are missing, so the fragment must be built through
        // create.
        val item = requireNotNull(
            arguments?.getParcelable<StatusViewModel>(STATUS_MODEL_KEY)
        )

        requireBinding.statusCard.setModel(item.statusCardViewModel)

        populateLimits(item.limits)

        val padding = resources.getDimensionPixelSize(e.K)
        // Cleared before the feature rows are added, so repeated onViewCreated calls do not stack
        // rows.
        requireBinding.featuresContainer.removeAllViews()
        item.statusFeatures.forEach { feature ->
            requireBinding.featuresContainer.addView(
                PrivilegeTextView(requireContext()).apply {
                    setPadding(0, 0, 0, padding)
                    setText(feature.title)
                    // Unavailable features are shown disabled, and updateDescription receives the
                    // same flag.
                    isEnabled = feature.available
                    updateDescription(feature.title, feature.available)
                }
            )
        }


        requireBinding.detailsView.apply {
            a(item.link.title)
            setOnClickListener { v ->
                onDetailsClicked(item, v)
            }
        }

        val buttonTitle = item.actionButtonText
        // A null button text calls g on the container instead of p and sets no click listener.
        if (buttonTitle != null) {
            requireBinding.buttonActionContainer.p()
            requireBinding.actionButton.apply {
                text = buttonTitle
                setOnClickListener { v ->
                    onActionClicked(item, v)
                }
            }
        } else {
            requireBinding.buttonActionContainer.g()
        }
    }

    /**
     * Factory for create instance of fragment.
     */
    companion object Factory {

        /**
         * Shared by create, which writes the model, and onViewCreated, which reads it.
         */
        private const val STATUS_MODEL_KEY = "StatusModelKey"

        /**
         *
         * @param model model for fragment.
         * @return fragment with arguments
         */
        fun create(model: StatusViewModel): StatusIdentificationFragment {
            val fragment = StatusIdentificationFragment()
            // Passing the model through the arguments lets the framework restore it when the
            // fragment is recreated.
            fragment.arguments = Bundle().apply {
                putParcelable(STATUS_MODEL_KEY, model)
            }
            return fragment
        }
    }
}
