package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.AddHardwareMutation
import de.elnonix.flex.graphql.AddTariffMutation
import de.elnonix.flex.graphql.CreateCustomerMutation
import de.elnonix.flex.graphql.CreateCustomerProductMutation
import de.elnonix.flex.graphql.CreateVoucherRefundMutation
import de.elnonix.flex.graphql.CustomerQuery
import de.elnonix.flex.graphql.LineProductServicesQuery
import de.elnonix.flex.graphql.OrderVoucherRefundMutation
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.PickedTariff
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.customer.Customer
import de.elnonix.flex.models.appstate.customer.CustomerProduct
import de.elnonix.flex.models.appstate.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.appstate.customer.CustomerProductReference
import de.elnonix.flex.models.appstate.customer.customer_product_services.Hardware
import de.elnonix.flex.models.appstate.customer.customer_product_services.Voucher
import de.elnonix.flex.models.appstate.getSelectedCustomerProduct
import de.elnonix.flex.models.appstate.product_services.LineProductService
import de.elnonix.flex.models.error.ReadableException
import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.services.authentication.AuthenticationService

class RemoteMainAppRepositoryImpl(
    private val networkHandler: NetworkHandler,
    private val apiModelMapper: APIModelMapper,
    private val appStateProvider: AppStateProvider,
    private val authenticationService: AuthenticationService,
    private val routerCredentialsRepository: RouterCredentialsRepository,
) : RemoteMainAppRepository {

    /**
     * An existing customer product for the tariff's product may be reused, or a new one created,
     * before the tariff is attached.
     */
    private suspend fun addTariff(tariff: PickedTariff) {
        val customerProduct = getOrCreateCustomerProduct(tariff.product)
        networkHandler.perform(
            AddTariffMutation(
                customerProductId = customerProduct.id,
                tariffId = tariff.tariffId,
            )
        )
        refreshCustomerProduct(customerProduct)
        // pickedTariff is cleared only after the mutation and the refresh succeed, so a failure
        // leaves the picked tariff set.
        appStateProvider.updateState { it.copy(pickedTariff = null) }
    }

    private suspend fun addVoucherRefund(reference: CustomerProductReference, iban: String, voucher: Voucher, uniqueID: String) {
        val refundId = networkHandler.perform(
            CreateVoucherRefundMutation(
                voucherType = voucher.type,
                voucherNumber = voucher.value,
                productId = reference.productID,
                customerProductId = reference.id,
                iban = iban,
                uniqueFeeId = uniqueID,
            )
        ).createVoucherRefund.refundId

        // Ordering needs the refundId returned by the create step. If ordering throws,
        // pickedVoucher stays set.
        networkHandler.perform(
            OrderVoucherRefundMutation(refundId)
        )

        appStateProvider.updateState { it.copy(pickedVoucher = null) }
        refreshCustomerProduct(reference)
    }

    private suspend fun createCustomerId(): Customer.Id {
        val response = networkHandler.perform(CreateCustomerMutation())
        return Customer.Id(response.customerCreate.id)
    }

    /**
     * Triggers the backend to create a customer product and returns the identification.
     */
    private suspend fun createCustomerProduct(product: Product): CustomerProductIdentifiable {
        // An unfinished customer product from an earlier attempt is removed once the new one is set up
        val obsoleteCustomerProduct = appStateProvider.getState()
            .customerState
            .customerProduct
            ?.takeIf { it.state.isUnfinished() }

        val response = networkHandler.perform(
            CreateCustomerProductMutation(product.id)
        )

        val reference = object : CustomerProductIdentifiable {
            override val id: CustomerProduct.Id = CustomerProduct.Id(response.customerProductCreate.id)
            override val productID: Product.Id = product.id
        }
        refreshCustomerProduct(reference)

        networkHandler.fetchFromNetwork(
            CustomerQuery()
        )
        // The selection changes only after the customer data has been fetched again.
        appStateProvider.updateState { it.copy(selectedCustomerProductId = reference.id) }

        // The unfinished product is removed only after the new one exists, is refreshed and is
        // selected. If any earlier step throws, the earlier product stays in place.
        if (obsoleteCustomerProduct != null) {
            removeCustomerProduct(obsoleteCustomerProduct)
        }


        return reference
    }

    private suspend fun createHardware(): Hardware {
        // Throws ReadableException when no customer product is selected. A null hardware fragment
        // in the response throws as well.
        val customerProduct: CustomerProductReference = getSelectedCustomerProduct(appStateProvider.getState())
            ?: throw ReadableException()

        val hardwareFragment = networkHandler.perform(
            AddHardwareMutation(customerProduct.id)
        ).addHardware.hardwareFragment
            ?: throw ReadableException()
        // The hardware is mapped from the mutation response, not from the refreshed product. The
        // refresh only updates app state.
        val hardware = mapHardware(hardwareFragment)
        refreshCustomerProduct(customerProduct)
        return hardware
    }

    /**
     * The line service is fetched first, so when none is available, loadDashboard is never called.
     */
    private suspend fun createLine(): Any? {
        val lineProductService = fetchLineProductServiceForAddingLine()
        val customerProduct = loadDashboard()
        return addLine(lineProductService, customerProduct)
    }

    private suspend fun fetchLineProductServiceForAddingLine(): LineProductService {

        val lineProductServices = fetchLineProductServices()

        // Only the first service is used. An empty list throws ReadableException.
        val availableLineProductService = lineProductServices
            .firstOrNull()
            ?: throw ReadableException()

        return availableLineProductService
    }

    private suspend fun fetchLineProductServices(): List<LineProductService> {
        // The result may come from the cache rather than a fresh network call.
        val response = networkHandler.fetchFromCacheOrNetwork(LineProductServicesQuery(currentProduct.id))

        val lineProductServices = response.lineProductServices
        return lineProductServices.toLineProductServices()
    }
}

/**
 * description is always null here. The name, price and replacement-SIM flag come from the query
 * result.
 */
private fun List<LineProductServicesQuery.LineProductService>.toLineProductServices(): List<LineProductService> {
    return map { lineProductService ->
        LineProductService(
            id = LineProductService.Id(lineProductService.productServiceFragment.id),
            name = lineProductService.productServiceFragment.name,
            price = Price(lineProductService.productServiceFragment.price),
            isReplacementSim = lineProductService.isReplacementSIM,
            description = null,
        )
    }
}
