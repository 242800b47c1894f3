/*
 * Binds the item_consent_line layout: inflate builds the tree from that resource and optionally
 * attaches it. bind then locates six required children, three more text views besides title and
 * body, a switch and a linear layout, and stores them with the root. Any child absent from the
 * layout stops binding with a NullPointerException naming its resource, so a built instance never
 * holds a null view. getRoot returns the ConstraintLayout at the top of the tree.
 */
package de.elnonix.consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elnonix.consent.R;

public final class ItemConsentLineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView body;
    @NonNull
    public final SwitchCompat consentSwitch;
    @NonNull
    public final TextView partnerOverviewAmount;
    @NonNull
    public final TextView partnerOverviewLabel;
    @NonNull
    public final LinearLayout patnerOverviewContainer;
    @NonNull
    public final TextView title;

    /**
     * Inflates with no parent and no attachment by delegating to the three-argument overload.
     */
    @NonNull
    public static ItemConsentLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsentLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the parent only provides layout parameters. Attaching
        // happens in the next step when requested, and throws NullPointerException for a null
        // parent.
        View root = inflater.inflate(R.layout.item_consent_line, parent, false);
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

    private ItemConsentLineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
            @NonNull SwitchCompat consentSwitch, @NonNull TextView partnerOverviewAmount,
            @NonNull TextView partnerOverviewLabel,
            @NonNull LinearLayout patnerOverviewContainer, @NonNull TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.consentSwitch = consentSwitch;
        this.partnerOverviewAmount = partnerOverviewAmount;
        this.partnerOverviewLabel = partnerOverviewLabel;
        this.patnerOverviewContainer = patnerOverviewContainer;
        this.title = title;
    }

    @NonNull
    public static ItemConsentLineBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id first, so a break carries the failing ID out of the block. For
        // example, if the first three views are present and partner_overview_label is absent, the
        // message names partner_overview_label and no binding is created.
        missingId: {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.consent_switch;
            SwitchCompat consentSwitch = ViewBindings.findChildViewById(rootView, id);
            if (consentSwitch == null) {
                break missingId;
            }

            id = R.id.partner_overview_amount;
            TextView partnerOverviewAmount = ViewBindings.findChildViewById(rootView, id);
            if (partnerOverviewAmount == null) {
                break missingId;
            }

            id = R.id.partner_overview_label;
            TextView partnerOverviewLabel = ViewBindings.findChildViewById(rootView, id);
            if (partnerOverviewLabel == null) {
                break missingId;
            }

            id = R.id.patner_overview_container;
            LinearLayout patnerOverviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (patnerOverviewContainer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root is cast without a check, so a
            // root that is not a ConstraintLayout throws ClassCastException.
            return new ItemConsentLineBinding((ConstraintLayout) rootView, body, consentSwitch, partnerOverviewAmount, partnerOverviewLabel, patnerOverviewContainer, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
