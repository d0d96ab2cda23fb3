/*
 * Creates ChatFragmentFactoryImpl objects, which need no dependencies. The factory itself is a
 * lazily created singleton reached through getInstance, while get() and newInstance build a new
 * implementation on every call.
 */
package app.chat.provider;

import dagger.internal.Factory;

public final class ChatThreadsFactory implements Factory<ChatFragmentFactoryImpl> {
    @Override
    public ChatFragmentFactoryImpl get() {
        return newInstance();
    }

    public static ChatThreadsFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static ChatFragmentFactoryImpl newInstance() {
        return new ChatFragmentFactoryImpl();
    }

    /**
     * Class initialization creates INSTANCE once, on the first getInstance call, with no explicit
     * locking.
     */
    private static final class SingletonHolder {
        private static final ChatThreadsFactory INSTANCE = new ChatThreadsFactory();

        static ChatThreadsFactory getInstance() {
            return INSTANCE;
        }
    }
}
