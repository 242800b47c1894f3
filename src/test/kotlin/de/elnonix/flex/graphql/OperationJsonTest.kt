/*
 * Checks generated Apollo operations in both directions without a server. Variables written by
 * variablesJson must match the $name declarations in each document. Canned JSON responses must
 * parse through the response adapters, including fragment-backed fields, and a response missing a
 * non-null field must fail to parse.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.api.variablesJson
import de.elnonix.flex.graphql.type.Consent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class OperationJsonTest {

  /**
   * Pulls name/value pairs out of the variables JSON. Only string, true and false values match, so
   * a number, a null or a nested value would be missing from the map and fail the key comparison.
   */
  private fun variables(operation: Operation<*>): Map<String, String> =
    Regex(""""(\w+)":("[^"]*"|true|false)""").findAll(operation.variablesJson(CustomScalarAdapters.Empty))
      .associate { it.groupValues[1] to it.groupValues[2] }

  /**
   * Collects each $name followed by a colon, which are the variable definitions. Uses such as arg:
   * $name are followed by a comma or bracket, not a colon, so they are not counted.
   */
  private fun declared(operation: Operation<*>): Set<String> =
    Regex("""\$(\w+)\s*:""").findAll(operation.document()).map { it.groupValues[1] }.toSet()

  @Test
  fun variablesAreTheOnesTheDocumentsDeclare() {
    val mutation = VerifyTANMutation(tan = "123456", tanReference = "ref-1")
    // Compared as an exact string, so key order and spacing matter as well.
    assertEquals("""{"tan":"123456","tanReference":"ref-1"}""", mutation.variablesJson(CustomScalarAdapters.Empty))
    assertEquals(declared(mutation), variables(mutation).keys)

    // The mix of true and false flags shows that booleans are written as bare literals while
    // strings keep their quotes.
    val query = CustomerProductQuery("cp-1", includeDelivery = true, includeTracking = false, includeDataUsage = false,
      includeHardware = true, includeOrderData = false, includeAppointments = false)
    val written = variables(query)
    assertEquals(declared(query), written.keys)
    assertEquals("\"cp-1\"", written["customerProductID"])
    assertEquals("true", written["includeHardware"])
    assertEquals("false", written["includeTracking"])
  }

  /**
   * address and customLabel are null to exercise nullable fields. Every non-null field is present,
   * so removing one breaks parsing.
   */
  private val customerJson = """{"data":{"me":{"__typename":"Customer","id":"c-1",
    "adConsent":{"__typename":"MarketingConsent","consent":"FULL"},
    "identification":{"__typename":"Identification","documentTypeId":"ID","documentTypeName":"Personalausweis","issuingCountry":"DE"},
    "details":{"__typename":"Details","firstName":"Erika","lastName":"Muster","dateOfBirth":"1980-01-01","contactEmail":"e@example.org"},
    "address":null,
    "customerProductInfos":[{"__typename":"CustomerProductInfo","id":"cp-1","state":"ACTIVE","customLabel":null,"productId":"p-1","booked":"2024-01-01","lineActivationStateInfo":"STARTED"}]}}}"""

  @Test
  fun responsesParseThroughTheResponseAdaptersWithFragments() {
    val me = CustomerQuery().parseJsonResponse(customerJson).dataAssertNoErrors.me
    assertEquals("c-1", me.id)
    assertEquals(Consent.FULL, me.adConsent.consent)
    // identification and details expose their data through fragment properties, hence the extra
    // step.
    assertEquals("Personalausweis", me.identification!!.customerIdentification.documentTypeName)
    assertEquals("e@example.org", me.details!!.customerDetails.contactEmail)
    assertNull(me.address)
    assertEquals("p-1", me.customerProductInfos.single().productId)

    val tan = VerifyTANMutation("1", "r").parseJsonResponse("""{"data":{"tanVerify":true}}""").dataAssertNoErrors
    assertTrue(tan.tanVerify)
  }

  @Test
  fun aResponseWithoutANonNullFieldFailsToParse() {
    // Removes only the id of me, since the product id differs. The trailing comma goes with it so
    // the JSON stays valid.
    val withoutId = customerJson.replace(""""id":"c-1",""", "")
    val failure = runCatching { CustomerQuery().parseJsonResponse(withoutId) }.exceptionOrNull()
    // runCatching catches any exception, so the test checks only that parsing failed, not how it
    // failed.
    assertTrue("parsing must fail, got $failure", failure != null)
  }
}
