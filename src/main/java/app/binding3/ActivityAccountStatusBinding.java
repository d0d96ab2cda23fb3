/*
 * Holds typed references to the next button and the success-message list of the
 * activity_account_status layout, whose root is a LinearLayout. Either inflate overload builds the
 * view tree and passes it to bind. bind looks up both children by id and wraps them. bind can also
 * be called directly on a tree that already exists.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.button.FlatButtonView;

public final class ActivityAccountStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlatButtonView next;

  @NonNull
  public final LinearLayout successMessageList;

  private ActivityAccountStatusBinding(@NonNull LinearLayout rootView,
      @NonNull FlatButtonView next, @NonNull LinearLayout successMessageList) {
    this.rootView = rootView;
    this.next = next;
    this.successMessageList = successMessageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching it. Attaching is then done by hand, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_account_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.next;
      FlatButtonView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.success_message_list;
      LinearLayout successMessageList = ViewBindings.findChildViewById(rootView, id);
      if (successMessageList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityAccountStatusBinding((LinearLayout) rootView, next, successMessageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
