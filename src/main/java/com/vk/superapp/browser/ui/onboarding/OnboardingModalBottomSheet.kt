/*
 * Shows a bottom sheet that pages through the onboarding steps passed in its arguments, one pager
 * page per step, with button labels chosen by position. updateStep drives the screen from
 * currentPosition: it scrolls the pager and sets the labels, or, once the position passes the last
 * step, marks the sheet finished, calls onFinish and dismisses. The positive button and tab taps
 * change currentPosition and then call updateStep. The negative button reports the position and
 * dismisses. The finished flag decides whether onDismiss also reports a plain dismissal.
 */
package com.vk.superapp.browser.ui.onboarding

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.vk.core.extensions.setClickListener
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.browser.BrowserStrings
import com.vk.superapp.browser.R

internal class OnboardingModalBottomSheet : ModalBottomSheet() {

    /**
     * Arguments are read under the simple class name as key. With no arguments the list is empty,
     * so the first updateStep finds 0 >= 0 and finishes and dismisses at once.
     */
    private val argumentsLazy = lazy {
        arguments?.getParcelable<OnboardingModalArguments>(OnboardingModalArguments::class.simpleName)
            ?: OnboardingModalArguments(listOf())
    }

    // The last step shows the okay text, every other step the next text
    private val stepsLazy = lazy {
        // Any button text passed in is replaced. With three steps, indices 0 and 1 get the next
        // label, index 2 gets the okay label, and all three get the same negative label.
        modalArguments.steps.mapIndexed { index, step ->
            if (index == modalArguments.steps.size - 1) {
                step.copy(
                    positiveButtonText = getString(BrowserStrings.vk_onboarding_sheet_okay),
                    negativeButtonText = getString(BrowserStrings.vk_onboarding_sheet_negative_button)
                )
            } else {
                step.copy(
                    positiveButtonText = getString(BrowserStrings.vk_onboarding_sheet_next),
                    negativeButtonText = getString(BrowserStrings.vk_onboarding_sheet_negative_button)
                )
            }
        }
    }

    private var finished = false
    private var callbacks: OnboardingCallbacks? = null
    /**
     * Ranges from 0 to the step count; the count itself means past the last step.
     */
    private var currentPosition: Int = 0
    private val adapter = OnboardingStepsAdapter()
    private var pager: ViewPager2? = null
    private var tabLayout: TabLayout? = null
    private var nextButton: TextView? = null
    private var finishButton: TextView? = null

    private val modalArguments by argumentsLazy

    private fun updateStep() {
        if (currentPosition >= stepsLazy.value.size) {
            finished = true
            callbacks?.onFinish()
            dismiss()
            return
        }

        val step = stepsLazy.value[currentPosition]

        // With the mediator attached, this page change also selects the matching tab, whose
        // listener runs updateStep again with the same index.
        pager?.setCurrentItem(currentPosition, true)
        nextButton?.text = step.positiveButtonText
        finishButton?.text = step.negativeButtonText
    }

    /**
     * Any configuration change closes the sheet, and since finished is still false, onDismiss
     * reports it as a plain dismissal.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply dialog@{
            tabLayout = findViewById(R.id.onboarding_tabs)

            pager = findViewById<ViewPager2>(R.id.onboarding_pager).apply {
                adapter = this@OnboardingModalBottomSheet.adapter

                offscreenPageLimit = 2

                this@OnboardingModalBottomSheet.adapter.run {
                    // Steps are set before the mediator attaches, so it builds one tab per page.
                    this.setSteps(stepsLazy.value)
                }

                // Swipes are off, so the page changes only from the buttons or from tab taps.
                isUserInputEnabled = false

                if (tabLayout != null) {
                    tabLayout?.let {
                        // Tabs only mark the pages and need no text or icon
                        TabLayoutMediator(it, this) { _, _ -> }.attach()
                    }
                }
            }.also {
                tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        currentPosition = tabLayout?.selectedTabPosition ?: 0
                        updateStep()
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                })

                // A single step shows no tabs.
                tabLayout?.visibility = if (stepsLazy.value.size > 1) View.VISIBLE else View.GONE
            }

            nextButton = findViewById<TextView>(R.id.onboarding_positive_button).apply {
                setClickListener {
                    // From the last step this makes currentPosition equal to the step count, which
                    // updateStep treats as finishing.
                    currentPosition += 1
                    updateStep()
                }
            }

            finishButton = findViewById<TextView>(R.id.onboarding_negative_button).apply {
                setClickListener {
                    // Set before dismissing, so onDismiss does not also report a plain dismissal;
                    // this path calls onPositionChanged instead of onFinish.
                    finished = true
                    callbacks?.onPositionChanged(currentPosition)
                    this@dialog.dismiss()
                }
            }

            // Sets the labels for position 0, or finishes at once when there are no steps.
            updateStep()
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!finished) {
            callbacks?.onDismiss()
        }
    }

    /**
     * The parcel holds the step count, then each step in order. createFromParcel reads the count
     * and then that many steps.
     */
    class OnboardingModalArguments(val steps: List<OnboardingStep>) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeInt(steps.size)
            steps.forEach { it.writeToParcel(out, flags) }
        }

        class ArgumentsCreator : Parcelable.Creator<OnboardingModalArguments> {
            override fun createFromParcel(parcel: Parcel): OnboardingModalArguments =
                OnboardingModalArguments(List(parcel.readInt()) {
                    OnboardingStep.CREATOR.createFromParcel(parcel)
                })

            override fun newArray(size: Int): Array<OnboardingModalArguments?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnboardingModalArguments> = ArgumentsCreator()
        }
    }

    data class OnboardingStep(
        val title: String,
        val subtitle: String,
        val positiveButtonText: String,
        val sourceMimeType: String,
        val negativeButtonText: String?,
        val url: String?,
        val blob: String?
    ) : Parcelable {
        /**
         * Decoded on first access; everything up to and including base64, is dropped, and without
         * that marker the whole string is decoded. The result is null when blob is null or the
         * bytes are not a decodable image, and each copy made in stepsLazy decodes on its own.
         */
        val bitmap: Bitmap? by lazy {
            blob?.let {
                val pureBase64Encoded = it.substringAfter("base64,")
                val decodedBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT)

                BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Write order must match the read order in StepCreator, which treats the first four
         * strings as non-null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(title)
            writeString(subtitle)
            writeString(positiveButtonText)
            writeString(sourceMimeType)
            writeString(negativeButtonText)
            writeString(url)
            writeString(blob)
        }

        class StepCreator : Parcelable.Creator<OnboardingStep> {
            override fun createFromParcel(parcel: Parcel): OnboardingStep =
                parcel.run {
                    OnboardingStep(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString(),
                        readString(),
                        readString()
                    )
                }

            override fun newArray(size: Int): Array<OnboardingStep?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnboardingStep> = StepCreator()
        }
    }

    interface OnboardingCallbacks {
        fun onPositionChanged(position: Int)
        fun onDismiss()
        fun onFinish()
    }
}
