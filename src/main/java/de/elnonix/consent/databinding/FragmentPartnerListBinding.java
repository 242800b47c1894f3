/*
 * Binds the fragment_partner_list layout: inflate builds the tree and optionally attaches it, then
 * bind finds a recycler view, an image view, a toolbar and a text view and stores them with the
 * root. A view missing from the layout aborts binding with a NullPointerException naming that
 * view, so a constructed instance always holds four non-null children. getRoot returns the
 * top-level ConstraintLayout.
 */
package de.elnonix.consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elnonix.consent.R;

public final class FragmentPartnerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView partnerList;
    @NonNull
    public final ImageView partnerListBackButton;
    @NonNull
    public final Toolbar partnerListToolbar;
    @NonNull
    public final TextView partnerListToolbarText;

    /**
     * Convenience overload with no parent and no attachment, so the root's layout attributes that
     * need a parent's LayoutParams are not applied.
     */
    @NonNull
    public static FragmentPartnerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPartnerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters during inflation. Attachment happens separately
        // below, only when attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_partner_list, parent, false);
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

    private FragmentPartnerListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView partnerList, @NonNull ImageView partnerListBackButton,
            @NonNull Toolbar partnerListToolbar, @NonNull TextView partnerListToolbarText) {
        this.rootView = rootView;
        this.partnerList = partnerList;
        this.partnerListBackButton = partnerListBackButton;
        this.partnerListToolbar = partnerListToolbar;
        this.partnerListToolbarText = partnerListToolbarText;
    }

    @NonNull
    public static FragmentPartnerListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null result breaks out with id still set to
        // that view's ID. For example, a layout that has partner_list but lacks
        // partner_list_back_button fails on the second lookup and reports
        // partner_list_back_button.
        missingId: {
            id = R.id.partner_list;
            RecyclerView partnerList = ViewBindings.findChildViewById(rootView, id);
            if (partnerList == null) {
                break missingId;
            }

            id = R.id.partner_list_back_button;
            ImageView partnerListBackButton = ViewBindings.findChildViewById(rootView, id);
            if (partnerListBackButton == null) {
                break missingId;
            }

            id = R.id.partner_list_toolbar;
            Toolbar partnerListToolbar = ViewBindings.findChildViewById(rootView, id);
            if (partnerListToolbar == null) {
                break missingId;
            }

            id = R.id.partner_list_toolbar_text;
            TextView partnerListToolbarText = ViewBindings.findChildViewById(rootView, id);
            if (partnerListToolbarText == null) {
                break missingId;
            }

            // Requires the layout's top element to be a ConstraintLayout, since the view is cast
            // without a check.
            return new FragmentPartnerListBinding((ConstraintLayout) rootView, partnerList,
                    partnerListBackButton, partnerListToolbar, partnerListToolbarText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
