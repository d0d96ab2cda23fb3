package ru.quasano.money.soltaNor.profile.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding3.SoltaNorProfileFragmentBinding
import app.showcase.header.AvatarImageTarget
import io.you.money.R
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.evtatia.sdk.march.viewModel
import ru.quasano.money.soltaNor.history.presentation.SoltaNorActivity
import ru.quasano.money.utils.ClipboardUtils
import ui.content.state.ContentState
import ui.content.state.EmptyState
import ui.content.state.LoadState

/**
 * Header of the profile screen: the account's avatar, the user's name and the wallet number, and
 * the bell of the notification feed, marked while the feed has new notifications. The bell opens
 * the feed; a tap on the avatar copies the wallet number. Its flow runs in the view model
 * [viewModelFactory] builds under [FEATURE_KEY] (SoltaNorProfileModule's view model over
 * SoltaNorProfileBusinessLogic).
 */
class SoltaNorProfileFragment : Fragment() {

    /**
     * Set by SoltaNorProfileFragmentInjector.injectViewModelFactory, before the fragment is attached.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RuntimeViewModel<ContentState, LoadState, EmptyState>
        by viewModel(FEATURE_KEY) { viewModelFactory }

    private var _binding: SoltaNorProfileFragmentBinding? = null

    /**
     * Usable only between onCreateView and onDestroyView.
     */
    private val binding: SoltaNorProfileFragmentBinding
        get() = requireNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SoltaNorProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.doubleImageView.rightImage = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_bell_m)
        binding.doubleImageView.setRightIconClickListener {
            startActivity(SoltaNorActivity.createIntent(requireContext()))
        }
        binding.doubleImageView.setLeftIconClickListener {
            ClipboardUtils.copyAccountNumber(requireActivity())
            viewModel.handleAction(LoadState.Idle)
        }
        // EmptyState has no values, so no effect ever arrives.
        viewModel.observe(viewLifecycleOwner, ::showState, {}, {})
    }

    /**
     * Loads the indicator and the user's name each time the screen shows, so the bell reflects the
     * notifications read in the feed meanwhile.
     */
    override fun onStart() {
        super.onStart()
        viewModel.handleAction(LoadState.Loading)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showState(state: ContentState) {
        when (state) {
            is ContentState.Content -> {
                val view = binding.doubleImageView
                val context = requireContext()
                // Without the user's name the account's own display name is shown.
                view.title = state.userInfo
                    ?.let { listOf(it.firstName, it.lastNameTrimmed).joinToString(" ") }
                    ?: state.account.displayName
                view.subTitle = state.account.accountNumber
                view.rightNotifyBadge = if (state.isExistNewNotifications) {
                    AppCompatResources.getDrawable(context, R.drawable.avatar_badge)
                } else {
                    null
                }
                AvatarImageTarget(
                    context = context,
                    account = state.account,
                    textColor = context.resolveColor(R.attr.colorTint),
                    backgroundColor = context.resolveColor(R.attr.colorGhostTint),
                    isProfile = true
                ) { drawable -> _binding?.doubleImageView?.leftImage = drawable }.load()
            }
        }
    }

    companion object {
        /**
         * Key of the header's view model in the factory's map.
         */
        const val FEATURE_KEY = "SoltaNorProfile"

        fun newInstance() = SoltaNorProfileFragment()
    }
}
