/*
 * Static helpers that assign a ChatService's dependencies (device id supplier, an image HTTP
 * client, a general OkHttp client, a threads info source) straight into its fields. Nothing is
 * checked, calling one again overwrites the earlier value, and the caller decides the order.
 */
package app.chat3;

import app.chatthreads2.ThreadsInfoSource;

import deviceid.DeviceIdSupplier;

import okhttp3.OkHttpClient;

import ru.quasano.money.chatthreads.service.ChatService;

public final class ChatServiceInjector {

    public static void injectDeviceIdProvider(final ChatService chatService,
                                          final DeviceIdSupplier chatListener) {
        chatService.deviceIdProvider = chatListener;
    }

    public static void injectImageHttpClient(final ChatService chatService,
                                          final OkHttpClient okHttpClient) {
        // Image loading uses its own field, separate from okHttpClient, so the caller may pass one
        // client to both or configure them differently.
        chatService.imageHttpClient = okHttpClient;
    }

    public static void injectOkHttpClient(final ChatService chatService,
                                        final OkHttpClient okHttpClient) {
        chatService.okHttpClient = okHttpClient;
    }

    public static void injectThreadsIntegrationRepository(final ChatService chatService,
                                        final ThreadsInfoSource connection) {
        chatService.threadsIntegrationRepository = connection;
    }
}
