/*
 * Shows a non-cancelable dialog fragment with a progress animation and, unless it was created
 * without text, a text switcher line read from its arguments. The companion show overloads return
 * any dialog already under the tag, or else build one, show it and commit the transaction at once,
 * while hide dismisses it. showSuccess and showFailure shrink the progress animation to zero, play
 * the matching result animation and switch the line to the success or failure text. The binding
 * exists only between onCreateView and onDestroyView, so the result calls must come while the view
 * is alive, since binding throws through requireNotNull otherwise.
 */
package ru.evtatia.sdk.gui.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager
import ru.evtatia.sdk.gui.base.BaseNoTitleDialogFragment
import ru.evtatia.sdk.gui.gui.AnimRes
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.gui.databinding.ResultStatusBinding
import ru.evtatia.sdk.gui.utils.extensions.applyStyle
import ru.evtatia.sdk.gui.widget.text.TextCaption1View

class ProgressDialog : BaseNoTitleDialogFragment(), ViewSwitcher.ViewFactory {
    /**
     * The running shrink animation, kept so that a repeated result call or onDestroy can cancel
     * it.
     */
    private var animator: ValueAnimator? = null
    private var _binding: ResultStatusBinding? = null
    private val binding: ResultStatusBinding
        get() = requireNotNull(_binding)

    /**
     * Read lazily from the arguments and false when none are set, so a dialog built without
     * arguments still sets up its text line.
     */
    private val showWithoutDescription by lazy {
        arguments?.getBoolean(ARGUMENT_WITHOUT_TEXT) ?: false
    }

    /**
     * Both sides take the same animated value, so the view stays square while it shrinks, for
     * example 120 px, then 60 px, then 0 px.
     */
    private fun applyAnimatedSize(dialog: ProgressDialog, animation: ValueAnimator) {
        dialog.binding.inProgressAnimation.apply {
            this.layoutParams.height = animation.animatedValue as Int
            this.layoutParams.width = animation.animatedValue as Int
            requestLayout()
        }
    }

    /**
     * Returns a lambda that onCreateView invokes at once; when the dialog or its window is not
     * there yet, the safe calls set nothing.
     */
    private fun setWindowBackground(): () -> Unit = {
        dialog?.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                DrawableRes2.dialogBackground
            )
        )
    }

    /**
     * Invoked from onStart, where the dialog window exists; both sizes come from dimension
     * resources already in pixels.
     */
    private fun setWindowSize(): () -> Unit = {
        resources.getDimensionPixelSize(DimenRes2.progressDialogWidth).let { width ->
            resources.getDimensionPixelSize(DimenRes2.progressDialogHeight).let { height ->
                dialog?.window?.setLayout(
                    width,
                    height
                )
            }
        }
    }

    /**
     * The factory must be set before setText, because the switcher builds its two child views
     * through makeView.
     */
    private fun setupTextSwitcher(): () -> Unit = setup@{
        if (showWithoutDescription) {
            return@setup
        }
        binding.title.apply {
            setFactory(this@ProgressDialog)
            inAnimation = AnimationUtils.loadAnimation(requireContext(), AnimRes.textSwitcherIn)
            outAnimation = AnimationUtils.loadAnimation(requireContext(), AnimRes.textSwitcherOut)
            setText(arguments?.getString(PROGRESS_TEXT))
        }.applyStyle()
    }

    private fun startHideAnimation() {
        // Cancels an earlier shrink so two animators never write the same layout params, and the
        // new one starts from the current height.
        animator?.cancel()
        animator = ValueAnimator.ofInt(binding.inProgressAnimation.height, 0).also { animator ->
            animator.interpolator = AccelerateInterpolator()
            animator.addUpdateListener { applyAnimatedSize(this@ProgressDialog, it) }
            animator.start()
        }
    }

    /**
     * The spinner shrinks and the failure animation plays first, then the line changes unless the
     * dialog is without text.
     */
    fun showFailure() {
        val stopAnimation = {
            startHideAnimation()
            binding.resultAnimation.showFailure()
        }

        val changePrompt = {
            if (!showWithoutDescription) {
                // Switches to the failure text passed to show, animated by the in and out
                // animations set in setupTextSwitcher.
                binding.title.setText(arguments?.getString(FAILURE_TEXT))
            }
        }
        stopAnimation()
        changePrompt()
    }

    /**
     * Works like showFailure but plays the success animation and uses the success text.
     */
    fun showSuccess() {
        val stopAnimation = {
            startHideAnimation()
            binding.resultAnimation.showSuccess()
        }
        val changePrompt = {
            if (!showWithoutDescription) {
                binding.title.setText(arguments?.getString(SUCCESS_TEXT))
            }

        }
        stopAnimation()
        changePrompt()
    }

    /**
     * Called by the switcher for each child view; each one is a caption view with centered text.
     */
    override fun makeView(): View {
        return requireContext().run {
            TextCaption1View(this).apply {
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setWindowBackground().invoke()
        // Back presses and outside taps do not close the dialog, so only hide or a direct dismiss
        // does.
        isCancelable = false

        _binding = ResultStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a shrink still running when the fragment is destroyed, so its update listener
        // stops resizing the view.
        animator?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held; binding throws after this
        // point.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        setWindowSize().invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTextSwitcher().invoke()
    }

    companion object {
        /**
         * Shared by show, find and hide, so that each manager reuses a single dialog under this
         * tag.
         */
        private const val TAG = "ProgressDialog"
        private const val PROGRESS_TEXT = "progressText"
        private const val SUCCESS_TEXT = "successText"
        private const val FAILURE_TEXT = "failureText"
        private const val ARGUMENT_WITHOUT_TEXT = "withoutText"

        /**
         * The cast is to a nullable type, so this yields null when nothing is registered under the
         * tag.
         */
        fun find(manager: FragmentManager) = manager.findFragmentByTag(TAG) as ProgressDialog?

        /**
         * Shows the progress indicator alone, without any text line.
         */
        fun show(manager: FragmentManager) =
            find(manager) ?: ProgressDialog().apply {
                arguments = Bundle().apply { putBoolean(ARGUMENT_WITHOUT_TEXT, true) }
                show(manager, TAG)
                // Commits the show synchronously, so find and the binding work right after
                // this returns.
                manager.executePendingTransactions()
            }

        /**
         * When a dialog already exists it is returned unchanged and the texts given here are
         * ignored.
         */
        fun show(manager: FragmentManager, progressText: String, successText: String? = null, failureText: String? = null) =
            find(manager) ?: ProgressDialog().apply {
                arguments = Bundle().apply {
                    putString(PROGRESS_TEXT, progressText)
                    // Only texts that are not null are stored, so a missing success or failure
                    // text stays absent from the arguments.
                    successText?.let { putString(SUCCESS_TEXT, successText) }
                    failureText?.let { putString(FAILURE_TEXT, failureText) }
                }
                show(manager, TAG)
                manager.executePendingTransactions()
            }

        fun hide(manager: FragmentManager) {
            // Allows dismissal even after the state was saved; it does nothing when no dialog is
            // found.
            find(manager)?.run { dismissAllowingStateLoss() }
        }
    }
}
