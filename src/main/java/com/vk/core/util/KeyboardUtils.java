/*
 * Shows and hides the soft keyboard by posting Runnable tasks to one shared main-looper Handler
 * after a short delay. Each task holds weak references, so a queued request neither keeps its view
 * or context alive nor acts once they are collected. The handler runs a message's obj only for the
 * show and hide codes. Every task that reaches the input method also posts a marker message with
 * no obj. The handler drops that marker, so it only sits in the queue for 100 ms and is visible
 * through getMainHandler.
 */
package com.vk.core.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vk.core.extensions.ContextExtKt;

import java.lang.ref.WeakReference;

public class KeyboardUtils
{
    /**
     * One static handler on the main looper, so tasks run on the UI thread whatever thread posted
     * them.
     */
    private static final Handler mainHandler = new KeyboardHandler(Looper.getMainLooper());
    private static final int MSG_SHOW_KEYBOARD = 0x17;
    private static final int MSG_HIDE_KEYBOARD = 0x18;
    // только метка, handleMessage её не обрабатывает
    private static final int MSG_ONLY_SHOW_KEYBOARD_REQUEST = 0x19;

    /**
     * Show and hide use the same 50 ms delay, so queued tasks run in the order they were posted,
     * and a show does not cancel a queued hide.
     */
    private static final long SHOW_KEYBOARD_DELAY_MS = 50L;
    private static final long HIDE_KEYBOARD_DELAY_MS = 50L;
    private static final long SHOW_HIDE_KEYBOARD_REQUEST_DELAY_MS = 100L;

    private static final class KeyboardHandler extends Handler
    {
        KeyboardHandler(@NonNull Looper looper)
        {
            super(looper);
        }

        @NonNull
        @Override
        public String getMessageName(@NonNull Message message)
        {
            return super.getMessageName(message);
        }

        @Override
        public void handleMessage(@NonNull Message msg)
        {
            int what = msg.what;
            Object obj = msg.obj;
            // Messages without obj, including every marker, end here.
            if (obj == null)
            {
                return;
            }

            // Any other what code is ignored, even when obj is a Runnable.
            if (what == MSG_HIDE_KEYBOARD || what == MSG_SHOW_KEYBOARD)
            {
                if (obj instanceof Runnable)
                {
                    ((Runnable) obj).run();
                }
            }
        }
    }

    /**
     * Package-private access to the shared handler and the markers queued on it.
     */
    static Handler getMainHandler()
    {
        return mainHandler;
    }

    public static void hideKeyboard(Context context)
    {
        // A null context posts nothing.
        if (context == null)
        {
            return;
        }

        HideKeyboardTask task = new HideKeyboardTask(context);
        // Each call queues its own task, with no check for duplicates, so two calls hide twice.
        mainHandler.sendMessageDelayed(mainHandler.obtainMessage(MSG_HIDE_KEYBOARD, task), HIDE_KEYBOARD_DELAY_MS);
    }

    public static void hideKeyboardFromView(@Nullable View target)
    {
        if (target == null)
        {
            return;
        }

        HideKeyboardTask task = new HideKeyboardTask(target);
        mainHandler.sendMessageDelayed(mainHandler.obtainMessage(MSG_HIDE_KEYBOARD, task), HIDE_KEYBOARD_DELAY_MS);
    }

    public static void setSoftInputMode(Window window, int softInputMode)
    {
        // A null window is ignored, and the mode is written only when it differs from the current
        // one.
        if (window != null && window.getAttributes().softInputMode != softInputMode)
        {
            window.setSoftInputMode(softInputMode);
        }
    }

