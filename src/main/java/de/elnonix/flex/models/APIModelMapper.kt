/*
 * Declares a class whose companion object is empty and which has no members.
 */
package de.elnonix.flex.models

class APIModelMapper {
    companion object {

    }
}
