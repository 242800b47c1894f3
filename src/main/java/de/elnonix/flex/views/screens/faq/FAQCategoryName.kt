/*
 * Declares an empty module-internal class with no members or state.
 */
package de.elnonix.flex.views.screens.faq

internal class FAQCategoryName
