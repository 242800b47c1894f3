// Backend stand-in: graphql-java executable schema: stubs/server/schema.graphqls wired to BackendStore.
package de.elnonix.server

import graphql.ExceptionWhileDataFetching
import graphql.GraphQL
import graphql.GraphqlErrorBuilder
import graphql.execution.DataFetcherExceptionHandler
import graphql.execution.DataFetcherExceptionHandlerResult
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLSchema
import graphql.schema.TypeResolver
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.TypeRuntimeWiring
import java.io.File
import java.time.LocalDate
import java.util.Base64
import java.util.concurrent.CompletableFuture

/**
 * Turns the SDL file into an executable graphql-java engine whose fetchers read and change a
 * BackendStore, and each build reads that file again. Every interface type gets one resolver that
 * picks the object type named by the source object's Typed.typename, so any object returned for an
 * interface field must implement Typed. Root Query and Mutation fields pass the caller's User,
 * taken from the "user" entry of the GraphQL context (null when absent), together with the field's
 * arguments to store methods. Grouping fields such as AddressCheck, FAQs or DevHelper resolve to a
 * bare placeholder object, so their own subfields do the lookup. The invoice field of the three
 * customer-product types returns a PDF built from the store's documents, Base64-encoded, while
 * exceptions other than ApiError become graphql-java's standard data-fetching error and are
 * printed to standard error.
 */
object BackendSchema {
    /** The SDL file; -Dbackend.schema=<path> overrides the default (relative to the project root). */
    fun schemaFile(): File = File(System.getProperty("backend.schema", "stubs/server/schema.graphqls"))

    fun parse(sdl: String = schemaFile().readText()) = SchemaParser().parse(sdl)

    fun build(store: BackendStore): GraphQL {
        val registry = parse()
        val resolver = TypeResolver { env -> env.schema.getObjectType((env.getObject<Any>() as Typed).typename) }
        val wiring = RuntimeWiring.newRuntimeWiring()
        registry.types().values.filterIsInstance<graphql.language.InterfaceTypeDefinition>()
            .forEach { wiring.type(TypeRuntimeWiring.newTypeWiring(it.name).typeResolver(resolver)) }
        wiring.type("Query") { t -> query(t, store) }
        wiring.type("Mutation") { t -> mutation(t, store) }
        wiring.type("Customer") { t -> t.dataFetcher("customerProductInfos") { e -> e.getSource<Customer>()!!.products } }
        wiring.type("AddressCheck") { t ->
            t.dataFetcher("citiesAndStreets") { e ->
                val entry = store.addressBook[e.arg("forPostalCode")]
                mapOf("cities" to listOfNotNull(entry?.first), "streets" to (entry?.second ?: emptyList()))
            }
            t.dataFetcher("validate") { e -> mapOf("isValid" to store.isValidAddress(e.arg("postalCode"), e.arg("city"), e.arg("street"), e.arg("houseNumber"))) }
        }
        wiring.type("FAQs") { t -> t.dataFetcher("all") { e -> val ids = e.arg<List<String>>("productIds"); store.faqs.filter { f -> f.productIds.any { it in ids } }.sortedBy { it.priority } } }
        wiring.type("TeaserContentList") { t -> t.dataFetcher("all") { e -> store.teasers.filter { it.productId == e.arg<String>("productId") }.sortedBy { it.priority } } }
        wiring.type("InfoContentList") { t ->
            t.dataFetcher("all") { e ->
                val now = java.time.Instant.now()
                store.infos.filter { it.productId == e.arg<String>("productId") && java.time.Instant.parse(it.validFrom) <= now && now <= java.time.Instant.parse(it.validUntil) }
            }
        }
        wiring.type("VoucherUtil") { t -> t.dataFetcher("verify") { e -> store.verifyVoucher(e.arg("type"), e.arg("code"), e.arg("useCase")) } }
        wiring.type("DevHelper") { t -> t.dataFetcher("freeICCID") { e -> store.freeIccid(e.arg("simProductServiceId")) } }
        wiring.type("ProductSpecificProductService") { t -> t.dataFetcher("product") { e -> mapOf("id" to e.getSource<CatalogItem>()!!.productIds.first()) } }
        val invoice = DataFetcher { e ->
            val cp = e.getSource<CustomerProductRec>()!!
            val doc = store.invoicePdfName(cp, e.arg("name"))
            mapOf("name" to e.arg<String>("name"), "contentType" to "application/pdf",
                "base64Data" to Base64.getEncoder().encodeToString(GeneratedFiles.document(store.documents[doc]!!, listOf(cp.customer.detailsRec.let { "${it.firstName} ${it.lastName}" }))))
        }
        listOf("FLEXCustomerProduct", "FUNKCustomerProduct", "FNET_DSLCustomerProduct").forEach { n -> wiring.type(n) { t -> t.dataFetcher("invoice", invoice) } }
        val schema: GraphQLSchema = SchemaGenerator().makeExecutableSchema(registry, wiring.build())
        return GraphQL.newGraphQL(schema).defaultDataFetcherExceptionHandler(ErrorHandler).build()
    }

