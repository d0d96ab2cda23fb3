/*
 * Gives the card library one shared logger that discards every message.
 */
package ru.quasano.money.contactless;

import com.sylatix.mcbp.utils.logs.McbpLogger;
import com.sylatix.mcbp.utils.logs.McbpLoggerFactory;

final class NoOpMcbpLoggerFactory extends McbpLoggerFactory {

    private final McbpLogger logger = new NoOpMcbpLogger();

    @Override
    public McbpLogger getLogger(Object forObject) {
        return logger;
    }

    private static final class NoOpMcbpLogger implements McbpLogger {

        @Override
        public void d(String message) {

        }

        @Override
        public void e(String message) {

        }

        @Override
        public void i(String message) {

        }

        @Override
        public boolean isEnabled() {
            // Reports logging as enabled although d, e and i drop their input.
            return true;
        }

    }
}
