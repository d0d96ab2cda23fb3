/*
 * Hosts a fragment chosen at launch time. createIntent packs the fragment class and its argument
 * Bundle into intent extras. addFragmentFromIntent, called by a subclass with its container id,
 * creates that class through its no-argument constructor, attaches the arguments and adds it in a
 * fragment transaction. startForResult builds the same intent from the calling fragment's context
 * and launches it for a result.
 */
package com.vk.superapp.core.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

public abstract class FragmentHostActivity : AppCompatActivity() {
    public fun addFragmentFromIntent(containerId: Int): Fragment {
        val fragmentClass = intent.getSerializableExtra(EXTRA_FRAGMENT_CLASS) as Class<out Fragment>
        val args = intent.getParcelableExtra<Bundle>(KEY_FRAGMENT_ARGS)
        val fragment = fragmentClass.newInstance()
        fragment.arguments = args
        supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
        return fragment
    }

    public companion object {
        private const val EXTRA_FRAGMENT_CLASS = "fragmentClass"
        private const val KEY_FRAGMENT_ARGS = "args"

        public fun createIntent(context: Context, activityClass: Class<out FragmentHostActivity?>, fragmentClass: Class<out Fragment?>, args: Bundle): Intent {
            val intent = Intent(context, activityClass)
                .putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass)
                .putExtra(KEY_FRAGMENT_ARGS, args)
            // An application context has no activity task to start into, so the new-task flag is
            // added only when the caller passed the application context itself.
            if (context.applicationContext === context) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }

        public fun startForResult(
            fragment: Fragment,
            activityClass: Class<out FragmentHostActivity?>,
            fragmentClass: Class<out Fragment?>,
            args: Bundle,
            requestCode: Int
        ) {
            val context = fragment.requireContext()
            fragment.startActivityForResult(createIntent(context, activityClass, fragmentClass, args), requestCode)
        }
    }
}
