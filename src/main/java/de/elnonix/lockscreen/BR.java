/*
 * Declares an empty public class with no fields, methods or constants.
 */
package de.elnonix.lockscreen;

public class BR {
}
