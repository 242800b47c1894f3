/*
 * Builds a fully populated sample AppState for a signed-in customer with one ready SIM line. That
 * line has a delivered delivery and a READY pool mobile number. The sample also has one subscribed
 * tariff, PayPal as payment method and data usage figures. It hangs off the Examples companion of
 * AppState, so it reads as AppState.exampleActiveState, and every access runs the getter again and
 * builds a new instance. localState keeps its default, so no tariff, number, voucher or customer
 * product is picked locally.
 */
package de.elnonix.flex.models.appstate

import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.appconfig.AppConfig
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.models.appstate.customer.Customer
import de.elnonix.flex.models.appstate.customer.CustomerDetails
import de.elnonix.flex.models.appstate.customer.CustomerProduct
import de.elnonix.flex.models.appstate.customer.CustomerProductState
import de.elnonix.flex.models.appstate.customer.TermInformation
import de.elnonix.flex.models.appstate.customer.customer_product_services.DataUsage
import de.elnonix.flex.models.appstate.customer.customer_product_services.Delivery
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryAddress
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryProviderID
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryState
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryTrackingDetails
import de.elnonix.flex.models.appstate.customer.customer_product_services.Iccid
import de.elnonix.flex.models.appstate.customer.customer_product_services.Line
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineState
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineType
import de.elnonix.flex.models.appstate.customer.customer_product_services.MobileNumber
import de.elnonix.flex.models.appstate.customer.customer_product_services.MobileNumberState
import de.elnonix.flex.models.appstate.customer.customer_product_services.MobileNumberType
import de.elnonix.flex.models.appstate.customer.customer_product_services.PaymentMethod
import de.elnonix.flex.models.appstate.customer.customer_product_services.ProcessState
import de.elnonix.flex.models.appstate.customer.customer_product_services.Tariff
import de.elnonix.flex.models.appstate.customer.customer_product_services.UsagePeriod
import de.elnonix.flex.models.appstate.customer.customer_product_services.UsagePeriodType
import de.elnonix.flex.models.appstate.product_services.Feature
import de.elnonix.flex.models.appstate.product_services.Label
import de.elnonix.flex.models.appstate.product_services.TariffProductService

/**
 * Traced against AppState.kt, isSignedIn true makes isDashboardAvailable true. The only line is of
 * type sim, as canOrderReplacementSIM requires. The mobile number state READY passes the
 * mobile-product check in isRatingDialogEnabled. Since nothing is picked locally, every flag that
 * reads product resolves it through selectedCustomerProduct, or through Product.default when no
 * customer product is selected. So policy-based results here need not reflect the flex product set
 * on the customer product.
 */
val AppState.Examples.exampleActiveState: AppState
    get() {
        // The same line id is used for the line and as key of its delivery
        val lineId = Line.Id()
        // The line's delivery lists a single provider, and its providerId names that same
        // provider. Both term periods in the data usage share one start and end. The usage list of
        // the current term is empty and nothing is left to repay. isHighSpeedThrottling stays
        // null, and appConfig is passed the same default that AppState would use anyway.
        return AppState(
            customerState = CustomerState(
                customer = Customer(
                    customerDetails = CustomerDetails(
                        firstName = "Max",
                        lastName = "Mustermann",
                        birthDate = CustomDate(1970, 1, 1),
                        mail = "max.mustermann@mail.example",
                    ),
                    installationAddress = Address(
                        street = "Musterweg",
                        houseNumber = "1",
                        postalCode = "12345",
                        city = "Musterstadt",
                        ISO3166Alpha2Country = "DE",
                    ),
                    addressIdentical = true,
                    germanPortation = true,
                ),
                customerProduct = CustomerProduct(
                    id = CustomerProduct.Id(),
                    state = CustomerProductState.ORDERED,
                    productId = Product.flex.id,
                    customerNumber = null,
                    subscribedOn = CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                    cancelledOn = null,
                    isPromotedCard = false,
                    promotedCardState = 0,
                    promoCodeName = null,
                ),
                tariffs = listOf(
                    Tariff(
                        tariffProductService = TariffProductService(
                            id = TariffProductService.Id(id = "105"),
                            label = Label(value = "FLEX L"),
                            additionalLabel = "15 GB",
                            productId = Product.flex.id,
                            basePrice = Price(value = "18.00"),
                            shortDescription = "The short description of the tariff",
                            longDescription = "The long description of the tariff",
                            features = setOf(
                                Feature.voiceFlat,
                                Feature.smsFlat,
                                Feature.highSpeed,
                                Feature.euRoaming,
                            ),
                            pdbUrl = "https://docs.example/PDB_FLEX_15_GB.pdf",
                            pibUrl = "https://docs.example/PIB_FLEX_15_GB.pdf",
                        ),
                        subscribedOn = CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                    )
                ),
                paymentMethod = PaymentMethod.Paypal(
                    paypal = "max.mustermann@mail.example"
                ),
                termInformation = TermInformation(
                    orderDate = CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                    submitDate = CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                    upsellDate = CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                ),
                lines = listOf(
                    Line(
                        id = lineId,
                        state = LineState.ready,
                        type = LineType.sim,
                        mmsi = Iccid(value = "12345"),
                        withDevice = true,
                        activationDate = CustomDateTime.parse("2020-06-30T10:00:00.000Z"),
                        shipped = CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                        shippedAt = CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                        shipmentTrackingNumber = null,
                        orderEntryNumber = null,
                        portingRequested = false,
                        provisioningState = ProcessState(
                            startedAt = CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                            finishedAt = CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                        ),
                        portingState = ProcessState(
                            startedAt = CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                            finishedAt = CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                        ),
                    ),
                ),
                mobileNumber = MobileNumber(
                    state = MobileNumberState.READY,
                    mobileNumber = PhoneNumber(number = "4915112345678"),
                    type = MobileNumberType.POOL,
                ),
                deliveries = mapOf(
                    Pair(
                        first = lineId,
                        second = Delivery(
                            state = DeliveryState.DELIVERED,
                            trackingDetails = DeliveryTrackingDetails(
                                note = "Erfolgreich ausgeliefert",
                                trackingUrl = "https://tracking.example",
                            ),
                            deliveryAddress = DeliveryAddress(
                                providers = listOf(
                                    DeliveryProvider(
                                        id = DeliveryProviderID.letter,
                                        name = "Brief",
                                        address = null,
                                        expectedDeliveryDateMin = null,
                                        expectedDeliveryDateMax = null,
                                    )
                                )
                            ),
                            providerId = DeliveryProviderID.letter,
                        )
                    )
                ),
                dataUsage = DataUsage(
                    currentTermDates = UsagePeriod(
                        type = UsagePeriodType.single,
                        start = CustomDateTime.parse("2020-06-05T22:00:00.000Z"),
                        end = CustomDateTime.parse("2020-07-04T22:00:00.000Z"),
                        noChargeUsageEndPreviousTerm = 0.0,
                        noChargeUsageStartCurrentTerm = 15.0,
                    ),
                    nextTermDates = UsagePeriod(
                        type = UsagePeriodType.single,
                        start = CustomDateTime.parse("2020-06-05T22:00:00.000Z"),
                        end = CustomDateTime.parse("2020-07-04T22:00:00.000Z"),
                        noChargeUsageEndPreviousTerm = 0.0,
                        noChargeUsageStartCurrentTerm = 15.0,
                    ),
                    currentTerm = emptyList(),
                    amountToRepay = 0.0,
                ),
                isHighSpeedThrottling = null,
            ),
            isSignedIn = true,
            appConfig = AppConfig.Defaults.default,
        )
    }
