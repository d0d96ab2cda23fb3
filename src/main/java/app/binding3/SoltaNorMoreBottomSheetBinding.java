/*
 * Binds a bottom sheet whose root LinearLayout is itself the content area, so bind does no child
 * lookup and just casts the root. The only inflate method attaches on request and then calls bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.you.money.R;

/**
 * {@link ViewBinding} для {@code push_feed_more_bottom_sheet.xml}.
 */
@SuppressWarnings("ALL")
public final class SoltaNorMoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout content;

  private SoltaNorMoreBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoltaNorMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.push_feed_more_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoltaNorMoreBottomSheetBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass both casts, since casting null succeeds, and
    // the binding would be left with two null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a LinearLayout.
    LinearLayout content = (LinearLayout) rootView;

    return new SoltaNorMoreBottomSheetBinding((LinearLayout) rootView, content);
  }
}
