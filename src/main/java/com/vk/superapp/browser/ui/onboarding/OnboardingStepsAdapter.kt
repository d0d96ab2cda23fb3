/*
 * Backs the onboarding pager with one page per step, each bound through OnboardingItemViewHolder.
 * setSteps replaces the whole list and refreshes every page.
 */
package com.vk.superapp.browser.ui.onboarding

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

internal class OnboardingStepsAdapter : RecyclerView.Adapter<ViewHolder>() {

    private var steps = listOf<OnboardingModalBottomSheet.OnboardingStep>()

    override fun getItemCount(): Int =
        steps.size

    @SuppressLint("NotifyDataSetChanged")
    fun setSteps(value: List<OnboardingModalBottomSheet.OnboardingStep>) {
        steps = value
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        (holder as? OnboardingItemViewHolder)?.run {
            bind(steps[position])
        } ?: Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        OnboardingItemViewHolder(parent)
}
