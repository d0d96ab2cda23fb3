/*
 * Shows the phone and email from the AuthResult in the fragment arguments, along with a marketing
 * switch, an offer caption with links and a confirm button. onViewCreated sets up the toolbar,
 * then fills the views, then shows an error snackbar if a message was passed. The confirm button
 * finishes the host activity with RESULT_OK and the switch state in an extra. The toolbar's up
 * arrow finishes the activity without setting a result here. The binding exists only between
 * onCreateView and onDestroyView.
 */
package ru.quasano.money.auth.controller.enrollment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.auth2.AuthStrings
import ui.binding2.SettingsScreenBinding
import app.resources.first.IconResources
import ru.quasano.money.auth.controller.AuthResult
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import common.extensions.toSpanned

internal class WalletEnrollmentFragment : Fragment() {

    companion object Factory {

        /**
         * The argument keys match the activity's intent extras, and the arguments survive
         * recreation along with the fragment.
         */
        fun newInstance(authResult: AuthResult, errorMessage: CharSequence?): WalletEnrollmentFragment {
            return WalletEnrollmentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("auth_result", authResult)
                    putCharSequence("error_message", errorMessage)
                }
            }
        }
    }

    private var _binding: SettingsScreenBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    private fun initView() {
        // If the argument is missing or is not an AuthResult, checkNotNull throws
        // IllegalStateException.
        val authResult = checkNotNull(requireArguments().getParcelable<Parcelable>("auth_result") as? AuthResult)
        // Each row is shown only when its title is non-null. secondItem holds the phone and
        // firstItem holds the email.
        binding.secondItem.apply {
            val phoneTitle = authResult.userAccount.phone.title
            if (phoneTitle != null) {
                show()
                value = phoneTitle
            } else {
                hide()
            }
        }
        binding.firstItem.apply {
            val emailTitle = authResult.userAccount.email.title
            if (emailTitle != null) {
                show()
                value = emailTitle
            } else {
                hide()
            }
        }
        binding.switchItem.apply {
            // Uses the same condition as the email row, so the switch appears only when there is
            // an email. Its starting state comes from marketingNewsLetterByEmailAccepted.
            visibility = if (authResult.userAccount.email.title != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            isChecked = authResult.marketingNewsLetterByEmailAccepted
        }
        binding.captionText.apply {
            text = getString(AuthStrings.auth_wallet_enrollment_offer).toSpanned()
            // Without LinkMovementMethod, links in the spanned offer text would display but not
            // respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.primaryButton.setOnClickListener {
            val activity = requireActivity()
            val intent = Intent().apply {
                // The switch is read at click time, so a user who unchecks it returns false even
                // if AuthResult had true.
                putExtra("ru.quasano.money.extra.MARKETING_NEWS_LETTER_BY_EMAIL_ACCEPTED", binding.switchItem.isChecked)
            }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    private fun setupToolbar() {
        val topBarBinding = binding.topBar
        val activity = requireActivity()
        // The toolbar is set up only when the host is an AppCompatActivity. Setting title to null
        // stops the activity title from showing in the toolbar.
        if (activity is AppCompatActivity) {
            activity.run {
                setSupportActionBar(topBarBinding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setHomeAsUpIndicator(IconResources.upIndicator)
                topBarBinding.toolbar.setNavigationOnClickListener {
                    finish()
                }
                title = null
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SettingsScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from keeping destroyed views alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        initView()

        // The arguments persist, so the snackbar is shown again each time the view is recreated.
        requireArguments().getCharSequence("error_message")?.let { errorMessage ->
            showNoticeSnackbar(Notice.createError(errorMessage)).show()
        }
    }
}
