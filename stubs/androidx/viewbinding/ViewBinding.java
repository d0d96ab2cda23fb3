/*
 * Stand-in for androidx.databinding:viewbinding: the type that the binding
 * classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
