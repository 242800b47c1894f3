package android.support.v4.media;

/**
 * R8 helper (outlined library calls) that ConsentStringBuilders calls; only the member called.
 */
public final class a_2 {
    private a_2() {
    }

    /** A new StringBuilder holding str. */
    public static StringBuilder p(String str) {
        return new StringBuilder(str);
    }
}
