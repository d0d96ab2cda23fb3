/*
 * Builds the chat feature's dependency graph and fills the chat service and fragment from it.
 * Builder collects the two modules and the app component, and build() hands them to the private
 * implementation, which is the only kind of ChatThreadsFeatureComponent it returns. Each injection
 * or factory call reads its objects from the app component through ChatApiModule and
 * CommonChatModule at that moment. So each time the service is injected, its thread-info source is
 * built over a new token API.
 */
package ru.quasano.money.chatthreads.di;

import app.chat.di.ChatFragmentInjector;
import app.chat.provider.AppComponent;
import app.chat.provider.ChatApiFactory;
import app.chat.provider.ChatFragmentFactory;
import app.chat.provider.ChatPresenterFactory;
import app.chat.provider.ChatRepositoryFactory;
import app.chat.provider.ChatThreadsFactory;
import app.chat3.ChatServiceInjector;

import app.chatthreads2.ThreadsInfoSource;

import chatthreads2.IntegrationTokenApi;

import dagger.internal.Preconditions;

import ru.quasano.money.chatthreads.ChatActivity;
import ru.quasano.money.chatthreads.ChatFragment;
import ru.quasano.money.chatthreads.service.ChatService;

/**
 * Dagger component of the chat feature; AppComponent must be set before build(). Nothing is
 * scoped, so every injection gets fresh module objects.
 */
public final class DaggerChatThreadsFeatureComponent {
  private DaggerChatThreadsFeatureComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CommonChatModule commonChatModule;

    private ChatApiModule chatApiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder commonChatModule(CommonChatModule commonChatModule) {
      // Preconditions.checkNotNull throws NullPointerException at once on a null module, so a null
      // never reaches build(), where a null field means the default module is created.
      this.commonChatModule = Preconditions.checkNotNull(commonChatModule);
      return this;
    }

    public Builder chatApiModule(ChatApiModule chatApiModule) {
      this.chatApiModule = Preconditions.checkNotNull(chatApiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Modules not supplied are created here; build() throws if appComponent was never set.
     */
    public ChatThreadsFeatureComponent build() {
      if (commonChatModule == null) {
        this.commonChatModule = new CommonChatModule();
      }
      if (chatApiModule == null) {
        this.chatApiModule = new ChatApiModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ChatThreadsFeatureComponentImpl(commonChatModule, chatApiModule, appComponent);
    }
  }

  private static final class ChatThreadsFeatureComponentImpl implements ChatThreadsFeatureComponent {
    private final CommonChatModule commonChatModule;

    private final ChatApiModule chatApiModule;

    private final AppComponent appComponent;

    private final ChatThreadsFeatureComponentImpl chatThreadsFeatureComponentImpl = this;

    private ChatThreadsFeatureComponentImpl(CommonChatModule commonChatModuleParam,
        ChatApiModule chatApiModuleParam, AppComponent appComponentParam) {
      this.commonChatModule = commonChatModuleParam;
      this.chatApiModule = chatApiModuleParam;
      this.appComponent = appComponentParam;
    }

    private IntegrationTokenApi integrationTokenApi() {
      // The token API uses the common HTTP client, not the "ImageLoad" stream client.
      // checkNotNullFromComponent throws if the app component returns no chat API.
      return ChatApiFactory.provide(commonChatModule, chatApiModule.provideHttpClient(appComponent), Preconditions.checkNotNullFromComponent(appComponent.getChatApi()));
    }

    private ThreadsInfoSource threadsInfoSource() {
      // ChatService reads the integration token through this source, and each call builds a new
      // token API under it.
      return ChatRepositoryFactory.provide(commonChatModule, integrationTokenApi());
    }

    @Override
    public ChatFragmentFactory getChatFactory() {
      // Each call yields a new presenter factory over a new ChatThreadsFactory.
      return ChatPresenterFactory.provide(commonChatModule, ChatThreadsFactory.newInstance());
    }

    @Override
    public void injectActivity(ChatActivity activity) {
    }

    @Override
    public void injectService(ChatService service) {
      injectChatService(service);
    }

    @Override
    public void injectFragment(ChatFragment fragment) {
      injectChatFragment(fragment);
    }

    private ChatService injectChatService(ChatService instance) {
      // The service gets the thread-info source, the payments API as its device-id provider, and
      // both HTTP clients: the common one and the stream one named "ImageLoad". Each comes from
      // its own provider call.
      ChatServiceInjector.injectThreadsIntegrationRepository(instance, threadsInfoSource());
      ChatServiceInjector.injectDeviceIdProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getPaymentsApi()));
      ChatServiceInjector.injectOkHttpClient(instance, chatApiModule.provideHttpClient(appComponent));
      ChatServiceInjector.injectImageHttpClient(instance, chatApiModule.provideImageHttpClient(appComponent));
      return instance;
    }

    private ChatFragment injectChatFragment(ChatFragment instance) {
      // The fragment takes only the common HTTP client. Its image loader, error messages and
      // analytics come straight from the app component, and each is checked for null before it is
      // injected.
      ChatFragmentInjector.injectOkHttpClient(instance, chatApiModule.provideHttpClient(appComponent));
      ChatFragmentInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.getImageLoader()));
      ChatFragmentInjector.injectErrorMessageRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getSecurityApi()));
      ChatFragmentInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(appComponent.getStatsApi()));
      return instance;
    }
  }
}
