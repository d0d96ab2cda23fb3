package com.vk.core.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Ограничитель: пока запущенная задержка не истекла, повторный запрос отклоняется
 */
public class DelayGate
{
    /**
     * The pending state lives in the main looper queue as a message of what 0 with no handler
     * action.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long delayMillis;

    public DelayGate(long delayMillis)
    {
        this.delayMillis = delayMillis;
    }

    /**
     * @return true - если задержка ещё не истекла, false - если запущена новая задержка
     */
    public synchronized boolean tryAcquire()
    {
        // Returns true while a delay is running, meaning the caller should skip the action.
        if (isPending())
        {
            return true;
        }
        else
        {
            scheduleDefault();
            return false;
        }
    }

    /**
     * @return true - если задержка ещё не истекла, false - если запущена новая задержка
     */
    public synchronized boolean tryAcquireWithDelay(long someDelayMillis)
    {
        if (isPending())
        {
            return true;
        }
        else
        {
            scheduleAfter(someDelayMillis);
            return false;
        }
    }

    public synchronized boolean isPending()
    {
        // Only messages of what 0 count, the ones posted by scheduleAfter.
        return handler.hasMessages(0);
    }

    public synchronized void scheduleDefault()
    {
        scheduleAfter(delayMillis);
    }

    public synchronized void scheduleAfter(long someDelayMillis)
    {
        // Each call posts one more message, so calling it while pending extends the window to the
        // latest deadline.
        handler.sendEmptyMessageDelayed(0, someDelayMillis);
    }
}
