/*
 * Runs a data-bound debug screen: onCreate inflates activity_debug_menu, gives the binding the
 * view model and the activity, and attaches a callback to each of three view-model values. New
 * share text opens a plain-text share chooser, a close event finishes the activity, and a message
 * appears as a short snackbar. The view model sits in a holder built in the constructor and is
 * read through getViewModel; resetDebugState forwards to it and goBack runs onBackPressed.
 */
package de.elnonix.flex.views.main_app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.c0;

import com.google.android.material.snackbar.Snackbar;

import de.elnonix.flex.R;
import de.elnonix.flex.ViewIds;
import de.elnonix.flex.databinding.ActivityDebugMenuBinding;
import de.elnonix.flex.ui.viewmodels.DebugViewModel;
import de.elnonix.flex.views.common.SnackbarHelper;

import g.z.d.b0;
import g.z.d.p;

import java.util.HashMap;

public final class DebugActivity
extends androidx.appcompat.app.d_2 {
    private ActivityDebugMenuBinding binding;
    /**
     * Id-to-view cache for _$_findCachedViewById, created on first use.
     */
    private HashMap viewCache;
    /**
     * Created once in the constructor; getViewModel casts its getValue result to DebugViewModel.
     */
    private final g.f_2 viewModel;

    public DebugActivity() {
        g.z.c.a<k.b.b.e.a> parameters = k.b.b.e.b_2.a();
        this.viewModel = k.b.a.c.a.a.a.e(this, b0.b(DebugViewModel.class), null, null, null, parameters);
    }

    /**
     * Static accessor through which the share callback reaches the private getViewModel.
     */
    public static final DebugViewModel viewModelOf(DebugActivity debugActivity) {
        return debugActivity.getViewModel();
    }

    private final DebugViewModel getViewModel() {
        g.f_2 lazy = this.viewModel;
        return (DebugViewModel)lazy.getValue();
    }

    /**
     * Caches each findViewById result by id; a null result is stored but searched again on the
     * next call because get returns null.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final void resetDebugState() {
        this.getViewModel().resetDebugState();
    }

    public final void goBack() {
        this.onBackPressed();
    }

    /**
     * Ignores a null message; otherwise builds a LENGTH_SHORT (-1) snackbar anchored on
     * parent_layout and styles it with SnackbarHelper.
     */
    public final void showSnackbar(String message) {
        if (message != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout)this._$_findCachedViewById(ViewIds.parent_layout);
            Snackbar snackbar = Snackbar.X((View)constraintLayout, (CharSequence)message, (int)-1);
            p.b((Object)snackbar, "Snackbar.make(parent_lay\u2026e, Snackbar.LENGTH_SHORT)");
            SnackbarHelper.applyStyle(snackbar, this, true);
            snackbar.N();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding viewDataBinding = androidx.databinding.g_2.f(this, R.layout.activity_debug_menu);
        p.b(viewDataBinding, "DataBindingUtil.setConte\u2026yout.activity_debug_menu)");
        this.binding = (ActivityDebugMenuBinding)viewDataBinding;
        ActivityDebugMenuBinding debugBinding = this.binding;
        if (debugBinding == null) {
            p.q("binding");
        }
        debugBinding.setViewModel(this.getViewModel());
        debugBinding = this.binding;
        if (debugBinding == null) {
            p.q("binding");
        }
        ((ViewDataBinding)debugBinding).K(this);
        debugBinding = this.binding;
        if (debugBinding == null) {
            p.q("binding");
        }
        debugBinding.setActivity(this);
        // The text put into the SEND intent is read back from the view model's shareText rather
        // than taken from the callback argument; the chooser title is null.
        this.getViewModel().getShareText().h(this, new c0<String>() {
            @Override
            public final void d(String text) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", (String)DebugActivity.viewModelOf(DebugActivity.this).getShareText().e());
                intent.setType("text/plain");
                Intent chooser = Intent.createChooser(intent, null);
                DebugActivity.this.startActivity(chooser);
            }
        });
        // Finishes on any close event, whatever its Boolean value.
        this.getViewModel().getCloseEvent().h(this, new c0<Boolean>() {
            @Override
            public final void d(Boolean close) {
                DebugActivity.this.finish();
            }
        });
        // Null messages are dropped inside showSnackbar.
        this.getViewModel().getMessage().h(this, new c0<String>() {
            @Override
            public final void d(String message) {
                DebugActivity.this.showSnackbar(message);
            }
        });
    }
}
