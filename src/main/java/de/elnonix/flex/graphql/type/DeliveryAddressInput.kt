/*
 * Holds a delivery address as a GraphQL input value made of seven required strings with no
 * Optional fields, so every part must be supplied. The hand-written equals, hashCode and toString
 * cover all seven fields in constructor order.
 */
package de.elnonix.flex.graphql.type

class DeliveryAddressInput(
  val firstName: String,
  val lastName: String,
  val street: String,
  val houseNumber: String,
  val postalCode: String,
  val city: String,
  val countryCode: String
) {
   /**
    * Returns true only when every field matches exactly. String.equals is case-sensitive and does
    * not trim, so "Berlin" and "Berlin " differ.
    */
   override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other !is DeliveryAddressInput){
        return false
      }
      val that = (other as DeliveryAddressInput)
      if (!this.firstName.equals(that.firstName)) return false
      if (!this.lastName.equals(that.lastName)) return false
      if (!this.street.equals(that.street)) return false
      if (!this.houseNumber.equals(that.houseNumber)) return false
      if (!this.postalCode.equals(that.postalCode)) return false
      if (!this.city.equals(that.city)) return false
      if (!this.countryCode.equals(that.countryCode)) return false
      return true
   }

   /**
    * Folds the field hashes with 31, from firstName to countryCode. Swapping the values of two
    * fields generally changes the hash, even though the same strings are present.
    */
   override fun hashCode(): kotlin.Int {
    var result = this.firstName.hashCode()
    result = (31 * result + this.lastName.hashCode())
    result = (31 * result + this.street.hashCode())
    result = (31 * result + this.houseNumber.hashCode())
    result = (31 * result + this.postalCode.hashCode())
    result = (31 * result + this.city.hashCode())
    result = (31 * result + this.countryCode.hashCode())
    return result
  }

   /**
    * Prints all seven fields in constructor order, including the name and street parts in full.
    */
   override fun toString(): kotlin.String {
    return StringBuilder("DeliveryAddressInput(")
      .append("firstName=").append(firstName).append(", ")
      .append("lastName=").append(lastName).append(", ")
      .append("street=").append(street).append(", ")
      .append("houseNumber=").append(houseNumber).append(", ")
      .append("postalCode=").append(postalCode).append(", ")
      .append("city=").append(city).append(", ")
      .append("countryCode=").append(countryCode)
      .append(")")
      .toString()
  }
}
