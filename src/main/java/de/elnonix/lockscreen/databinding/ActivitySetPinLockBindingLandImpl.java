/*
 * Binds the landscape activity_set_pin_lock layout, the one the mapper picks for the layout-land
 * tag, to a SetPinLockActivityViewModel and a click listener. Setters and onFieldChange record
 * what changed as bits in dirtyFlags and request a rebind. executeBindings then rewrites only the
 * views those bits cover: the title and subtitle from the view model's state LiveData, and the
 * listener on actionButton. dirtyFlags is read and written under synchronized (this), except for
 * the constructor's first assignment.
 */
package de.elnonix.lockscreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.elnonix.lockscreen.SetPinLockActivityViewModel;
import de.elnonix.lockscreen.customviews.DotView;
import de.elnonix.lockscreen.customviews.KeyboardView;

public class ActivitySetPinLockBindingLandImpl extends ActivitySetPinLockBinding {
  private static final SparseIntArray viewIndexes = new SparseIntArray();
  // 1 = state LiveData, 2 = click listener, 4 = view model, 8 = set on construction
  private long dirtyFlags;

  static {
    viewIndexes.put(2131362399, 4);
    viewIndexes.put(2131361984, 5);
    viewIndexes.put(2131362128, 6);
  }

  public ActivitySetPinLockBindingLandImpl(View view) {
    this(view, ViewDataBinding.mapBindings(view, viewIndexes));
  }

  private ActivitySetPinLockBindingLandImpl(View view, Object[] bindings) {
    super(view, (ConstraintLayout) bindings[0],
        (TextView) bindings[3],
        (ImageView) bindings[1],
        (TextView) bindings[2]);
    DotView dotView = (DotView) bindings[5];
    KeyboardView keyboardView = (KeyboardView) bindings[6];
    ConstraintLayout innerLayout = (ConstraintLayout) bindings[4];
    dirtyFlags = -1L;
    constraintLayout.setTag(null);
    titleView.setTag(null);
    actionButton.setTag(null);
    subtitleView.setTag(null);
    // Stores this binding on the root view under a keyed tag, which is separate from the plain tag
    // the mapper reads.
    view.setTag(2131361962, this);
    synchronized (this) {
      // Starting from the construction bit alone makes the first executeBindings pass both masks:
      // 8 & 0xd and 8 & 10 are each 8.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirty;
    long extraFlags;
    String titleText;
    String subtitleText;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    View.OnClickListener onClickListener = this.clickListener;
    SetPinLockActivityViewModel setPinLockActivityViewModel = this.viewModel;
    // 0xd is 1 + 4 + 8. After a state change, dirty is 1: 1 & 0xd = 1 recomputes the texts, and 1
    // & 10 = 0 skips the listener.
    long textDirty = dirty & 0xd;
    if (textDirty != 0) {
      titleText = null;
      MutableLiveData stateLiveData = (setPinLockActivityViewModel != null) ? setPinLockActivityViewModel.getState() : null;
      updateLiveDataRegistration(0, stateLiveData);
      SetPinLockActivityViewModel.State state = stateLiveData != null ? (SetPinLockActivityViewModel.State) stateLiveData.getValue() : null;
      // A null view model, null LiveData or null value all compare unequal to ENTER, so the second
      // string of each pair is chosen.
      boolean isEnterState = state == SetPinLockActivityViewModel.State.ENTER;

      if (textDirty != 0) {
        if (isEnterState) {
          dirty |= 0x20L;
          extraFlags = 0x80;
        } else {
          dirty |= 0x10L;
          extraFlags = 0x40;
        }
        dirty |= extraFlags;
      }
      subtitleText = subtitleView.getResources().getString(isEnterState ? 2131886146 : 2131886144);
      titleText = titleView.getResources().getString(isEnterState ? 2131886145 : 2131886143);
    } else {
      titleText = null;
      subtitleText = null;
    }
    if ((13 & dirty) != 0) {
      TextViewBindingAdapter.setText(titleView, titleText);
      TextViewBindingAdapter.setText(subtitleView, subtitleText);
    }
    // 10 is 2 + 8, so the listener is reapplied after setClickListener or on the first pass.
    if ((dirty & 10) != 0) {
      actionButton.setOnClickListener(onClickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
    // Only slot 0 with field id 0 marks the texts dirty; any other change returns false and sets
    // no bit.
    if (localFieldId != 0) {
      return false;
    }
    LiveData liveData = (LiveData) obj;
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    return true;
  }

  @Override
  public final void setClickListener(View.OnClickListener onClickListener) {
    clickListener = onClickListener;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void setViewModel(SetPinLockActivityViewModel setPinLockActivityViewModel) {
    viewModel = setPinLockActivityViewModel;
    synchronized (this) {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }
}
