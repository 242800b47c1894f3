/*
 * Fallback object encoder that rejects every value with an EncodingException naming the value's
 * canonical class name; a null value throws NullPointerException instead.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class a_2 implements ObjectEncoder {

    @Override
    public final void encode(Object value, Object context) {
        int i = JsonDataEncoderBuilder.i;
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
