/*
 * Shows the result of a contactless (HCE) payment in a bottom sheet hosted by BaseResultActivity.
 * createIntent stores the TransactionResult as a parcelable extra. createFragment reads it back to
 * build the sheet, and requiresAccountCheck asks for an account check only when that result is
 * successful. A new intent replaces the stored one and shows the sheet again. Dismissing the sheet
 * finishes the activity and removes its task, and onAction resets the HCE config checker state.
 */
package ru.quasano.money.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.accountcheck.AccountCheckPolicy
import account.prefs.di.AccountPrefsProvider
import bank.lookup.BankFinder
import app.card.CardViewModel
import hce.result.HceTransactionActions
import ru.quasano.money.contactless.HceConfigChecker
import ru.quasano.money.contactless.McbpHceServiceImpl
import ru.quasano.money.core.view.fragments.YmBottomSheetFragment
import ru.quasano.money.operationdetails.BaseResultActivity
import ru.quasano.money.operationdetails.hce.HceResultFragment
import ru.quasano.money.operationdetails.hce.TransactionResult

class HceResultActivity : BaseResultActivity(), AccountCheckPolicy, HceTransactionActions {

    companion object {

        private const val TRANSACTION_RESULT_EXTRA = "ru.quasano.money.extra.TRANSACTION_RESULT"

        @JvmStatic
        fun createIntent(context: Context, result: TransactionResult): Intent =
            Intent(context, HceResultActivity::class.java)
                .putExtra(TRANSACTION_RESULT_EXTRA, result)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Both lateinit fields must be assigned before actionTitle is read, otherwise reading it
     * throws.
     */
    lateinit var banksManager: BankFinder

    lateinit var accountPrefsProvider: AccountPrefsProvider

    /**
     * Empty when no HCE card is stored for the current account; otherwise bank name and masked
     * number.
     */
    override val actionTitle: String
        get() = McbpHceServiceImpl.findContactlessCard(accountPrefsProvider.store.accountId)
            ?.run {
                // The bank is looked up from the stored card, and the resulting view model
                // supplies the bankName and maskedCardNumber that are joined into the title.
                CardViewModel.createWhite(
                    this@HceResultActivity,
                    mcbpCard,
                    banksManager.findByCard(mcbpCard)
                )
            }
            ?.run { "$bankName $maskedCardNumber" }
            .orEmpty()

    /**
     * The !! makes a missing extra crash here, so this activity must be launched through
     * createIntent.
     */
    override fun createFragment(manager: FragmentManager): YmBottomSheetFragment =
        HceResultFragment.newInstance(
            manager,
            intent.getParcelableExtra(TRANSACTION_RESULT_EXTRA)!!
        )

    override fun onFragmentDismissed() {
        finishAndRemoveTask()
    }

    /**
     * A missing extra throws through !! instead of falling back to false.
     */
    override fun requiresAccountCheck(): Boolean =
        intent.getParcelableExtra<TransactionResult>(TRANSACTION_RESULT_EXTRA)?.isSuccessful!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must run before showFragment so that createFragment reads the new result, not
        // the one the activity was first started with.
        setIntent(intent)
        showFragment()
    }

    override fun onAction() {
        HceConfigChecker.resetState()
    }
}