    public static void setAdjustNothing(Activity activity)
    {
        if (activity != null)
        {
            setSoftInputMode(activity.getWindow(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    /**
     * показать клавиатуру для вью, запрашивает фокус
     */
    public static void showKeyboard(View view)
    {
        // With no receiver and forced false, this resolves to SHOW_IMPLICIT.
        showKeyboardWithReceiver(view, null);
    }

    /**
     * показать клавиатуру для вью, запрашивает фокус
     */
    public static void showKeyboardWithReceiver(View view, @Nullable ResultReceiver receiver)
    {
        showKeyboardDelayed(view, false, receiver);
    }

    /**
     * показать клавиатуру для вью, запрашивает фокус с задержкой
     *
     * @param forced - принудительно, см. {@link InputMethodManager#showSoftInput(View, int, ResultReceiver)}
     */
    public static void showKeyboardDelayed(View view, boolean forced, @Nullable ResultReceiver receiver)
    {
        final ShowKeyboardTask task = new ShowKeyboardTask(view, forced, receiver);
        // The view is not checked here; a null view just leaves a task that does nothing when it
        // runs.
        mainHandler.sendMessageDelayed(mainHandler.obtainMessage(MSG_SHOW_KEYBOARD, task), SHOW_KEYBOARD_DELAY_MS);
    }

    /**
     * Задача открытия клавиатуры, вызываемая с задержкой
     */
    private static final class ShowKeyboardTask implements Runnable
    {
        /**
         * A weak reference; if the view is collected before the delay ends, run does nothing.
         */
        private final WeakReference<View> viewRef;
        private final WeakReference<ResultReceiver> receiverRef;
        private final int showFlags;

        ShowKeyboardTask(View view, boolean forced, @Nullable ResultReceiver receiver)
        {
            viewRef = new WeakReference<>(view);
            // Also weak, so a receiver that the caller does not keep reachable may arrive as null
            // in showSoftInput.
            receiverRef = new WeakReference<>(receiver);
            // см. InputMethodManager#showSoftInput(View, int, ResultReceiver)
            showFlags = forced ? InputMethodManager.SHOW_FORCED : InputMethodManager.SHOW_IMPLICIT;
        }

        @Override
        public final void run()
        {
            View view = viewRef.get();
            if (view != null)
            {
                // The marker is queued before focus is requested, so it is pending while the show
                // call runs.
                mainHandler.sendMessageDelayed(mainHandler.obtainMessage(MSG_ONLY_SHOW_KEYBOARD_REQUEST), SHOW_HIDE_KEYBOARD_REQUEST_DELAY_MS);
                // The view is focused before showSoftInput, as the method comments above describe.
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, showFlags, receiverRef.get());
            }
        }
    }

    /**
     * Задача закрытия клавиатуры, вызываемая с задержкой
     */
    private static final class HideKeyboardTask implements Runnable
    {
        /**
         * Each constructor fills either contextRef or viewRef; the other references stay empty and
         * get() on them returns null.
         */
        private WeakReference<Context> contextRef = new WeakReference<>(null);
        private WeakReference<View> viewRef = new WeakReference<>(null);
        private WeakReference<IBinder> binderRef = new WeakReference<>(null);

        HideKeyboardTask(View view)
        {
            viewRef = new WeakReference<>(view);
        }

        HideKeyboardTask(Context context)
        {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public final void run()
        {
            IBinder binder = binderRef.get();
            Context context = contextRef.get();
            if (binder != null && context != null)
            {
                mainHandler.sendMessageDelayed(mainHandler.obtainMessage(MSG_ONLY_SHOW_KEYBOARD_REQUEST), SHOW_HIDE_KEYBOARD_REQUEST_DELAY_MS);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binder, 0);
            }

            if (context != null)
            {
                // Uses the activity's decor view token, so the keyboard hides for the whole window
                // whichever view has focus.
                Activity activity = ContextExtKt.findActivity(context);
                if (activity != null)
                {
                    mainHandler.sendMessageDelayed(mainHandler.obtainMessage(MSG_ONLY_SHOW_KEYBOARD_REQUEST), SHOW_HIDE_KEYBOARD_REQUEST_DELAY_MS);
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                }
                // Returns even when no activity is found, so a context-based task never falls
                // through to the view path.
                return;
            }

            // Reached only for tasks built from a view, or when the weakly held context has
            // already been collected.
            View view = viewRef.get();
            if (view != null)
            {
                mainHandler.sendMessageDelayed(mainHandler.obtainMessage(MSG_ONLY_SHOW_KEYBOARD_REQUEST), SHOW_HIDE_KEYBOARD_REQUEST_DELAY_MS);
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
