// Backend stand-in: the in-memory store behind the GraphQL schema (catalog, customers, customer
// products and their services, numbers, SIMs, TANs, invoices, documents); mutations change it, queries read it.
package de.elnonix.server

import java.time.LocalDate
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.time.format.DateTimeParseException
import java.math.BigInteger
import java.util.concurrent.atomic.AtomicInteger

/** A failure the app knows: the message is the backend code its ErrorConverter reads. */
class ApiError(code: String) : RuntimeException(code)

/** The signed-in user taken from the ID token (username: the Cognito user name, the app's customer id). */
data class User(val sub: String, val email: String?, val username: String? = null)

interface Typed { val typename: String }

/** Date-times go out as ISO instants with Z (the app parses them with a zone); a day as its start. */
fun dayTime(d: LocalDate): String = d.atStartOfDay(ZoneOffset.UTC).toInstant().toString()
fun nowTime(): String = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

class MarketingInfo(
    val name: String, val shortDescription: String, val longDescription: String,
    val productDataSheetURL: String?, val productInformationSheetURL: String?,
    val featureList: List<FeatureListItem>, val customInfoList: List<CustomInfoListItem>,
)
class FeatureListItem(val name: String, val included: Boolean)
class CustomInfoListItem(val name: String, val text: String)

enum class Kind { TARIFF, SIM, NUMBER, MNP, PAYPAL, SEPA, FEE, HARDWARE, VOUCHER_REFUND, APPOINTMENT }

/** A catalog entry (product service); also serves as Product when typename is "Product". */
class CatalogItem(
    val id: String, val label: String, val price: String, val kind: Kind?, val productIds: Set<String>,
    val marketingInfo: MarketingInfo?, val isReplacementSIM: Boolean = false, val dataVolumeInByte: Double? = null,
) : Typed {
    override val typename get() = "ProductService"
}

class ProductDef(val id: String, val label: String, val customerProductType: String)

class Details(var firstName: String? = null, var lastName: String? = null, var dateOfBirth: String? = null, var contactEmail: String? = null)
class Address(var street: String?, var houseNumber: String?, var postalCode: String?, var city: String?, var countryCode: String?)
class Identification(val documentTypeId: String, val documentTypeName: String, val issuingCountry: String, val documentNumber: String)
class MarketingConsent(val consent: String)

class Customer(val id: String, val sub: String) {
    val detailsRec = Details()
    /** Details are there once name, birth date and e-mail are all given. */
    val details: Details? get() = detailsRec.takeIf { it.firstName != null && it.lastName != null && it.dateOfBirth != null && it.contactEmail != null }
    var address: Address? = null
    var identification: Identification? = null
    var marketingConsent: MarketingConsent? = MarketingConsent("NONE")
    val products = mutableListOf<CustomerProductRec>()
}

class TimeState(var started: String? = null, var finished: String? = null)
class Problem(val isFixableByUser: Boolean, val message: String?, val description: String? = null)
class LineActivationState(var started: String? = null, var finished: String? = null, var problem: Problem? = null)
class Invoice(val name: String, val invoiceDate: String, val year: String, val month: String, val amount: String)
class UsedData(val from: String, val to: String, val quotaInByte: Double?, var usedInByte: Double, val period: String)
class Usage(val usedData: List<UsedData>) {
    val usedDataPercentage: Double?
        get() = usedData.firstOrNull()?.let { d -> d.quotaInByte?.let { if (it > 0) 100.0 * d.usedInByte / it else 0.0 } }
}
class TermInformation(val termination: Termination, val term: Term)
class Termination(val latestTermination: String, val nextEndOfTerm: String)
class Term(val start: String, val end: String?)

class CustomerProductRec(
    val id: String, val product: ProductDef, val customer: Customer, val starts: String,
) : Typed {
    override val typename get() = product.customerProductType
    val productId get() = product.id
    var state = "CREATED"
    var customLabel: String? = null
    var ends: String? = null
    var terminationMode: String? = null
    var hasBarredLine = false
    val remainingPause = 0
    val booked: String = starts
    var lineActivationState: LineActivationState? = null
    val services = mutableListOf<Cps>()
    val invoices = mutableListOf<Invoice>()

    val lines get() = services.filterIsInstance<LineCps>()
    val mobileNumbers get() = services.filterIsInstance<NumberCps>()
    val tariffCustomerProductServices get() = services.filterIsInstance<TariffCps>()
    val tariffs get() = tariffCustomerProductServices
    val voucherRefunds get() = services.filterIsInstance<VoucherRefundCps>()
    val hardwares get() = services.filterIsInstance<HardwareCps>()
    val appointments get() = services.filterIsInstance<AppointmentCps>()
    val fees get() = services.filter { it.typename == "FeeCustomerProductService" }
    val activePaymentMethod: PaymentCps?
        get() = services.filterIsInstance<PaymentCps>().let { p -> p.lastOrNull { it.state == "ACTIVE" } ?: p.lastOrNull() }
    val usage: Usage? get() = mobileNumbers.firstOrNull()?.usage
    val bills get() = invoices.map {
        mapOf("billedDate" to dayTime(LocalDate.parse(it.invoiceDate)), "isPayed" to false, "netAmount" to it.amount, "provider" to "INVOICE", "productService" to tariffs.lastOrNull()?.info)
    }
    val termInformation: TermInformation
        get() {
            val end = LocalDate.now().withDayOfMonth(1).plusMonths(1).minusDays(1)
            return TermInformation(Termination(dayTime(end.minusDays(14)), dayTime(end)), Term(starts, ends ?: dayTime(end)))
        }
    val lineActivationStateInfo: String
        get() = lineActivationState.let { if (it?.finished != null) "FINISHED" else if (it?.started != null) "STARTED" else "NOT_STARTED" }
}

