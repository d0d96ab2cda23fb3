/*
 * Shows an informer whose action opens the migration screen in soft mode (hard flag false), with
 * its toolbar back button. The binding exists only between onCreateView and onDestroyView and is
 * cleared there so the fragment does not hold on to a destroyed view.
 */
package ru.quasano.money.migrationAccount.informer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding3.MigrationAccountInformerBinding
import ru.quasano.money.migrationAccount.MigrationAccountActivity

class InformerMigrationAccountFragment: Fragment() {

    private var _binding: MigrationAccountInformerBinding? = null

    /**
     * requireNotNull throws if the binding is used outside the view's lifetime.
     */
    private val binding: MigrationAccountInformerBinding
        get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = MigrationAccountInformerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is attached again for every new view, because the old binding is dropped in
        // onDestroyView.
        binding.informer.setActionClickListener(::onActionClick)
    }

    private fun onActionClick(view: View) {
        // run makes the context the receiver, so this is the Context passed to the factory.
        requireContext().run { MigrationAccountActivity.createHardUpdateIntent(this, false) }.also {
            startActivity(it)
        }
    }
}
