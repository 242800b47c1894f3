/*
 * Serves as the no-argument factory PDFViewActivity wraps to get its LoginManager: invoke passes a
 * k.b.b.d.d_2 built from the stored value, the LoginManager class, scope and parameters to n on
 * the object reached from the stored ComponentCallbacks. PDFViewActivity supplies an empty value
 * and a null scope.
 */
package de.elnonix.flex.views.main_app;

import android.content.ComponentCallbacks;

import de.elnonix.flex.managers.LoginManager;

import g.z.d.b0;
import g.z.d.q;

public final class PdfViewModelLoader
extends q
implements g.z.c.a {
    final ComponentCallbacks $this_inject;
    final String $value;
    final k.b.b.h.b_2 $scope;
    final g.z.c.a $parameters;

    public PdfViewModelLoader(ComponentCallbacks componentCallbacks, String value, k.b.b.h.b_2 scope, g.z.c.a parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$value = value;
        this.$scope = scope;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return k.b.a.a.a.a.a((ComponentCallbacks)this.$this_inject).b().n(new k.b.b.d.d_2(this.$value, b0.b(LoginManager.class), this.$scope, this.$parameters));
    }
}