/** A customer product service; the GraphQL type is its typename. */
open class Cps(val id: String, val info: CatalogItem, override val typename: String) : Typed {
    open var state = "CREATED"
    val productServiceId get() = info.id
    val productServiceInfo get() = info
    val booked: String = nowTime()
    var ordered: String? = null
    var ends: String? = null
}
class TariffCps(id: String, info: CatalogItem, var starts: String?) : Cps(id, info, "TariffCustomerProductService")
class DeliveryPossibility(val provider: String, val providerLabel: String, val earliestDeliveryDate: String, val deadline: String, val laterDeliveryDate: String)
class DeliveryAddressRec(val deliveryPossibilities: List<DeliveryPossibility>)
class TrackingDetails(val stateId: String, val stateLabel: String, val trackingURL: String?)
class Delivery(var deliveryProvider: String?, var state: String?, val address: DeliveryAddressRec, var trackingDetails: TrackingDetails? = null, var to: Map<String, Any?>? = null)
class PinPuk(val pin1: String, val puk1: String)
open class LineCps(id: String, info: CatalogItem, typename: String) : Cps(id, info, typename) {
    var activationDate: String? = null
    var orderState: Any? = null
    val activationState = TimeState()
}
class SimCps(id: String, info: CatalogItem, val delivery: Delivery, val pinPukInfo: PinPuk) : LineCps(id, info, "SIMCustomerProductService") {
    var iccid: String? = null
    var shouldBeDelivered = true
}
class DslCps(id: String, info: CatalogItem) : LineCps(id, info, "DSLLineCustomerProductService") {
    var orderData: Map<String, Any?>? = null
    val activationTime: Any? = null
    val preferredDatePeriodWithPorting = mapOf("executionPossibleAfter" to dayTime(LocalDate.now().plusDays(14)), "executionPossibleUntil" to dayTime(LocalDate.now().plusDays(90)))
    val preferredDatePeriodWithoutPorting = mapOf("executionPossibleAfter" to dayTime(LocalDate.now().plusDays(7)), "executionPossibleUntil" to dayTime(LocalDate.now().plusDays(90)))
}
open class NumberCps(id: String, info: CatalogItem, typename: String, val usage: Usage) : Cps(id, info, typename) {
    var number: String? = null
}
class OtherContract(var contractType: String? = null, var mobileNumber: String? = null, var mobileNumberIsVerified: Boolean? = null)
class MnpCps(id: String, info: CatalogItem, usage: Usage) : NumberCps(id, info, "MNPImportCustomerProductService", usage) {
    override var state = "INCOMPLETE_LACKS_OTHER_PROVIDER"
    var otherProviderShortcut: String? = null
    var otherProviderCustomName: String? = null
    val otherContract = OtherContract()
    var mnpInfos: Map<String, Any?> = mapOf("confirmedPortingDate" to null, "lastPortingResult" to null, "problemCode" to null, "problemReason" to null)
}
class PaymentCps(id: String, info: CatalogItem, typename: String) : Cps(id, info, typename) {
    var maskedIBAN: String? = null
    var bankAccountOwner: String? = null
    var agreement: Map<String, Any?>? = null
    var approvalChallenge: Map<String, Any?>? = null
}
class HardwareCps(id: String, info: CatalogItem, val delivery: Delivery) : Cps(id, info, "AdhocPaidHardware") {
    var orderInitiated = false
    var paymentPending = false
    var paymentSuccessful = false
}
class VoucherRefundCps(id: String, info: CatalogItem, val code: String) : Cps(id, info, "VoucherRefund")
class AppointmentCps(id: String, info: CatalogItem, val date: String, val timeSlot: String) : Cps(id, info, "AppointmentCustomerProductService") {
    val confirmedByProvider = false
    val reschedulePeriod = mapOf("executionPossibleAfter" to dayTime(LocalDate.now().plusDays(2)), "executionPossibleUntil" to date, "orderPossibleUntil" to date)
}

class Tan(val reference: String, val tan: String, val mobileNumber: String, var verified: Boolean = false)
class Voucher(val code: String, val type: String, val useCase: String, var used: Boolean, val expires: String?)
class Faq(val tags: String, val title: String, val content: String, val category: String, val priority: Double, val productIds: List<String>)
class Teaser(val subject: String, val text: String, val tags: List<String>, val priority: Double, val iconURL: String?, val darkIconURL: String?, val targetURL: String?, val productId: String)
class Info(val title: String, val content: String, val validFrom: String, val validUntil: String, val tags: String?, val productId: String)
class IdDocument(val label: String, val documentTypeId: String, val imageURLs: List<Map<String, String>>, val numberPattern: Regex)
class IdCountry(val countryCode: String, val countryName: String, val documents: List<IdDocument>)
class FixedNetRequest(val requestId: String, val tariffs: List<CatalogItem>, val lineAddress: Map<String, String>, val failReason: String?)

class BackendStore(val baseUrl: String = "http://127.0.0.1") {
    private val seq = AtomicInteger(1000)
    private fun nextId(prefix: String) = "$prefix-${seq.incrementAndGet()}"
    private val today get() = dayTime(LocalDate.now())
    private val now get() = nowTime()

    val products = listOf(
        ProductDef("102", "freenet FLEX", "FLEXCustomerProduct"),
        ProductDef("1", "freenet FUNK", "FUNKCustomerProduct"),
        ProductDef("91", "freenet Internet DSL", "FNET_DSLCustomerProduct"),
    ).associateBy { it.id }

    val catalog = mutableMapOf<String, CatalogItem>()
    private fun item(id: String, label: String, price: String, kind: Kind, productIds: Set<String>, replacement: Boolean = false, volume: Double? = null, features: List<String> = emptyList()) {
        val sheet = "product-sheet-$id"
        documents[sheet] = "Produktinformationsblatt $label"
        catalog[id] = CatalogItem(id, label, price, kind, productIds,
            MarketingInfo(label, "$label für $price €", "$label: monatlich kündbar, $price € im Monat.",
                "$baseUrl/documents/$sheet.pdf", "$baseUrl/documents/$sheet.pdf",
                features.map { FeatureListItem(it, true) }, listOf(CustomInfoListItem("Laufzeit", "1 Monat"))),
            replacement, volume)
    }

