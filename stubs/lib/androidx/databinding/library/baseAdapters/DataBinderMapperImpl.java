/*
 * Stand-in for the data-binding adapters library's mapper (not served here): it has no layouts.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(View view) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(View[] views) {
    return null;
  }
}
