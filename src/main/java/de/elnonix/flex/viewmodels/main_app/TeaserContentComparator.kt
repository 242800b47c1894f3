/*
 * Orders teaser contents by their priority value, lowest first.
 */
package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.models.TeaserContent

class TeaserContentComparator<T> : Comparator<TeaserContent> {
    override fun compare(o1: TeaserContent, o2: TeaserContent): Int = compareValues(o1.priority, o2.priority)
}
