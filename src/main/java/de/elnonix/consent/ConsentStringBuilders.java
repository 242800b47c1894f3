package de.elnonix.consent;

import android.support.v4.media.a_2;

/**
 * Static helper only; the class holds no state.
 */
public final class ConsentStringBuilders {
    public static StringBuilder createBuilder(String str) {
        return a_2.p(str);
    }
}
