/*
 * Wraps a layout whose root view is itself the informer, so the binding's root and its informer
 * field are the same object. bind does no child lookups; it only checks for null and casts.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.you.money.R;

import ru.evtatia.sdk.gui.widgetV2.informer.InformerView;

public final class MigrationAccountInformerBinding implements ViewBinding {
  @NonNull
  private final InformerView rootView;

  @NonNull
  public final InformerView informer;

  private MigrationAccountInformerBinding(@NonNull InformerView rootView,
      @NonNull InformerView informer) {
    this.rootView = rootView;
    this.informer = informer;
  }

  @Override
  @NonNull
  public InformerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MigrationAccountInformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_migration_account_informer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MigrationAccountInformerBinding bind(@NonNull View rootView) {
    // Guards the annotated parameter at run time and fails with the parameter name rather than
    // with a later cast error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an InformerView.
    InformerView informer = (InformerView) rootView;

    return new MigrationAccountInformerBinding((InformerView) rootView, informer);
  }
}
