/*
 * Hosts the identification fragment in a single container. On creation it injects dependencies,
 * inflates the layout and installs the fragment, and it forwards later intents to that fragment.
 * The registration-process flag travels from createIntent through an intent extra to the fragment
 * factory.
 */
package ru.quasano.money.zaltaFen.identification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import resources.IdResources
import resources.LayoutResources
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.zaltaFen.di.ZaltaFenFeatureComponent
import ru.quasano.money.zaltaFen.di.ZaltaFenFeatureComponentHolder
import ui.theme.BaseThemedActivity

class ZaltaFenIdentificationActivity : BaseThemedActivity() {

    /**
     * This is resolved when the activity object is constructed, before onCreate runs, so the
     * holder must already hold a component by then.
     */
    private val component: ZaltaFenFeatureComponent = ZaltaFenFeatureComponentHolder.getFeatureComponent()

    private fun findFragment() = withFragmentManager { fm ->
        fm.findFragmentById(IdResources.fragmentContainer)
    } as? ZaltaFenIdentificationFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectIdentificationActivity(this)
        setContentView(LayoutResources.zaltaFenIdentification)
        // A fragment found by tag, such as one restored after recreation, is reused. Only if none
        // is found does the factory build a new one, and the flag is false when the extra is
        // absent.
        withFragmentManager { fm ->
            val fragment = fm.findFragmentByTag(ZaltaFenIdentificationFragment.tag()) ?:
            ZaltaFenFeatureComponentHolder.get().fragmentFactory.createFragment(
                intent.getBooleanExtra("ru.quasano.money.extra.IS_IDENTIFICATION_IN_REGISTRATION_PROCESS", false)
            )
            commitFragmentTransaction {
                it.replace(IdResources.fragmentContainer, fragment, ZaltaFenIdentificationFragment.tag())
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // If the container holds no matching fragment, the new intent is dropped.
        findFragment()?.handleIntent(intent)
    }

    companion object {
        fun createIntent(context: Context, identificationInRegistrationProcess: Boolean = false): Intent {
            val intent = Intent(context, ZaltaFenIdentificationActivity::class.java)
            // This key must match the one read in onCreate, or the flag silently falls back to
            // false.
            intent.putExtra("ru.quasano.money.extra.IS_IDENTIFICATION_IN_REGISTRATION_PROCESS", identificationInRegistrationProcess)
            return intent
        }
    }
}
