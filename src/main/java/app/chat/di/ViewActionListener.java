/*
 * Callback invoked with a non-null View once it is ready.
 */
package app.chat.di;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewActionListener {
    void onViewReady(@NonNull View view);
}
