/*
 * Binds the views of the activity_consent layout: inflate builds the view tree from that layout
 * resource, optionally attaches it to a parent, then hands the root to bind. bind looks up four
 * required children by ID, a recycler view, a toolbar and two text views, and wraps them with the
 * root in one immutable holder. Callers reach those views through the public fields and use
 * getRoot to obtain the tree to display.
 */
package de.elnonix.consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elnonix.consent.R;

public final class ActivityConsentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView itemsRv;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarAcceptAll;
    @NonNull
    public final TextView toolbarSaveBtn;

    /**
     * Inflates without a parent and never attaches, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes are resolved against it.
        // Attaching is done explicitly below, and a true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_consent, parent, false);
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

    private ActivityConsentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemsRv,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarAcceptAll,
            @NonNull TextView toolbarSaveBtn) {
        this.rootView = rootView;
        this.itemsRv = itemsRv;
        this.toolbar = toolbar;
        this.toolbarAcceptAll = toolbarAcceptAll;
        this.toolbarSaveBtn = toolbarSaveBtn;
    }

    @NonNull
    public static ActivityConsentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before testing the result, so a break leaves id naming
        // the first missing view. Lookups run in the listed order.
        missingId: {
            id = R.id.items_rv;
            RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
            if (itemsRv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_accept_all;
            TextView toolbarAcceptAll = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAcceptAll == null) {
                break missingId;
            }

            id = R.id.toolbar_save_btn;
            TextView toolbarSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSaveBtn == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            return new ActivityConsentBinding((ConstraintLayout) rootView, itemsRv, toolbar,
                    toolbarAcceptAll, toolbarSaveBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
