/*
 * Stand-in for androidx.viewbinding (view-binding runtime, not served here): the interface the
 * project's generated view-binding classes implement, with only the member they override.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  /** The outermost view of the bound layout. */
  View getRoot();
}
