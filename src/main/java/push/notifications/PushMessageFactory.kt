/*
 * Creates the PushNotifier for a given Message subclass by looking up its builder in factoryMap
 * and calling it with the navigator, account repository, analytics listener and message repository
 * held here. Each dependency has a default built from the application context, so a caller may
 * pass only a Context.
 */
package push.notifications

import android.content.Context
import account.AccountProvider
import account2.AccountRepository
import account2.AccountRepositoryImpl
import analytics4.AnalyticsListener
import app.navigation2.AppNavigator
import app.push.integration.WalletNavigator
import app.push.notifications.PushMessageRepository
import app.push.notifications.PushNotifier
import kotlin.reflect.KClass
import ru.quasano.money.analytics.AnalyticsComponent
import ru.quasano.money.notifications.pushes.factoryMap
import ru.quasano.money.push_notifications.messages.model.Message

class PushMessageFactory(
    private val context: Context,
    private val pushNotifications: WalletNavigator = AppNavigator(),
    private val ymAccountManager: AccountRepository =
        AccountRepositoryImpl(AccountProvider.from(context.applicationContext)),
    private val messageStorage: PushMessageRepository =
        PushMessageRepository.PushMessageRepositoryFactory.create(context.applicationContext),
    private val analyticsSender: AnalyticsListener =
        AnalyticsComponent.instance.get(context.applicationContext).analyticsListener
) {
    /**
     * A class with no entry in factoryMap makes the lookup null, and !! then throws
     * NullPointerException, so every class passed here needs a registered builder.
     */
    fun createMessage(kClass: KClass<out Message>): PushNotifier<out Message> {
        return factoryMap[kClass]?.invoke(
            pushNotifications,
            ymAccountManager,
            analyticsSender,
            messageStorage
        )!!
    }
}
