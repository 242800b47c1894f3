/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served
 * here): the base class of the project's generated binding classes, with only the members they
 * call. Bindings are applied at once on the main thread; LiveData fields are observed with the
 * binding's lifecycle owner.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewDataBinding {
  private final View root;
  private LifecycleOwner lifecycleOwner;
  private final List<LiveData<?>> liveDataFields = new ArrayList<>();
  private final List<Observer<Object>> observers = new ArrayList<>();

  protected ViewDataBinding(View root) {
    this.root = root;
  }

  public View getRoot() {
    return root;
  }

  /** Applies the pending changes to the views. */
  protected abstract void executeBindings();

  public abstract boolean hasPendingBindings();

  /** Returns true when the change of the observed field needs a new pass. */
  protected abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

  public void executePendingBindings() {
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  protected void requestRebind() {
    executePendingBindings();
  }

  /** Nothing here listens for property changes by id: the views are updated by the passes. */
  public void notifyPropertyChanged(int fieldId) {
  }

  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(LifecycleOwner owner) {
    lifecycleOwner = owner;
    for (int i = 0; i < liveDataFields.size(); i++) {
      observe(liveDataFields.get(i), observers.get(i));
    }
  }

  /** Observes the LiveData of a local field in place of the one observed before. */
  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
    while (liveDataFields.size() <= localFieldId) {
      liveDataFields.add(null);
      observers.add(null);
    }
    LiveData<?> old = liveDataFields.get(localFieldId);
    if (old == liveData) {
      return false;
    }
    if (old != null) {
      old.removeObserver((Observer) observers.get(localFieldId));
    }
    liveDataFields.set(localFieldId, liveData);
    Observer<Object> observer = value -> {
      if (onFieldChange(localFieldId, 0, liveData)) {
        requestRebind();
      }
    };
    observers.set(localFieldId, observer);
    observe(liveData, observer);
    return true;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void observe(LiveData liveData, Observer<Object> observer) {
    if (liveData != null && lifecycleOwner != null) {
      liveData.removeObserver(observer);
      liveData.observe(lifecycleOwner, observer);
    }
  }

  /**
   * Collects the views of a layout by binding slot: the root tagged "layout/…" is slot 0, a view
   * tagged "binding_N" is slot N, a view whose id is in viewsWithIds gets the slot given there.
   */
  protected static Object[] mapBindings(View root, SparseIntArray viewsWithIds) {
    List<Object[]> found = new ArrayList<>();
    collect(root, viewsWithIds, found);
    int size = 0;
    for (Object[] slot : found) {
      size = Math.max(size, (Integer) slot[0] + 1);
    }
    Object[] bindings = new Object[size];
    for (Object[] slot : found) {
      bindings[(Integer) slot[0]] = slot[1];
    }
    return bindings;
  }

  private static void collect(View view, SparseIntArray viewsWithIds, List<Object[]> found) {
    Object tag = view.getTag();
    int index = -1;
    if (tag instanceof String && ((String) tag).startsWith("layout")) {
      index = 0;
    } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
      index = Integer.parseInt(((String) tag).substring("binding_".length()));
    } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0) {
      found.add(new Object[] {index, view});
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), viewsWithIds, found);
      }
    }
  }
}
