/*
 * Binds the item_consent_header layout: inflate creates its view tree and optionally adds it to a
 * parent, and bind finds five required children, four text views and a card view, and bundles them
 * with the root. The lookups are all-or-nothing and throw a NullPointerException that names the
 * first absent ID. Callers can therefore set texts through the fields without null checks.
 */
package de.elnonix.consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elnonix.consent.R;

public final class ItemConsentHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView body;
    @NonNull
    public final TextView footer;
    @NonNull
    public final CardView headerInfoBox;
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final TextView title;

    /**
     * Without a parent, the root takes no layout parameters from a container and stays detached
     * until the caller adds it.
     */
    @NonNull
    public static ItemConsentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root's layout attributes be resolved.
        // addView then attaches only on request and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_consent_header, parent, false);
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

    private ItemConsentHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
            @NonNull TextView footer, @NonNull CardView headerInfoBox,
            @NonNull TextView timestamp, @NonNull TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.footer = footer;
        this.headerInfoBox = headerInfoBox;
        this.timestamp = timestamp;
        this.title = title;
    }

    @NonNull
    public static ItemConsentHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The ID is recorded before each lookup so that, after a break, the message names the
        // missing view. The order body, footer, header_info_box, timestamp, title decides which
        // one is reported when several are absent.
        missingId: {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.footer;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.header_info_box;
            CardView headerInfoBox = ViewBindings.findChildViewById(rootView, id);
            if (headerInfoBox == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException.
            return new ItemConsentHeaderBinding((ConstraintLayout) rootView, body, footer,
                    headerInfoBox, timestamp, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
