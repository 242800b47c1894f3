/*
 * Chains Android data binding lookups for the flex package without binding any layout itself.
 * collectDependencies returns the base adapters mapper and the lockscreen mapper, and the
 * lockscreen mapper holds the only layout table. Both getDataBinder methods read layoutIds, which
 * is created empty and never filled, so SparseIntArray.get returns its default 0. The tag check
 * therefore never throws, and null comes back for every view or array.
 */
package de.elnonix.flex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final List collectDependencies() {
    ArrayList arrayList = new ArrayList(2);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new de.elnonix.lockscreen.DataBinderMapperImpl());
    return arrayList;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view) {
    if (layoutIds.get(2131558432) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(View[] views) {
    // The length test guards the views[0] read, so an empty array simply returns null.
    if (views.length != 0 && layoutIds.get(2131558432) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class InnerBrLookup {
    static {
      SparseArray sparseArray = new SparseArray(3);
      sparseArray.put(0, "_all");
      sparseArray.put(1, "onBackPressed");
      sparseArray.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static {
      HashMap hashMap = new HashMap(0);
    }
  }
}
