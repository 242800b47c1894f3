/*
 * Stand-in for the data-binding runtime (not served here): a module's map from layouts to their
 * binding classes, with the mappers of the modules it depends on.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  /** A mapper without layouts of its own binds nothing. */
  public ViewDataBinding getDataBinder(View view) {
    return null;
  }

  public ViewDataBinding getDataBinder(View[] views) {
    return null;
  }

  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
