/*
 * Adapts a Kotlin one-argument function to a CompoundButton checked-change listener, forwarding
 * only the new checked state; TextBox uses it for its checkbox.
 */
package de.elnonix.flex.views.customviews;

import android.widget.CompoundButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Function1<? super Boolean, Unit> listener;

    CheckedChangeListener(Function1<? super Boolean, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.invoke(isChecked);
    }
}
