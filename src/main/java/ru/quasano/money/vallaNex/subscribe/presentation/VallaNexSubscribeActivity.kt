/*
 * Hosts the subscribe screen. createIntent builds an explicit intent for this activity, and
 * onCreate inflates a fragment container layout and places VallaNexSubscribeFragment into it.
 */
package ru.quasano.money.vallaNex.subscribe.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resid.ResourceIds
import fragmentcontainer.FragmentContainerBinding
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import ui.theme.BaseThemedActivity

class VallaNexSubscribeActivity : BaseThemedActivity() {

    private lateinit var binding: FragmentContainerBinding

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, VallaNexSubscribeActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView so the container view exists when the fragment is placed.
        showFragment()
    }

    private fun showFragment() = withFragmentManager { fm ->
        val fragment = fm.findFragmentByTag(VallaNexSubscribeFragment.getTag())
            ?: VallaNexSubscribeFragment.newInstance()
        commitFragmentTransaction {
            it.replace(
                ResourceIds.fragmentContainer,
                fragment,
                VallaNexSubscribeFragment.getTag()
            )
        }
    }

}
