/*
 * Declares the shared shape of the three activity_set_pin_lock bindings. It holds the four views
 * every layout variant has as final fields, plus the click listener and view model that each
 * subclass's setters store and later apply in executeBindings.
 */
package de.elnonix.lockscreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.elnonix.lockscreen.SetPinLockActivityViewModel;

public abstract class ActivitySetPinLockBinding extends ViewDataBinding {
  public final ImageView actionButton;
  public final ConstraintLayout constraintLayout;
  protected View.OnClickListener clickListener;
  protected SetPinLockActivityViewModel viewModel;
  public final TextView subtitleView;
  public final TextView titleView;

  /**
   * The image view arrives after the title and is stored as actionButton; subclasses pass
   * bindings[3], [1] and [2] in exactly this order.
   */
  protected ActivitySetPinLockBinding(View view, ConstraintLayout constraintLayout, TextView titleView,
      ImageView imageView, TextView subtitleView) {
    super(view);
    this.constraintLayout = constraintLayout;
    this.titleView = titleView;
    this.actionButton = imageView;
    this.subtitleView = subtitleView;
  }

  public abstract void setClickListener(View.OnClickListener onClickListener);

  public abstract void setViewModel(SetPinLockActivityViewModel setPinLockActivityViewModel);
}
