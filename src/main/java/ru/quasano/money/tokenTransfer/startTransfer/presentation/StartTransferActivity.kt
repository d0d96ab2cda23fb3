package ru.quasano.money.tokenTransfer.startTransfer.presentation

import android.os.Bundle
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.findFragmentByTag
import ui.theme.BaseThemedActivity

/**
 * Перенос аккаунта из другого приложения: экран-контейнер для [StartTransferFragment], который сам
 * ставит свою панель и меню и читает интент этого экрана (данные переноса, которые вернуло
 * приложение-источник, приходят с действием "ru.quasano.money.PROCESS_YOO_MONEY_TRANSFER_DATA_ACTION").
 */
class StartTransferActivity : BaseThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity keeps the fragment the fragment manager restored under the tag.
        if (findFragmentByTag(FRAGMENT_TAG) == null) {
            commitFragmentTransaction {
                it.replace(android.R.id.content, StartTransferFragment(), FRAGMENT_TAG)
            }
        }
    }

    companion object {

        private val FRAGMENT_TAG = StartTransferFragment::class.java.name
    }
}
