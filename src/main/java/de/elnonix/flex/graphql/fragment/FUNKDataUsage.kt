/*
 * Holds one parsed response fragment as an immutable tree: a top-level object with an optional
 * list of entries, each carrying exactly one nested usage object with an optional percentage.
 * Every class compares, hashes and prints by value over all its fields, so two trees built from
 * the same JSON are equal.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

class FUNKDataUsage(
  val __typename: String,
  val mobileNumbers: List<MobileNumber>?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FUNKDataUsage) return false
    return __typename == other.__typename &&
        mobileNumbers == other.mobileNumbers
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A null list adds 0 while an empty list adds 1 (the List hash contract), so the two hash
    // differently and are never equal.
    result = 31 * result + (mobileNumbers?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "FUNKDataUsage(__typename=$__typename, mobileNumbers=$mobileNumbers)"

  class MobileNumber(
    val __typename: String,
    val id: String,
    val usage: Usage,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MobileNumber) return false
      return __typename == other.__typename &&
          id == other.id &&
          usage == other.usage
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + usage.hashCode()
      return result
    }

    override fun toString(): String = "MobileNumber(__typename=$__typename, id=$id, usage=$usage)"
  }

  class Usage(
    val usedDataPercentage: Double?,
    val __typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Usage) return false
      return __typename == other.__typename &&
          usedDataPercentage == other.usedDataPercentage
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // With __typename "A" (hash 65) and a null percentage the result is 65 * 31 + 0 = 2015;
      // larger sums wrap silently on Int overflow.
      result = 31 * result + (usedDataPercentage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Usage(__typename=$__typename, usedDataPercentage=$usedDataPercentage)"
  }
}
