/*
 * Wraps a string in a new mutable StringBuilder seeded with its characters.
 */
package de.elnonix.consent;

public final class ConsentStringBuilders {
    public static StringBuilder createBuilder(String str) {
        return new StringBuilder(str);
    }
}
