/*
 * Binds the activity_consent_data_policy layout: inflate builds the tree from that layout,
 * optionally adds it to a parent, and passes the root to bind. bind requires a web view, a toolbar
 * and an app bar overlay beneath the root. All lookups must succeed before the holder is built, so
 * the public fields are never null once an instance exists.
 */
package de.elnonix.consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.elnonix.consent.R;

public final class ActivityConsentDataPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final WebView policyWebView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppBarLayout toolbarOverlay;

    @NonNull
    public static ActivityConsentDataPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsentDataPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater only borrows the parent's layout parameters.
        // The explicit addView then attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_consent_data_policy, parent, false);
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

    private ActivityConsentDataPolicyBinding(@NonNull ConstraintLayout rootView,
            @NonNull WebView policyWebView, @NonNull Toolbar toolbar,
            @NonNull AppBarLayout toolbarOverlay) {
        this.rootView = rootView;
        this.policyWebView = policyWebView;
        this.toolbar = toolbar;
        this.toolbarOverlay = toolbarOverlay;
    }

    @NonNull
    public static ActivityConsentDataPolicyBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it holds the ID of the first
        // absent view and the exception below can name it by its resource name.
        missingId: {
            id = R.id.policy_web_view;
            WebView policyWebView = ViewBindings.findChildViewById(rootView, id);
            if (policyWebView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_overlay;
            AppBarLayout toolbarOverlay = ViewBindings.findChildViewById(rootView, id);
            if (toolbarOverlay == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a ConstraintLayout; any other
            // root type throws ClassCastException here.
            return new ActivityConsentDataPolicyBinding((ConstraintLayout) rootView, policyWebView,
                    toolbar, toolbarOverlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
