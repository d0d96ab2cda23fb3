/*
 * Static setters that each write one dependency straight into a field of a ChatFragment: the
 * analytics sender, error messages, HTTP client and image loader. Each method touches only its own
 * field, so the caller decides which ones to set and in what order, and the fragment's fields must
 * be reachable from this package.
 */
package app.chat.di;

import analytics4.AnalyticsListener;

import app.common.messages.ResourceFailureMessageProvider;

import okhttp3.OkHttpClient;

import ru.quasano.money.chatthreads.ChatFragment;

import ru.quasano.money.images.loader.ImageLoader;

public final class ChatFragmentInjector {
    public static void injectAnalyticsSender(ChatFragment fragment, AnalyticsListener analyticsSender) {
        fragment.analyticsSender = analyticsSender;
    }

    public static void injectErrorMessageRepository(ChatFragment fragment, ResourceFailureMessageProvider errorMessageRepository) {
        fragment.errorMessageRepository = errorMessageRepository;
    }

    public static void injectOkHttpClient(ChatFragment fragment, OkHttpClient okHttpClient) {
        fragment.okHttpClient = okHttpClient;
    }

    public static void injectImageLoader(ChatFragment fragment, ImageLoader imageLoader) {
        fragment.imageLoader = imageLoader;
    }
}
