package com.sylatix.mcbp.utils.task;

import com.sylatix.mcbp.init.McbpInitializer;

/**
 * Gives the task runner of the initialized SDK.
 */
public final class McbpTaskFactory {

    private McbpTaskFactory() {
    }

    /**
     * @return the task runner of the SDK
     * @throws NullPointerException if {@link McbpInitializer#setup} has not been called yet
     */
    public static McbpAsyncTask getMcbpAsyncTask() {
        return McbpInitializer.getInstance().getMcbpAsyncTask();
    }
}
