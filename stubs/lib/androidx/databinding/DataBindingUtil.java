/*
 * Stand-in for the data-binding runtime (not served here): sets an activity's layout and returns
 * the binding that the mappers find for its root view.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static final DataBinderMapper mapper = new DataBinderMapperImpl();

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.findViewById(android.R.id.content);
    return (T) bind(mapper, content.getChildAt(0));
  }

  private static ViewDataBinding bind(DataBinderMapper mapper, View root) {
    ViewDataBinding binding = mapper.getDataBinder(root);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      if (binding == null) {
        binding = bind(dependency, root);
      }
    }
    return binding;
  }
}
