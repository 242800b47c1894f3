/*
 * Runnable that holds a target, an argument and a kind and, when run, applies the argument to the
 * target in the way the kind selects. Constructor arguments must agree with the kind: target must
 * be an OptionalProvider for 0, a LazySet for 1, and a Map.Entry keyed by an EventHandler
 * otherwise, or run throws ClassCastException.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class c_2 implements Runnable {
    public final int a;
    public final Object c;
    public final Object b;

    public c_2(Object target, int kind, Object argument) {
        this.a = kind;
        this.c = target;
        this.b = argument;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object argument = this.b;
        Object target = this.c;
        // Kinds 0 and 1 hand the provider on; any other kind delivers the event to the entry's handler.
        switch (kind) {
            case 0:
                ((OptionalProvider) target).b((Provider) argument);
                return;
            case 1:
                ((LazySet) target).a((Provider) argument);
                return;
            default:
                Map.Entry entry = (Map.Entry) target;
                ((EventHandler) entry.getKey()).handle((Event) argument);
                return;
        }
    }
}
