/*
 * Provider that, on every get, passes a new RestrictedComponentContainer built from the stored
 * component and runtime to the object returned by component.f(); nothing is cached here.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class b_2 implements Provider {
    public final ComponentRuntime a;
    public final Component b;

    public b_2(ComponentRuntime runtime, Component component) {
        this.a = runtime;
        this.b = component;
    }

    @Override
    public final Object get() {
        ComponentRuntime runtime = this.a;
        Component component = this.b;
        return component.f().a(new RestrictedComponentContainer(component, runtime));
    }
}
