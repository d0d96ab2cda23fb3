/*
 * View binding for a LinearLayout root that holds a top bar, a button and a WebView. inflate()
 * creates the view tree and delegates to bind(). bind() looks up the three children by ID and
 * either wraps them in an instance or throws, naming the first ID it could not find.
 */
package logs.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.events.ButtonIds;
import app.resources.third.ColorIds;
import app.resources.third.LayoutIds;

import ru.evtatia.sdk.gui.widget.TopBarDefault;

public final class WebViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View button;

  @NonNull
  public final TopBarDefault topBar;

  @NonNull
  public final WebView webView;

  private WebViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TopBarDefault topBar,
      @NonNull View button, @NonNull WebView webView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.button = button;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand when attachToParent
    // is true, so bind() receives the inflated root itself in both cases.
    View root = inflater.inflate(ColorIds.COLOR_ID_MAIN, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID it searched for. For example, if
    // the top bar is found but the button is not, id is ButtonIds.BUTTON_ID when the message is
    // built.
    missingId: {
      id = LayoutIds.LAYOUT_ID_FIRST;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = ButtonIds.BUTTON_ID;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = LayoutIds.LAYOUT_ID_SECOND;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new WebViewLayoutBinding((LinearLayout) rootView, topBar, button, webView);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
