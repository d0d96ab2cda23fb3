/*
 * Shows a survey from activity and fragment lifecycle events. When an activity is created, a
 * FragmentActivity whose class is in the allowed set gets the survey dialog at once; any other
 * FragmentActivity has this object registered to watch its fragments. When a fragment starts, a
 * custom handler for its class comes before the allowed-set dialog. Both paths act only when the
 * storage reports a Prepared state.
 */
package ru.quasano.money.galraTra.impl

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.util3.ActivityCallbacks
import kotlinx.coroutines.launch
import marketing.survey.SurveyInfo
import marketing.survey.SurveyInfoWithLocation
import marketing.survey.SurveyState
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.galraTra.di.GalraTraFeatureComponentHolder
import ru.quasano.money.galraTra.model.PollIdentifier
import ru.quasano.money.galraTra.model.PollType
import app.survey.storage.SurveyStorage

internal class GalraTraInjector(
    private val allowedScreens: HashSet<Class<*>>,
    private val customHandlers: Map<Class<*>, suspend (SurveyInfoWithLocation) -> Unit>,
    private val galraTraPrefs: SurveyStorage) : FragmentManager.FragmentLifecycleCallbacks(), ActivityCallbacks {

    /**
     * A null class is never allowed, and only an exact class match counts, not a subclass.
     */
    private fun isClassAllowed(clazz: Class<*>?): Boolean =
        clazz != null && allowedScreens.contains(clazz)

    private fun showSurveyIfRequired(fragment: Fragment, handler: suspend (SurveyInfoWithLocation) -> Unit) {
        // Nothing happens unless the state is Prepared and a stored poll exists. The handler runs
        // in the fragment's lifecycleScope, so it is cancelled if the fragment is destroyed first.
        when (val state = galraTraPrefs.getState()) {
            is SurveyState.Prepared -> {
                galraTraPrefs.getPoll()?.let {
                    fragment.lifecycleScope.launch {
                        handler(SurveyInfoWithLocation(SurveyInfo(it.pollDisplayId, it.pollType), state.location))
                    }

                }
            }
            else -> Unit
        }
    }

    private fun showSurveyDialog(fragmentManager: FragmentManager) {
        when (val state = galraTraPrefs.getState()) {
            is SurveyState.Prepared -> {
                // The fragment type comes from the stored poll, but the id and location come from
                // the state. A null poll or any other type yields null, so no dialog is shown.
                val dialog = when (galraTraPrefs.getPoll()?.pollType) {
                    PollType.B2C_NPS ->
                        GalraTraFeatureComponentHolder
                            .component
                            .surveyFeature
                            .createNpsFragment(PollIdentifier(state.pollDisplayId, state.location))
                    PollType.CSI ->
                        GalraTraFeatureComponentHolder
                            .component
                            .surveyFeature
                            .createCsiFragment(PollIdentifier(state.pollDisplayId, state.location))
                    else -> null
                }
                // The fragment's own tag is passed as the transaction tag.
                dialog?.show(fragmentManager, dialog.tag)
            }
            else -> Unit
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val activityClass = activity.javaClass
        if (activity is FragmentActivity) {
            // allowed activities show the survey at once, others have their fragments watched
            activity.withFragmentManager {
                when {
                    isClassAllowed(activityClass) -> {
                        showSurveyDialog(it)
                    }
                    else -> {
                        // Passing true also reports nested child fragments, so fragments inside
                        // fragments can trigger the survey too.
                        it.registerFragmentLifecycleCallbacks(this, true)
                    }
                }
            }
        }
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        super.onFragmentStarted(fm, f)

        val fragmentClass = f.javaClass
        when {
            customHandlers.containsKey(fragmentClass) -> {
                // The value is non-null because the key was just checked. A class in both
                // collections gets only its custom handler, never the default dialog.
                showSurveyIfRequired(f, requireNotNull(customHandlers[fragmentClass]))
            }
            isClassAllowed(fragmentClass) -> {
                showSurveyDialog(fm)
            }
        }
    }
}