    private fun user(e: DataFetchingEnvironment): User? = e.graphQlContext.get<User?>("user")
    private fun <T> DataFetchingEnvironment.arg(name: String): T = getArgument<T>(name) as T

    private fun query(t: TypeRuntimeWiring.Builder, s: BackendStore): TypeRuntimeWiring.Builder = t
        .dataFetcher("me") { e -> s.requireCustomer(user(e)) }
        .dataFetcher("CustomerProduct") { e -> s.customerProduct(user(e), e.arg("customerProductId")) }
        .dataFetcher("productService") { e -> s.catalog[e.arg("productServiceId")] ?: throw ApiError("ABE-E0010") }
        .dataFetcher("lineProductServices") { e -> s.catalogFor(e.arg("productId"), Kind.SIM) }
        .dataFetcher("tariffProductServices") { e -> s.catalogFor(e.arg("productId"), Kind.TARIFF) }
        .dataFetcher("paymentMethodProductServices") { e -> s.catalogFor(e.arg("productId"), Kind.PAYPAL) + s.catalogFor(e.arg("productId"), Kind.SEPA) }
        .dataFetcher("availableNumbers") { e -> s.numbersFor(user(e), e.arg("customerId"), e.arg("pattern")) }
        .dataFetcher("AvailableFixedNetTariffsResponse") { e ->
            val r = s.fixedNetRequests[e.arg("requestId")] ?: throw ApiError("ABE-E0010")
            mapOf("tariffs" to r.tariffs, "failReason" to r.failReason, "requestFinished" to true, "lineAddress" to r.lineAddress)
        }
        .dataFetcher("AddressCheck") { Any() }
        .dataFetcher("dslLineOtherProviders") { s.dslProviders.map { (code, name, priority) -> mapOf("code" to code, "name" to name, "priority" to priority) } }
        .dataFetcher("mnpOtherProviders") { s.mnpProviders.map { (name, shortcut) -> mapOf("name" to name, "shortcut" to shortcut) } }
        .dataFetcher("eeccDocuments") { e -> mapOf("documents" to s.eeccDocuments(user(e), e.arg("context"), e.arg("customerProductId"), e.arg("productServiceIds"))) }
        .dataFetcher("FAQs") { Any() }
        .dataFetcher("TeaserContentList") { Any() }
        .dataFetcher("InfoContentList") { Any() }
        .dataFetcher("identificationDocumentCombinations") { s.idCountries }
        .dataFetcher("identificationDocumentVerify") { e -> val d = e.arg<Map<String, Any?>>("data"); s.verifyIdentification(d["documentTypeId"] as String, d["documentNumber"] as String) != null }
        .dataFetcher("iccidIsValid") { e -> s.isValidIccid(e.arg<String>("iccid").filter { it.isDigit() }, e.arg("simProductServiceId")) }
        .dataFetcher("hardwareAvailability") { e ->
            val item = s.catalog[e.arg("productServiceId")]?.takeIf { it.kind == Kind.HARDWARE } ?: throw ApiError("ABE-E0010")
            if (s.customers.values.sumOf { c -> c.products.sumOf { p -> p.hardwares.count { it.info === item } } } >= 100) "OUT_OF_STOCK" else "AVAILABLE"
        }
        .dataFetcher("successorStartDatesForTariff") { e ->
            s.catalogFor(e.arg("productId"), Kind.TARIFF).filter { it.id != e.arg<String>("activeProductServiceId") }
                .map { mapOf("psId" to it.id, "startsOn" to dayTime(s.successorStart())) }
        }
        .dataFetcher("sepaInfo") { e ->
            val cp = s.customerProduct(user(e), e.arg("customerProductId"))
            if (cp.activePaymentMethod?.typename != "SepaPaymentMethod") null
            else mapOf("dunningStatus" to "NONE", "earliestExpectedCollectionDate" to LocalDate.now().withDayOfMonth(1).plusMonths(1).plusDays(5).toString())
        }
        .dataFetcher("VoucherUtil") { Any() }
        .dataFetcher("DevHelper") { Any() }

