package ru.quasano.money.chatthreads.di

import app.chat.provider.AppComponent
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient

/**
 * Chooses which of the app's HTTP clients the chat uses: the common client for the chat's API
 * calls and the stream client, named "ImageLoad", for the chat's history and images.
 */
@Module
internal class ChatApiModule {

    @Provides
    fun provideHttpClient(dependencies: AppComponent): OkHttpClient = dependencies.getHttpClient()

    @Provides
    @Named("ImageLoad")
    fun provideImageHttpClient(dependencies: AppComponent): OkHttpClient =
        dependencies.getStreamHttpClient()
}
