/*
 * Binds the item_partner_list layout, which holds one required text view. inflate creates the tree
 * and optionally attaches it to a parent, and bind wraps the root and that view or throws naming
 * the missing ID.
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

public final class ItemPartnerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView partnerItemText;

    @NonNull
    public static ItemPartnerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPartnerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters without the inflater attaching anything. addView
        // attaches only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_partner_list, parent, false);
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

    private ItemPartnerListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView partnerItemText) {
        this.rootView = rootView;
        this.partnerItemText = partnerItemText;
    }

    @NonNull
    public static ItemPartnerListBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a break here always means partner_item_text is absent, and id
        // keeps that ID for the message. The root must be a ConstraintLayout for the cast to
        // succeed.
        missingId: {
            id = R.id.partner_item_text;
            TextView partnerItemText = ViewBindings.findChildViewById(rootView, id);
            if (partnerItemText == null) {
                break missingId;
            }
            return new ItemPartnerListBinding((ConstraintLayout) rootView, partnerItemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