    /** Downloadable documents: name (without .pdf) to title. */
    val documents = linkedMapOf(
        "agb" to "Allgemeine Geschäftsbedingungen", "datenschutz" to "Datenschutzhinweise",
        "widerrufsbelehrung" to "Widerrufsbelehrung", "impressum" to "Impressum",
        "mnp-vorlage-postpaid" to "Portierungsabsicht Postpaid", "mnp-vorlage-prepaid" to "Portierungsabsicht Prepaid",
    )

    /** Images (teaser icons, document pictures): name (without .png) to RGB colour of the plain picture. */
    val images = mutableMapOf("id-card" to 0x5B8DEF, "passport" to 0x8E2430, "teaser-welcome" to 0x2E7D32, "teaser-welcome-dark" to 0xA5D6A7)

    val customers = mutableMapOf<String, Customer>()
    val availableNumbers = mutableListOf("+4915510000001", "+4915510000012", "+4915510000123", "+4915510001234", "+4915510012345", "+4915510123456")
    val reservations = mutableMapOf<String, String>()
    val freeIccids = mutableMapOf<String, MutableList<String>>()
    val usedIccids = mutableSetOf<String>()
    val tans = mutableMapOf<String, Tan>()
    val vouchers = mutableMapOf<String, Voucher>()
    val fixedNetRequests = mutableMapOf<String, FixedNetRequest>()
    val mnpProviders = listOf("Telekom" to "TMOB", "Vodafone" to "VODA", "O2 Telefónica" to "TEFO", "1&1" to "EPLU", "klarmobil" to "KLAR", "freenet FLEX" to "FLEX")
    val dslProviders = listOf(Triple("TELEKOM", "Telekom", 1), Triple("VODAFONE", "Vodafone", 2), Triple("O2", "O2", 3))
    val deliveryProviders = linkedMapOf("BRIEF" to "Brief", "PAKET" to "Paket", "LIEFERY" to "Liefery")
    /** Postal code to (city, streets). */
    val addressBook = mutableMapOf(
        "10115" to ("Berlin" to listOf("Chausseestraße", "Invalidenstraße", "Torstraße")),
        "20095" to ("Hamburg" to listOf("Mönckebergstraße", "Spitalerstraße")),
        "24937" to ("Flensburg" to listOf("Hollesenstraße", "Rathausstraße")),
    )
    val idCountries = listOf(
        IdCountry("DE", "Deutschland", listOf(
            IdDocument("Personalausweis", "ID_CARD", listOf(mapOf("label" to "Vorderseite", "url" to "$baseUrl/images/id-card.png")), Regex("[CFGHJKLMNPRTVWXYZ0-9]{9}")),
            IdDocument("Reisepass", "PASSPORT", listOf(mapOf("label" to "Datenseite", "url" to "$baseUrl/images/passport.png")), Regex("[CFGHJK][CFGHJKLMNPRTVWXYZ0-9]{8}")),
        )),
        IdCountry("AT", "Österreich", listOf(
            IdDocument("Reisepass", "PASSPORT_AT", listOf(mapOf("label" to "Datenseite", "url" to "$baseUrl/images/passport.png")), Regex("[A-Z][0-9]{7}")),
        )),
    )
    val faqs = mutableListOf(
        Faq("sim;aktivierung", "Wie aktiviere ich meine SIM-Karte?", "Gib die ICCID in der App ein.", "SIM-Karte", 1.0, listOf("102", "1")),
        Faq("rufnummer;MNP", "Kann ich meine Rufnummer mitnehmen?", "Ja, wähle bei der Rufnummer die Mitnahme.", "Rufnummer", 2.0, listOf("102", "1")),
        Faq("rechnung", "Wo finde ich meine Rechnungen?", "Im Bereich Finanzen.", "Rechnung", 3.0, listOf("102", "1", "91")),
    )
    val teasers = mutableListOf(
        Teaser("Willkommen", "Schön, dass du da bist.", listOf("welcome"), 1.0, "$baseUrl/images/teaser-welcome.png", "$baseUrl/images/teaser-welcome-dark.png", null, "102"),
        Teaser("Freunde werben", "Empfiehl uns weiter.", listOf("recommend"), 2.0, null, null, "https://carrier-alpha.example/werben", "102"),
    )
    val infos = mutableListOf(
        Info("Wartung", "Am Sonntag kann es kurz zu Ausfällen kommen.", dayTime(LocalDate.now().minusDays(1)), dayTime(LocalDate.now().plusDays(30)), "maintenance", "102"),
    )

    init {
        val mobile = setOf("102", "1")
        item("103", "FLEX S", "5.00", Kind.TARIFF, setOf("102"), volume = 5e9, features = listOf("5 GB", "Allnet-Flat"))
        item("104", "FLEX M", "10.00", Kind.TARIFF, setOf("102"), volume = 15e9, features = listOf("15 GB", "Allnet-Flat"))
        item("105", "FLEX L", "15.00", Kind.TARIFF, setOf("102"), volume = 40e9, features = listOf("40 GB", "Allnet-Flat", "EU-Roaming"))
        item("8", "FUNK Unlimited", "0.99", Kind.TARIFF, setOf("1"), features = listOf("Unbegrenzt"))
        item("130", "Internet DSL 100", "30.00", Kind.TARIFF, setOf("91"), features = listOf("100 MBit/s"))
        item("110", "SIM-Karte", "0.00", Kind.SIM, mobile)
        item("111", "Ersatz-SIM", "0.00", Kind.SIM, mobile, replacement = true)
        item("131", "DSL-Anschluss", "0.00", Kind.SIM, setOf("91"))
        item("112", "Neue Rufnummer", "0.00", Kind.NUMBER, mobile)
        item("113", "Rufnummernmitnahme", "0.00", Kind.MNP, mobile)
        item("31", "PayPal", "0.00", Kind.PAYPAL, mobile + "91")
        item("32", "SEPA-Lastschrift", "0.00", Kind.SEPA, mobile + "91")
        item("65", "Bereitstellung", "9.99", Kind.FEE, setOf("102"))
        item("61", "Aktivierung", "9.99", Kind.FEE, setOf("1"))
        item("122", "Aktivierung DSL", "29.99", Kind.FEE, setOf("91"))
        item("117", "Router", "99.00", Kind.HARDWARE, setOf("91"))
        item("82", "Gutschein-Erstattung", "0.00", Kind.VOUCHER_REFUND, setOf("91"))
        item("120", "Technikertermin", "0.00", Kind.APPOINTMENT, setOf("91"))
        // 20 digits, as the app checks a FLEX ICCID.
        freeIccids["110"] = (1..5).map { iccid("8949200000000000${100 + it}") }.toMutableList()
        freeIccids["111"] = (1..5).map { iccid("8949200000000001${100 + it}") }.toMutableList()
        vouchers["SHOP-SIM-1"] = Voucher("SHOP-SIM-1", "shop", "sim", false, dayTime(LocalDate.now().plusYears(1)))
        vouchers["USED-1"] = Voucher("USED-1", "shop", "sim", true, null)
    }

