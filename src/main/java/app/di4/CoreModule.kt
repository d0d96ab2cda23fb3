/*
 * Builds a PushMessageRepository through its factory from the App's application context.
 */
package app.di4

import app.push.notifications.PushMessageRepository
import app.push.notifications.PushMessageRepository.PushMessageRepositoryFactory
import ru.quasano.money.App

class CoreModule {

    fun provideFactory(app: App): PushMessageRepository =
        PushMessageRepositoryFactory.create(app.applicationContext)
}
