/*
 * Hosts a generic bottom-sheet result screen: createIntent packs a SimpleResultContent extra,
 * createFragment unpacks it to build the sheet, and dismissing the sheet finishes the activity.
 */
package ru.quasano.money.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import ru.quasano.money.core.view.fragments.YmBottomSheetFragment
import ru.quasano.money.operationdetails.BaseResultActivity
import ru.quasano.money.operationdetails.simple.SimpleResultContent
import ru.quasano.money.operationdetails.simple.SimpleResultFragment

class SimpleResultActivity : BaseResultActivity() {

    companion object {
        private const val EXTRA_CONTENT = "ru.quasano.money.extra.CONTENT"

        fun createIntent(context: Context, content: SimpleResultContent): Intent {
            return Intent(context, SimpleResultActivity::class.java).putExtra(EXTRA_CONTENT, content)
        }
    }

    /**
     * Throws through !! if the activity was started without the content extra, so start it only
     * through createIntent.
     */
    override fun createFragment(manager: FragmentManager): YmBottomSheetFragment {
        return SimpleResultFragment.create(
            manager = manager,
            content = intent.getParcelableExtra(
                EXTRA_CONTENT
            )!!
        )
    }

    /**
     * Only this activity is finished; unlike the HCE result screen, its task is left in place.
     */
    override fun onFragmentDismissed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
