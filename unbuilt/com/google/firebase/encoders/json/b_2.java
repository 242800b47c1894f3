/*
 * Value encoder whose constructor kind picks the value type: kind 0 writes the value to the
 * context as a String, and any other kind writes it as a Boolean.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class b_2 implements ValueEncoder {
    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value must match the kind, or the cast throws ClassCastException. For example, kind
        // 0 given a Boolean fails before anything is written.
        switch (this.a) {
            case 0: {
                String str = (String) value;
                ValueEncoderContext valueEncoderContext = (ValueEncoderContext) context;
                int i = JsonDataEncoderBuilder.i;
                valueEncoderContext.add(str);
                return;
            }
            default: {
                Boolean bool = (Boolean) value;
                ValueEncoderContext valueEncoderContext = (ValueEncoderContext) context;
                int i = JsonDataEncoderBuilder.i;
                valueEncoderContext.add(bool);
                return;
            }
        }
    }
}
