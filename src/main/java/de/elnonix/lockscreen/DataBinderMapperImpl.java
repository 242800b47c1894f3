/*
 * Turns an inflated root view into the generated binding for activity_set_pin_lock by reading the
 * root's tag. layoutIds holds one entry, so getDataBinder(View) always takes the binding path. The
 * tag string then chooses among the default, land and sw600dp-land binding classes.
 * collectDependencies adds only the base adapters mapper.
 */
package de.elnonix.lockscreen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import de.elnonix.lockscreen.databinding.ActivitySetPinLockBindingImpl;
import de.elnonix.lockscreen.databinding.ActivitySetPinLockBindingLandImpl;
import de.elnonix.lockscreen.databinding.ActivitySetPinLockBindingSw600dpLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray(1);
    layoutIds = sparseIntArray;
    // The layout id maps to 1, the case number getDataBinder checks; any value above 0 also turns
    // on the tag requirement.
    sparseIntArray.put(2131558432, 1);
  }

  @Override
  public final List collectDependencies() {
    ArrayList arrayList = new ArrayList(1);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return arrayList;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view) {
    int layoutId = layoutIds.get(2131558432);
    if (layoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (layoutId != 1) {
        return null;
      }
      // Example: a tag of layout-land/activity_set_pin_lock_0 fails this test and yields
      // ActivitySetPinLockBindingLandImpl. A tag that matches none of the three, or isn't a
      // String, reaches the IllegalArgumentException that quotes it.
      if ("layout/activity_set_pin_lock_0".equals(tag)) {
        return new ActivitySetPinLockBindingImpl(view);
      }
      if ("layout-land/activity_set_pin_lock_0".equals(tag)) {
        return new ActivitySetPinLockBindingLandImpl(view);
      }
      if ("layout-sw600dp-land/activity_set_pin_lock_0".equals(tag)) {
        return new ActivitySetPinLockBindingSw600dpLandImpl(view);
      }
      throw new IllegalArgumentException("The tag for activity_set_pin_lock is invalid. Received: "+ tag);
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(View[] views) {
    // Because the layout is registered, a non-empty array whose first view lacks a tag throws;
    // every other array returns null.
    if (views.length != 0 && layoutIds.get(2131558432) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class InnerBrLookup {
    static {
      // Ids 1 and 2 are the ones the binding setters pass to notifyPropertyChanged:
      // setClickListener sends 1 and setViewModel sends 2.
      SparseArray sparseArray = new SparseArray(3);
      sparseArray.put(0, "_all");
      sparseArray.put(1, "onBackPressed");
      sparseArray.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static {
      HashMap hashMap = new HashMap(3);
      // All three qualifier tags map to the same layout id, the key stored in layoutIds.
      hashMap.put("layout/activity_set_pin_lock_0", Integer.valueOf(2131558432));
      hashMap.put("layout-land/activity_set_pin_lock_0", Integer.valueOf(2131558432));
      hashMap.put("layout-sw600dp-land/activity_set_pin_lock_0", Integer.valueOf(2131558432));
    }
  }
}