    @Suppress("UNCHECKED_CAST")
    private fun mutation(t: TypeRuntimeWiring.Builder, s: BackendStore): TypeRuntimeWiring.Builder = t
        .dataFetcher("customerCreate") { e -> s.createCustomer(user(e)) }
        .dataFetcher("customerDetailsUpdate") { e -> s.updateDetails(user(e), e.arg("details")) }
        .dataFetcher("customerAddressUpdate") { e -> s.updateAddress(user(e), e.arg("address")) }
        .dataFetcher("customerIdentificationUpdate") { e -> val d = e.arg<Map<String, Any?>>("data"); s.updateIdentification(user(e), d["documentTypeId"] as String, d["documentNumber"] as String) }
        .dataFetcher("customerMarketingConsentUpdate") { e -> s.updateConsent(user(e), e.arg<Map<String, Any?>>("newMarketingConsentData")["consent"] as String) }
        .dataFetcher("CustomerProductAdd") { e -> s.addCustomerProduct(user(e), e.arg("productId")) }
        .dataFetcher("CustomerProductOrder") { e -> s.orderCustomerProduct(user(e), e.arg("customerProductId")) }
        .dataFetcher("CustomerProductTerminate") { e -> s.terminate(user(e), e.arg("customerProductId")) }
        .dataFetcher("CustomerProductChangeLineBarring") { e -> s.customerProduct(user(e), e.arg("customerProductId")).also { it.hasBarredLine = e.arg("desiredStateForHasBarredLine") } }
        .dataFetcher("CustomerProductStartLineActivation") { e -> s.startLineActivation(user(e), e.arg("customerProductId")) }
        .dataFetcher("updateCustomLabelForCustomerProduct") { e -> s.customerProduct(user(e), e.arg("customerProductId")).also { it.customLabel = e.arg("customLabelText") } }
        .dataFetcher("FNETCustomerProductRemove") { e -> s.removeCustomerProduct(user(e), e.arg("customerProductId")) }
        .dataFetcher("FNETCustomerProductAddAppointment") { e -> s.addAppointment(user(e), e.arg("customerProductId"), e.arg("productServiceId"), e.arg("date"), e.arg("timeSlot")) }
        .dataFetcher("tariffAddToCustomerProduct") { e -> s.addTariff(user(e), e.arg("customerProductId"), e.arg("productServiceId")) }
        .dataFetcher("lineAddToCustomerProduct") { e -> s.addDslLine(user(e), e.arg("customerProductId"), e.arg("productServiceId")) }
        .dataFetcher("simAddToCustomerProduct") { e -> s.addSim(user(e), e.arg("customerProductId"), e.arg("productServiceId")) }
        .dataFetcher("hardwareAddToCustomerProduct") { e -> s.addHardware(user(e), e.arg("customerProductId"), e.arg("productServiceId")) }
        .dataFetcher("mobileNumberAddToCustomerProduct") { e -> s.addPoolNumber(user(e), e.arg("customerProductId")) }
        .dataFetcher("mnpImportAddToCustomerProduct") { e -> s.addMnpImport(user(e), e.arg("customerProductId")) }
        .dataFetcher("mobileNumberReserve") { e -> s.reserveNumber(user(e), e.arg("mobileNumber"), e.arg("customerId")) }
        .dataFetcher("mobileNumberUpdate") { e -> s.updatePoolNumber(user(e), e.arg("mobileNumber"), e.arg("customerProductServiceId")) }
        .dataFetcher("mobileNumberOrder") { e -> s.orderNumber(user(e), e.arg("customerProductServiceId")) }
        .dataFetcher("mnpImportUpdate") { e -> s.updateMnpImport(user(e), e.arg("customerProductServiceId"), e.arg("data")) }
        .dataFetcher("mnpImportOrder") { e -> s.orderMnpImport(user(e), e.arg("customerProductServiceId")) }
        .dataFetcher("tanCreate") { e -> s.createTan(e.arg("productId"), e.arg("mobileNumber")) }
        .dataFetcher("tanVerify") { e -> s.verifyTan(e.arg("tan"), e.arg("tanReference")) }
        .dataFetcher("simOrder") { e -> s.orderLine(user(e), e.arg("customerProductServiceId")) }
        .dataFetcher("lineOrder") { e -> s.orderLine(user(e), e.arg("customerProductServiceId")) }
        .dataFetcher("simActivate") { e -> s.activateSim(user(e), e.arg("customerProductServiceId")) }
        .dataFetcher("simICCIDUpdate") { e -> s.updateIccid(user(e), e.arg("customerProductServiceId"), e.arg("iccid")) }
        .dataFetcher("simShouldBeDeliveredUpdate") { e -> s.setShouldBeDelivered(user(e), e.arg("customerProductServiceId"), e.arg("shouldBeDelivered")) }
        .dataFetcher("simDeliveryProviderUpdate") { e -> s.selectDeliveryProvider(user(e), e.arg("customerProductServiceId"), e.arg("provider")) }
        .dataFetcher("simDeliveryAddressUpdate") { e -> s.updateDeliveryAddress(user(e), e.arg("customerProductServiceId"), e.arg("address")) }
        .dataFetcher("updateDSLLineOrderData") { e -> s.updateDslOrderData(user(e), e.arg("customerProductServiceId"), e.arg("data")) }
        .dataFetcher("hardwareOrder") { e -> s.orderHardware(user(e), e.arg("cpsId")) }
        .dataFetcher("hardwareDeliveryAddressUpdate") { e -> s.updateDeliveryAddress(user(e), e.arg("customerProductServiceId"), e.arg("address")) }
        .dataFetcher("hardwareDeliveryProviderUpdate") { e -> s.selectDeliveryProvider(user(e), e.arg("customerProductServiceId"), e.arg("provider")) }
        .dataFetcher("SepaPaymentMethodAdd") { e ->
            val d = e.arg<Map<String, Any?>>("data")
            s.addSepa(user(e), e.arg("customerProductId"), e.arg("productServiceId"), d["bankAccountOwner"] as String, d["iban"] as String)
        }
        .dataFetcher("PaypalPaymentMethodAdd") { e ->
            val u = e.arg<Map<String, Any?>>("customCallbackURLs")
            s.addPaypal(user(e), e.arg("customerProductId"), e.arg("productServiceId"), u["returnURL"] as String, u["cancelURL"] as String)
        }
        .dataFetcher("PaypalPaymentMethodActivate") { e -> s.activatePaypal(user(e), e.arg("customerProductServiceId")) }
        .dataFetcher("AvailableFixedNetTariffsRequest") { e ->
            mapOf("requestId" to s.requestFixedNetTariffs(e.arg("productIds"), e.arg("street"), e.arg("houseNumber"), e.arg("postalCode"), e.arg("city")))
        }
        .dataFetcher("createVoucherRefund") { e ->
            s.createVoucherRefund(user(e), e.arg("voucherType"), e.arg("voucherCode"), e.arg("customerProductId"), e.arg("belongsToCustomerProductServiceId"), e.arg("voucherUseCase"))
        }
        .dataFetcher("orderVoucherRefund") { e -> s.orderVoucherRefund(user(e), e.arg("customerProductServiceId")) }

    /** An ApiError's message is the error's whole message (the app matches codes like ErrInvalidIban exactly). */
    private object ErrorHandler : DataFetcherExceptionHandler {
        override fun handleException(p: graphql.execution.DataFetcherExceptionHandlerParameters): CompletableFuture<DataFetcherExceptionHandlerResult> {
            val ex = p.exception
            val error = if (ex is ApiError) GraphqlErrorBuilder.newError().message(ex.message).path(p.path).location(p.sourceLocation).build()
            else ExceptionWhileDataFetching(p.path, ex, p.sourceLocation)
            if (ex !is ApiError) ex.printStackTrace()
            return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(error).build())
        }
    }
}
