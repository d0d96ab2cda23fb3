/*
 * Process-wide object wrapping a ComponentHolder whose factory lambda builds
 * ChatThreadsFeatureComponent from an AppComponent; getApi hands it out as ChatFactoryProvider and
 * getComponent as the concrete type.
 */
package ru.quasano.money.chatthreads.di

import component.holder.ComponentHolder
import app.chat.provider.AppComponent
import app.chat.provider.ChatFactoryProvider

object ChatThreadsFeatureComponentHolder {

    private val componentHolderDelegate =
        ComponentHolder<ChatFactoryProvider, AppComponent, ChatThreadsFeatureComponent> { dependencies ->
            ChatThreadsFeatureComponent.create(dependencies)
        }

    fun getApi(): ChatFactoryProvider = componentHolderDelegate.get()

    fun getComponent(): ChatThreadsFeatureComponent = componentHolderDelegate.component

    /**
     * Gives the delegate its source of AppComponent, which the factory lambda above turns into the
     * component.
     */
    fun initialize(dependencyProvider: () -> AppComponent) {
        componentHolderDelegate.dependencyProvider = dependencyProvider
    }

}
