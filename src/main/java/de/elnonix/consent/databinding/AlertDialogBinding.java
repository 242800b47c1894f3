/*
 * Binds the alert_dialog layout, whose single required child is a text view. inflate creates the
 * tree and optionally attaches it, and bind wraps the root and that view or throws if the view is
 * absent.
 */
package de.elnonix.consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elnonix.consent.R;

public final class AlertDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView alertDialogText;

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then adding the view manually keeps the parent's
        // layout parameters while letting the caller choose whether to attach. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private AlertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alertDialogText) {
        this.rootView = rootView;
        this.alertDialogText = alertDialogText;
    }

    @NonNull
    public static AlertDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.alert_dialog_text;
            TextView alertDialogText = ViewBindings.findChildViewById(rootView, id);
            if (alertDialogText == null) {
                break missingId;
            }
            return new AlertDialogBinding((ConstraintLayout) rootView, alertDialogText);
        }
        // Reached only through the break, so id is the text view's ID; getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
