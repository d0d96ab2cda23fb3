/*
 * Shows one pager page built from a JaldaLinPagerItemContent passed in through newInstance: a
 * title string, an image resource and a login button. The view binding lives from onCreateView to
 * onDestroyView. The binding getter throws outside that span, and onDestroyView drops the
 * reference so the fragment does not hold the destroyed view.
 */
package ru.quasano.money.auth.jaldaLin.presentation

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding3.JaldaLinPagerItemBinding
import ru.quasano.money.auth.jaldaLin.adapter.JaldaLinPagerItemContent

class JaldaLinPagerItemFragment : Fragment() {

    /**
     * newInstance stores the content under this same PAGER_ITEM_CONTENT key; a fragment made
     * another way throws on first access.
     */
    private val pagerItemContent: JaldaLinPagerItemContent by lazy {
        requireNotNull(arguments?.getParcelable<Parcelable>("PAGER_ITEM_CONTENT")) as JaldaLinPagerItemContent
    }

    private var _binding: JaldaLinPagerItemBinding? = null

    private val binding: JaldaLinPagerItemBinding
        get() = requireNotNull(_binding)

    companion object {
        fun newInstance(pagerInviteModel: JaldaLinPagerItemContent) = JaldaLinPagerItemFragment().apply {
            arguments = Bundle().apply {
                putParcelable("PAGER_ITEM_CONTENT", pagerInviteModel)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = JaldaLinPagerItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.run {
            titleView.text = requireContext().getString(pagerItemContent.getTitleRes())
            imageView.setImageDrawable(requireContext().getDrawable(pagerItemContent.getImageRes()))

            // Each click sends a broadcast with the login action string; if the fragment is
            // detached, activity is null and nothing is sent.
            loginButton.setOnClickListener {
                activity?.sendBroadcast(Intent("ru.quasano.money.action.LOGIN_ACTION"))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
