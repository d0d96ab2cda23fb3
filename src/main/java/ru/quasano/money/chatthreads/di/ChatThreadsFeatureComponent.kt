/*
 * Dagger component for the chat feature: it combines the common chat and API modules with bindings
 * taken from AppComponent, exposes the ChatFactoryProvider API, and injects the chat activity,
 * fragment and service.
 */
package ru.quasano.money.chatthreads.di

import dagger.Component
import app.chat.provider.AppComponent
import app.chat.provider.ChatFactoryProvider
import ru.quasano.money.chatthreads.ChatActivity
import ru.quasano.money.chatthreads.ChatFragment
import ru.quasano.money.chatthreads.service.ChatService

@Component(
    modules = [
        CommonChatModule::class,
        ChatApiModule::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
interface ChatThreadsFeatureComponent: ChatFactoryProvider {

    companion object Factory {
        /**
         * Built through the Dagger-generated class; an AppComponent must be supplied, so the
         * component cannot be created before one exists.
         */
        fun create(chatThreadsFeatureDependencies: AppComponent): ChatThreadsFeatureComponent {
            return DaggerChatThreadsFeatureComponent
                .builder()
                .appComponent(chatThreadsFeatureDependencies)
                .build()
        }
    }

    fun injectActivity(activity: ChatActivity)
    fun injectService(service: ChatService)
    fun injectFragment(fragment: ChatFragment)
}
