package ui.permission;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Binds a permission request to the object that will receive the result. The target is fixed at
 * construction and never replaced.
 */
public abstract class PermissionRequest2<T> {

  private T target;

  public PermissionRequest2(@NonNull T target) {
    this.target = target;
  }

  @NonNull
  public static PermissionRequest2<? extends Activity> forActivity(Activity activity) {
    // The AppCompatActivity check must come first. Every AppCompatActivity is also an Activity, so
    // it would otherwise never be matched.
    if (activity instanceof AppCompatActivity) {
      return new AppCompatActivityPermissionRequest((AppCompatActivity) activity);
    } else {
      return new ActivityPermissionRequest(activity);
    }
  }

  /**
   * A fragment always gets its own request type, so results are delivered to the fragment rather
   * than its host activity.
   */
  @NonNull
  public static PermissionRequest2<Fragment> forFragment(Fragment fragment) {
    return new FragmentPermissionRequest(fragment);
  }

  /**
   * Call system request permission dialog. Result should be delivered by {@link
   * ActivityCompat.OnRequestPermissionsResultCallback},
   * {@code Activity#onRequestPermissionsResult(int, String[], int[])} or
   * {@code Fragment#onRequestPermissionsResult(int, String[], int[])}
   *
   * @param requestCode request code
   * @param permissions list of permissions should be requested
   */
  public abstract void requestPermissions(int requestCode, @NonNull String... permissions);

  @NonNull
  public T getTarget() {
    return target;
  }
}