    /** ICCID with its Luhn check digit appended. */
    fun iccid(body: String): String {
        val sum = body.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 0) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum()
        return body + (10 - sum % 10) % 10
    }

    // ---- customer and products ----

    /** A user signed up under an anonymous customer's id (as the app does) takes that customer on. */
    fun customer(user: User?): Customer? = user?.let {
        customers[it.sub] ?: it.username?.let { id -> customers.remove("anonymous:$id") }?.let { c -> Customer(c.id, it.sub).also { n -> n.detailsRec.contactEmail = it.email; customers[it.sub] = n } }
    }

    /** The caller's customer, or before sign-up the anonymous customer of that id. */
    private fun customerFor(user: User?, customerId: String): Customer =
        (if (user == null) customers["anonymous:$customerId"] else requireCustomer(user))?.takeIf { it.id == customerId } ?: throw ApiError(if (user == null) "NotAuthorized" else "ABE-E0010")

    fun requireCustomer(user: User?): Customer = customer(user) ?: throw ApiError(if (user == null) "NotAuthorized" else "ErrCustomerNotFound")

    fun createCustomer(user: User?): Customer {
        // Before sign-up the app makes a customer for number selection and signs up under its id.
        user ?: return Customer(nextId("C"), "").also { customers["anonymous:${it.id}"] = it }
        return customer(user) ?: customers.getOrPut(user.sub) { Customer(nextId("C"), user.sub).also { it.detailsRec.contactEmail = user.email } }
    }

    fun customerProduct(user: User?, id: String): CustomerProductRec =
        requireCustomer(user).products.firstOrNull { it.id == id } ?: throw ApiError("ABE-E0010")

    fun service(user: User?, id: String): Cps =
        requireCustomer(user).products.flatMap { it.services }.firstOrNull { it.id == id } ?: throw ApiError("ABE-E0010")

    private fun productOf(cps: Cps) = customers.values.flatMap { it.products }.first { cps in it.services }

    fun addCustomerProduct(user: User?, productId: String): CustomerProductRec {
        val customer = requireCustomer(user)
        val product = products[productId] ?: throw ApiError("ABE-E0010")
        if (customer.products.count { it.productId == productId && it.state != "TERMINATED" } >= 3) throw ApiError("ErrMaxProductInstancesReached")
        return CustomerProductRec(nextId("CP"), product, customer, today).also { cp ->
            catalogFor(productId, Kind.FEE).forEach { cp.services += Cps(nextId("FEE"), it, "FeeCustomerProductService") }
            customer.products += cp
        }
    }

    fun catalogFor(productId: String, kind: Kind) = catalog.values.filter { it.kind == kind && productId in it.productIds }

    private fun catalogItem(cp: CustomerProductRec, id: String, vararg kinds: Kind): CatalogItem =
        catalog[id]?.takeIf { it.kind in kinds && cp.productId in it.productIds } ?: throw ApiError("ABE-E0010")

    fun addTariff(user: User?, cpId: String, psId: String): TariffCps {
        val cp = customerProduct(user, cpId)
        val info = catalogItem(cp, psId, Kind.TARIFF)
        if (cp.lineActivationState?.started != null && cp.lineActivationState?.finished == null) throw ApiError("ErrTariffOrderNotAllowedDuringLineActivation")
        val current = cp.tariffs.lastOrNull { it.ends == null }
        if (current != null && cp.state == "CREATED") cp.services -= current
        val starts = if (current != null && cp.state != "CREATED") dayTime(successorStart()) else null
        if (starts != null) current!!.ends = dayTime(successorStart().minusDays(1))
        return TariffCps(nextId("TCPS"), info, starts ?: cp.starts).also {
            if (starts != null) it.ordered = now
            cp.services += it
        }
    }

    fun successorStart(): LocalDate = LocalDate.now().withDayOfMonth(1).plusMonths(1)

    fun addSim(user: User?, cpId: String, psId: String): SimCps {
        val cp = customerProduct(user, cpId)
        val info = catalogItem(cp, psId, Kind.SIM)
        val possibilities = deliveryProviders.map { (id, label) ->
            DeliveryPossibility(id, label, LocalDate.now().plusDays(2).toString(), Instant.now().plus(20, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString(), LocalDate.now().plusDays(5).toString())
        }
        val n = seq.incrementAndGet()
        val sim = SimCps(nextId("SIM"), info, Delivery(null, null, DeliveryAddressRec(possibilities)),
            PinPuk("%04d".format(n % 10000), "%08d".format((n * 7919L) % 100000000)))
        if (!info.isReplacementSIM) cp.lines.filterIsInstance<SimCps>().filter { it.ordered == null }.forEach { cp.services -= it }
        cp.services += sim
        return sim
    }

    fun addDslLine(user: User?, cpId: String, psId: String): LineCps {
        val cp = customerProduct(user, cpId)
        val info = catalogItem(cp, psId, Kind.SIM)
        if (info.productIds == setOf("91")) return DslCps(nextId("DSL"), info).also { cp.services += it }
        return addSim(user, cpId, psId)
    }

    fun addPoolNumber(user: User?, cpId: String): NumberCps {
        val cp = customerProduct(user, cpId)
        cp.mobileNumbers.filter { it.ordered == null }.forEach { cp.services -= it }
        return NumberCps(nextId("NUM"), catalogFor(cp.productId, Kind.NUMBER).first(), "PoolMobileNumberCPS", usageFor(cp))
            .also { cp.services += it }
    }

    fun addMnpImport(user: User?, cpId: String): MnpCps {
        val cp = customerProduct(user, cpId)
        cp.mobileNumbers.filter { it.ordered == null }.forEach { cp.services -= it }
        return MnpCps(nextId("MNP"), catalogFor(cp.productId, Kind.MNP).first(), usageFor(cp)).also { cp.services += it }
    }

    private fun usageFor(cp: CustomerProductRec): Usage {
        val start = LocalDate.now().withDayOfMonth(1)
        val quota = cp.tariffs.lastOrNull()?.info?.dataVolumeInByte
        return Usage(listOf(UsedData(dayTime(start), dayTime(start.plusMonths(1)), quota, 0.0, "SINGLE")))
    }

    fun numbersFor(user: User?, customerId: String, pattern: String): List<String> {
        customerFor(user, customerId)
        val digits = pattern.filter { it.isDigit() }
        return availableNumbers.filter { it !in reservations && it.contains(digits) }
    }

    fun reserveNumber(user: User?, number: String, customerId: String): String {
        customerFor(user, customerId)
        val normalized = "+" + number.filter { it.isDigit() }
        if (normalized !in availableNumbers) throw ApiError("ErrInvalidPhoneNumber")
        val holder = reservations[normalized]
        if (holder != null && holder != customerId) throw ApiError("FTRM-E032")
        reservations.entries.removeIf { it.value == customerId }
        reservations[normalized] = customerId
        return normalized
    }

    fun updatePoolNumber(user: User?, number: String, cpsId: String): NumberCps {
        val cps = service(user, cpsId) as? NumberCps ?: throw ApiError("ABE-E0010")
        val normalized = "+" + number.filter { it.isDigit() }
        if (reservations[normalized] != requireCustomer(user).id) throw ApiError("ABE-E0182")
        cps.number = normalized
        cps.state = "READY"
        return cps
    }

    fun orderNumber(user: User?, cpsId: String): NumberCps {
        val cps = service(user, cpsId) as? NumberCps ?: throw ApiError("ABE-E0010")
        if (cps.number == null) throw ApiError("ABE-E0182")
        cps.ordered = cps.ordered ?: now
        availableNumbers -= cps.number!!
        return cps
    }

    fun createTan(productId: String, mobileNumber: String): String {
        if (products[productId] == null) throw ApiError("ABE-E0010")
        if (!Regex("\\+49\\d{9,12}").matches(mobileNumber)) throw ApiError("ErrInvalidPhoneNumber")
        val tan = Tan(nextId("TAN"), "%06d".format((seq.incrementAndGet() * 48271L) % 1000000), mobileNumber)
        tans[tan.reference] = tan
        println("[backend] SMS to $mobileNumber: TAN ${tan.tan}")
        return tan.reference
    }

    /** The TAN last sent to a number (what the SMS would carry). */
    fun lastTan(mobileNumber: String): String? = tans.values.lastOrNull { it.mobileNumber == mobileNumber }?.tan

    fun verifyTan(tan: String, reference: String): Boolean {
        val record = tans[reference] ?: throw ApiError("ABE-E0010")
        if (record.tan != tan.trim()) return false
        record.verified = true
        return true
    }

    fun updateMnpImport(user: User?, cpsId: String, data: Map<String, Any?>): MnpCps {
        val cps = service(user, cpsId) as? MnpCps ?: throw ApiError("ABE-E0010")
        (data["otherProviderShortcut"] as String?)?.let { s ->
            if (mnpProviders.none { it.second == s }) throw ApiError("ABE-E0010")
            cps.otherProviderShortcut = s; cps.otherProviderCustomName = null
        }
        (data["otherProviderCustomName"] as String?)?.let { cps.otherProviderCustomName = it; cps.otherProviderShortcut = null }
        @Suppress("UNCHECKED_CAST")
        (data["otherContract"] as Map<String, Any?>?)?.let { c ->
            (c["contractType"] as String?)?.let {
                if (it != "Prepaid" && it != "Postpaid") throw ApiError("ABE-E0010")
                cps.otherContract.contractType = it
            }
            (c["mobileNumber"] as String?)?.let { n ->
                val number = "+" + n.filter { it.isDigit() }
                val verified = c["mobileNumberIsVerified"] as Boolean? ?: false
                if (verified && tans.values.none { it.mobileNumber == number && it.verified }) throw ApiError("FTRM-E031")
                cps.otherContract.mobileNumber = number
                cps.otherContract.mobileNumberIsVerified = verified
                cps.number = number
            }
        }
        cps.state = when {
            cps.otherProviderShortcut == null && cps.otherProviderCustomName == null -> "INCOMPLETE_LACKS_OTHER_PROVIDER"
            cps.otherContract.mobileNumber == null || cps.otherContract.contractType == null -> "INCOMPLETE_LACKS_OTHER_CONTRACT"
            else -> "READY_FOR_MNP_ORDER"
        }
        return cps
    }

    fun orderMnpImport(user: User?, cpsId: String): MnpCps {
        val cps = service(user, cpsId) as? MnpCps ?: throw ApiError("ABE-E0010")
        if (cps.state != "READY_FOR_MNP_ORDER") throw ApiError("FTRM-E033")
        cps.state = "READY_FOR_MNP_PORTING"
        cps.ordered = now
        cps.mnpInfos = mapOf("confirmedPortingDate" to dayTime(LocalDate.now().plusDays(7)), "lastPortingResult" to null, "problemCode" to null, "problemReason" to null)
        return cps
    }

    // ---- customer data ----

    fun updateDetails(user: User?, details: Map<String, Any?>): Customer {
        val c = requireCustomer(user)
        (details["dateOfBirth"] as String?)?.let { dob ->
            val date = try { LocalDate.parse(dob.take(10)) } catch (e: DateTimeParseException) { throw ApiError("ABE-E0012") }
            if (date.isAfter(LocalDate.now().minusYears(18)) || date.isBefore(LocalDate.now().minusYears(120))) throw ApiError("ABE-E0012")
            c.detailsRec.dateOfBirth = date.toString()
        }
        (details["contactEmail"] as String?)?.let {
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it)) throw ApiError("ABE-E0009")
            c.detailsRec.contactEmail = it
        }
        (details["firstName"] as String?)?.let { if (it.isBlank()) throw ApiError("ABE-E0009"); c.detailsRec.firstName = it }
        (details["lastName"] as String?)?.let { if (it.isBlank()) throw ApiError("ABE-E0009"); c.detailsRec.lastName = it }
        return c
    }

    fun isValidAddress(postalCode: String, city: String, street: String, houseNumber: String): Boolean {
        val (knownCity, streets) = addressBook[postalCode] ?: return false
        return knownCity.equals(city.trim(), true) && streets.any { it.equals(street.trim(), true) } && houseNumber.isNotBlank()
    }

    fun updateAddress(user: User?, a: Map<String, Any?>): Customer {
        val c = requireCustomer(user)
        val postalCode = a["postalCode"] as String; val city = a["city"] as String
        val street = a["street"] as String; val houseNumber = a["houseNumber"] as String
        if (!isValidAddress(postalCode, city, street, houseNumber)) throw ApiError("ABE-E0089")
        c.address = Address(street, houseNumber, postalCode, city, a["countryCode"] as String)
        return c
    }

    fun verifyIdentification(documentTypeId: String, documentNumber: String): IdDocument? =
        idCountries.flatMap { it.documents }.firstOrNull { it.documentTypeId == documentTypeId }
            ?.takeIf { it.numberPattern.matches(documentNumber.trim().uppercase()) }

    fun updateIdentification(user: User?, documentTypeId: String, documentNumber: String): Customer {
        val c = requireCustomer(user)
        val doc = verifyIdentification(documentTypeId, documentNumber) ?: throw ApiError("ABE-E0088")
        val country = idCountries.first { doc in it.documents }
        c.identification = Identification(documentTypeId, doc.label, country.countryCode, documentNumber.trim().uppercase())
        return c
    }

    fun updateConsent(user: User?, consent: String): Customer = requireCustomer(user).also { it.marketingConsent = MarketingConsent(consent) }

    // ---- payment ----

    fun isValidIban(iban: String): Boolean {
        val s = iban.replace(" ", "").uppercase()
        // The pattern accepts any two letters as the country and any length from 14 to 34
        // characters. ISO 13616 allows only registered country codes and fixes one length per
        // country (22 for Germany). So here, an IBAN with an unknown country code or the wrong
        // length for its country still passes whenever its mod-97 remainder is 1.
        if (!Regex("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}").matches(s)) return false
        val digits = (s.drop(4) + s.take(4)).map { if (it.isLetter()) (it - 'A' + 10).toString() else it.toString() }.joinToString("")
        return BigInteger(digits).mod(BigInteger.valueOf(97)) == BigInteger.ONE
    }

    fun addSepa(user: User?, cpId: String, psId: String, owner: String, iban: String): PaymentCps {
        val cp = customerProduct(user, cpId)
        val info = catalogItem(cp, psId, Kind.SEPA)
        if (!isValidIban(iban)) throw ApiError("ErrInvalidIban")
        val s = iban.replace(" ", "").uppercase()
        return PaymentCps(nextId("PM"), info, "SepaPaymentMethod").also {
            it.maskedIBAN = s.take(4) + "*".repeat(s.length - 8) + s.takeLast(4)
            it.bankAccountOwner = owner
            it.state = "ACTIVE"
            cp.services.filterIsInstance<PaymentCps>().forEach { old -> old.state = "FINISHED" }
            cp.services += it
        }
    }

    fun addPaypal(user: User?, cpId: String, psId: String, returnURL: String, cancelURL: String): PaymentCps {
        val cp = customerProduct(user, cpId)
        val info = catalogItem(cp, psId, Kind.PAYPAL)
        return PaymentCps(nextId("PM"), info, "PaypalPaymentMethod").also {
            // The approval link leads to this server's /paypal/approve, not to PayPal. No PayPal
            // sign-in or buyer approval happens before the app is sent on to its return URL.
            it.approvalChallenge = mapOf(
                "approvalURL" to "$baseUrl/paypal/approve?token=${it.id}&returnURL=${java.net.URLEncoder.encode(returnURL, "UTF-8")}&cancelURL=${java.net.URLEncoder.encode(cancelURL, "UTF-8")}",
                "expireDate" to Instant.now().plus(3, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString())
            cp.services += it
        }
    }

    fun activatePaypal(user: User?, cpsId: String): PaymentCps {
        val pm = service(user, cpsId) as? PaymentCps ?: throw ApiError("ABE-E0010")
        if (pm.typename != "PaypalPaymentMethod") throw ApiError("ABE-E0010")
        val cp = productOf(pm)
        // Activation does not check whether the approval link was ever followed: any PayPal method
        // of the caller becomes ACTIVE here. PayPal itself only completes an agreement that the
        // buyer has approved.
        cp.services.filterIsInstance<PaymentCps>().filter { it !== pm }.forEach { it.state = "FINISHED" }
        pm.state = "ACTIVE"
        pm.agreement = mapOf("payerInfo" to mapOf("email" to cp.customer.detailsRec.contactEmail))
        if (cp.state == "ORDER_PENDING_PAYMENT") cp.state = "ORDERED"
        return pm
    }

    // ---- SIM and line ----

    fun isValidIccid(iccid: String, simPsId: String) = iccid in (freeIccids[simPsId] ?: emptyList<String>())

    fun freeIccid(simPsId: String): String = freeIccids[simPsId]?.firstOrNull() ?: throw ApiError("ABE-E0095")

    fun updateIccid(user: User?, simId: String, iccid: String): SimCps {
        val sim = service(user, simId) as? SimCps ?: throw ApiError("ABE-E0010")
        val value = iccid.filter { it.isDigit() }
        if (value in usedIccids) throw ApiError("ABE-E0095")
        if (!isValidIccid(value, sim.productServiceId)) throw ApiError("ABE-E0080")
        sim.iccid?.let { freeIccids[sim.productServiceId]!! += it; usedIccids -= it }
        freeIccids[sim.productServiceId]!! -= value
        usedIccids += value
        sim.iccid = value
        sim.shouldBeDelivered = false
        return sim
    }

    fun setShouldBeDelivered(user: User?, simId: String, value: Boolean): SimCps =
        (service(user, simId) as? SimCps ?: throw ApiError("ABE-E0010")).also { it.shouldBeDelivered = value }

    fun selectDeliveryProvider(user: User?, cpsId: String, provider: String): Cps {
        if (provider !in deliveryProviders) throw ApiError("ABE-E0063")
        when (val cps = service(user, cpsId)) {
            is SimCps -> cps.delivery.deliveryProvider = provider
            is HardwareCps -> cps.delivery.deliveryProvider = provider
            else -> throw ApiError("ABE-E0010")
        }
        return service(user, cpsId)
    }

    fun updateDeliveryAddress(user: User?, cpsId: String, a: Map<String, Any?>): Cps {
        if (!isValidAddress(a["postalCode"] as String, a["city"] as String, a["street"] as String, a["houseNumber"] as String)) throw ApiError("ABE-E0089")
        when (val cps = service(user, cpsId)) {
            is SimCps -> cps.delivery.to = a
            is HardwareCps -> cps.delivery.to = a
            else -> throw ApiError("ABE-E0010")
        }
        return service(user, cpsId)
    }

    fun orderLine(user: User?, cpsId: String): LineCps {
        val line = service(user, cpsId) as? LineCps ?: throw ApiError("ABE-E0010")
        if (line is SimCps && line.shouldBeDelivered) {
            if (line.delivery.deliveryProvider == null) throw ApiError("ABE-E0063")
            line.delivery.state = "PREPARING"
            line.delivery.trackingDetails = TrackingDetails("1", "In Vorbereitung", null)
        }
        line.ordered = line.ordered ?: now
        line.orderState = TimeState(now, now)
        return line
    }

    fun activateSim(user: User?, simId: String): SimCps {
        val sim = service(user, simId) as? SimCps ?: throw ApiError("ABE-E0010")
        val cp = productOf(sim)
        if (sim.state == "READY") throw ApiError("FTRM-E035")
        if (sim.iccid == null || sim.ordered == null && !sim.info.isReplacementSIM) throw ApiError("FTRM-E034")
        if (cp.state != "ORDERED") throw ApiError("FTRM-E037")
        if (sim.info.isReplacementSIM) cp.lines.filterIsInstance<SimCps>().filter { it !== sim && it.state == "READY" }.forEach { it.state = "FINISHED"; it.ends = today }
        sim.ordered = sim.ordered ?: now
        sim.state = "READY"
        sim.activationDate = now
        sim.activationState.started = now; sim.activationState.finished = now
        cp.lineActivationState = LineActivationState(now, now)
        cp.mobileNumbers.filterIsInstance<MnpCps>().filter { it.state == "READY_FOR_MNP_PORTING" }.forEach { it.state = "MNP_PORTING_IN_PROGRESS" }
        return sim
    }

    fun startLineActivation(user: User?, cpId: String): CustomerProductRec {
        val cp = customerProduct(user, cpId)
        if (cp.state != "ORDERED") throw ApiError("FTRM-E037")
        val lines = cp.lines.filter { it.state != "FINISHED" }
        val missing = lines.filterIsInstance<SimCps>().any { it.iccid == null }
        cp.lineActivationState = LineActivationState(now, if (missing) null else now, if (missing) Problem(true, "ICCID fehlt", "Die SIM-Karte hat noch keine ICCID.") else null)
        if (missing) return cp
        lines.forEach { it.state = "READY"; it.activationDate = now; it.activationState.started = now; it.activationState.finished = now }
        return cp
    }

    // ---- order, contract ----

    fun orderCustomerProduct(user: User?, cpId: String): CustomerProductRec {
        val cp = customerProduct(user, cpId)
        val c = cp.customer
        if (cp.state != "CREATED") return cp
        val complete = c.detailsRec.firstName != null && c.detailsRec.dateOfBirth != null && c.address != null && c.identification != null &&
            cp.tariffs.isNotEmpty() && cp.lines.isNotEmpty() && cp.activePaymentMethod != null &&
            (cp.product.customerProductType == "FNET_DSLCustomerProduct" || cp.mobileNumbers.any { it.number != null })
        if (!complete) throw ApiError("ErrFailedInternalCheck")
        cp.state = if (cp.activePaymentMethod!!.state == "ACTIVE") "ORDERED" else "ORDER_PENDING_PAYMENT"
        cp.services.forEach { if (it !is PaymentCps && it.ordered == null) it.ordered = now }
        cp.tariffs.forEach { it.state = "ACTIVE" }
        cp.lines.filterIsInstance<SimCps>().filter { it.shouldBeDelivered }.forEach {
            it.delivery.deliveryProvider = it.delivery.deliveryProvider ?: "BRIEF"
            it.delivery.state = "PREPARING"
            it.delivery.trackingDetails = TrackingDetails("1", "In Vorbereitung", null)
        }
        cp.mobileNumbers.forEach { n -> n.number?.let { availableNumbers -= it } }
        cp.mobileNumbers.filterIsInstance<MnpCps>().filter { it.state == "READY_FOR_MNP_ORDER" }.forEach { it.state = "READY_FOR_MNP_PORTING" }
        val d = LocalDate.now()
        val name = "RE-%d%02d-%s".format(d.year, d.monthValue, cp.id)
        cp.invoices += Invoice(name, d.toString(), d.year.toString(), "%02d".format(d.monthValue), cp.tariffs.last().info.price)
        documents["invoice-$name"] = "Rechnung $name"
        return cp
    }

    fun terminate(user: User?, cpId: String): CustomerProductRec {
        val cp = customerProduct(user, cpId)
        if (cp.state == "CREATED") throw ApiError("ABE-E0010")
        cp.terminationMode = "ORDINARY"
        cp.ends = cp.termInformation.termination.nextEndOfTerm
        cp.tariffs.filter { it.ends == null || it.ends!! > cp.ends!! }.forEach { it.ends = cp.ends }
        return cp
    }

    fun removeCustomerProduct(user: User?, cpId: String): String {
        val cp = customerProduct(user, cpId)
        if (cp.state != "CREATED") throw ApiError("ABE-E0010")
        cp.customer.products -= cp
        return cp.id
    }

    fun invoicePdfName(cp: CustomerProductRec, name: String): String =
        cp.invoices.firstOrNull { it.name == name }?.let { "invoice-${it.name}" } ?: throw ApiError("ABE-E0010")

    fun eeccDocuments(user: User?, context: String, cpId: String, psIds: List<String>): List<Map<String, Any?>> {
        val cp = customerProduct(user, cpId)
        psIds.forEach { catalogItem(cp, it, Kind.TARIFF, Kind.HARDWARE, Kind.FEE, Kind.SIM) }
        return listOf("CONTRACTUAL_SUMMARY" to "Vertragszusammenfassung", "CONTRACT_INFORMATION" to "Vertragsinformationen").map { (type, title) ->
            val name = "eecc-${context.lowercase()}-${cp.id}-${psIds.joinToString("_")}-${type.lowercase()}"
            documents[name] = "$title ${psIds.joinToString(", ") { catalog[it]!!.label }}"
            mapOf("type" to type, "pending" to false, "url" to "$baseUrl/documents/$name.pdf")
        }
    }

    // ---- fixed net (DSL) ----

    fun requestFixedNetTariffs(productIds: List<String>, street: String, houseNumber: String, postalCode: String, city: String): String {
        val valid = isValidAddress(postalCode, city, street, houseNumber)
        val id = nextId("REQ")
        fixedNetRequests[id] = FixedNetRequest(id,
            if (valid) productIds.flatMap { p -> catalogFor(p, Kind.TARIFF) } else emptyList(),
            mapOf("street" to street, "houseNumber" to houseNumber, "postalCode" to postalCode, "city" to city),
            if (valid) null else "ADDRESS_NOT_FOUND")
        return id
    }

    /** The input names the previous tenant and current owner by name; the output has them as contact and address. */
    @Suppress("UNCHECKED_CAST")
    fun updateDslOrderData(user: User?, cpsId: String, data: Map<String, Any?>): DslCps {
        val line = service(user, cpsId) as? DslCps ?: throw ApiError("ABE-E0010")
        val install = data["installationInformation"] as Map<String, Any?>?
        val porting = data["portingInformation"] as Map<String, Any?>?
        line.orderData = data + mapOf(
            "installationInformation" to install?.let { it + ("previousTenant" to (it["previousTenant"] as String?)?.let { n -> mapOf("lastName" to n, "phoneNumber" to "") }) },
            "portingInformation" to porting?.let { it + ("currentOwner" to (it["currentOwner"] as String?)?.let { n -> mapOf("lastName" to n) }) },
        )
        return line
    }

    fun addHardware(user: User?, cpId: String, psId: String): HardwareCps {
        val cp = customerProduct(user, cpId)
        val info = catalogItem(cp, psId, Kind.HARDWARE)
        if (cp.hardwares.isNotEmpty()) throw ApiError("ErrMaxHardwareProductInstancesReached")
        val possibilities = listOf(DeliveryPossibility("PAKET", "Paket", LocalDate.now().plusDays(2).toString(), Instant.now().plus(20, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString(), LocalDate.now().plusDays(5).toString()))
        return HardwareCps(nextId("HW"), info, Delivery(null, null, DeliveryAddressRec(possibilities))).also { cp.services += it }
    }

    fun orderHardware(user: User?, cpsId: String): HardwareCps {
        val hw = service(user, cpsId) as? HardwareCps ?: throw ApiError("ABE-E0010")
        if (hw.delivery.deliveryProvider == null) throw ApiError("ABE-E0063")
        hw.ordered = now; hw.orderInitiated = true; hw.paymentSuccessful = true
        hw.delivery.state = "PREPARING"
        return hw
    }

    fun addAppointment(user: User?, cpId: String, psId: String, date: String, timeSlot: String): AppointmentCps {
        val cp = customerProduct(user, cpId)
        val info = catalogItem(cp, psId, Kind.APPOINTMENT)
        if (!LocalDate.parse(date.take(10)).isAfter(LocalDate.now())) throw ApiError("ABE-E0010")
        return AppointmentCps(nextId("APP"), info, dayTime(LocalDate.parse(date.take(10))), timeSlot).also { cp.services += it }
    }

    fun verifyVoucher(type: String, code: String, useCase: String): Map<String, Any?> {
        val v = vouchers[code.trim().uppercase()]?.takeIf { it.type == type && it.useCase == useCase }
        return mapOf("isValid" to (v != null), "isUsed" to (v?.used ?: false), "expires" to v?.expires)
    }

    fun createVoucherRefund(user: User?, type: String, code: String, cpId: String, feeId: String, useCase: String): VoucherRefundCps {
        val cp = customerProduct(user, cpId)
        if (cp.services.none { it.id == feeId }) throw ApiError("ABE-E0010")
        val v = vouchers[code.trim().uppercase()]?.takeIf { it.type == type && it.useCase == useCase } ?: throw ApiError("ABE-E0010")
        if (v.used) throw ApiError("ABE-E0010")
        return VoucherRefundCps(nextId("VR"), catalogFor(cp.productId, Kind.VOUCHER_REFUND).first(), v.code).also { cp.services += it }
    }

    fun orderVoucherRefund(user: User?, cpsId: String): VoucherRefundCps {
        val vr = service(user, cpsId) as? VoucherRefundCps ?: throw ApiError("ABE-E0010")
        vouchers[vr.code]!!.used = true
        vr.ordered = now; vr.state = "ACTIVE"
        return vr
    }
}
