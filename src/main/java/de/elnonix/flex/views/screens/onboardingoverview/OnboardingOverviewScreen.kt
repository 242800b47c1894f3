/*
 * Renders the onboarding overview: a stateless content composable lays out the step boxes, tariff
 * card, costs, the EECC confirmation with the order button, and withdrawal links, while
 * OnboardingOverviewScreen gathers the state and callbacks it needs. State comes from the
 * order-in-progress view model, the tariff and fee holders, the config and the onboarding flow
 * state. Each step composable reads its own customer or app state and asks
 * rememberIsNextOnboardingStep whether it is the flow's next incomplete step. StepBox then either
 * shows the stored value or a button that is enabled only for that next step.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.EECCComponent
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.HighlightedBackground
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.TariffDetails
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.components.TextButton
import de.elnonix.flex.compose.components.rememberActivationFee as rememberFee
import de.elnonix.flex.compose.components.rememberAvailableTariffs
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.navigation.AppStateFlowDescription
import de.elnonix.flex.compose.navigation.Destination
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalFlowDescriptions
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.navigation.onboardingFlowIdentifier
import de.elnonix.flex.compose.navigation.rememberFlowState
import de.elnonix.flex.compose.navigation.rememberFlowStateForStep
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberConfig
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.compose.util.rememberLocalState
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.views.screens.UrlDocument
import de.elnonix.flex.models.appstate.PickedNumber
import androidx.compose.foundation.layout.fillMaxWidth
import de.elnonix.flex.viewmodels.onboarding.progress.OrderInProgressViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel

/**
 * Draws the overview from plain values and callbacks and holds no state of its own. An error from
 * either source replaces the whole body with the error view. The fee error wins when both are set:
 * with fee error "A" and in-progress error "B", only "A" is shown.
 */
@Composable
internal fun OnboardingOverviewContent(
    contentVisible: Boolean,
    onContinue: () -> Unit,
    showOverlay: Boolean,
    canOrder: Boolean,
    isCostsLoading: Boolean,
    feeErrorMessage: String?,
    inProgressErrorMessage: String?,
    revocationUrl: String,
    onReload: () -> Unit,
    onSubmit: () -> Unit,
    onOpenDocument: (UrlDocument) -> Unit,
    onEECCConfirmationChange: (Boolean) -> Unit,
    onOpenLegal: () -> Unit,
    tariffProductService: TariffProductService?,
    inProgressSteps: @Composable ColumnScope.() -> Unit,
    completeSteps: @Composable ColumnScope.() -> Unit
) {
    ScreenTemplate(
        content = {
            if (feeErrorMessage != null || inProgressErrorMessage != null) {
                // contentVisible decides whether the error view also offers a continue button,
                // whose onContinue navigates back.
                ScreenErrorScreen(
                    showContent = contentVisible,
                    errorMessage = feeErrorMessage ?: inProgressErrorMessage,
                    onReload = onReload,
                    onContinue = onContinue
                )
            } else {
                // The top-level column spaces its children by the large spacing. The two explicit
                // spacers below add extra gaps before and after the withdrawal section.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingLarge)
                ) {
                    // In Progress
                    inProgressSteps()

                    // Tarif Box
                    tariffProductService?.let {
                        // The card is shown only for a resolved tariff. Its sheet links open as documents.
                        TariffDetails(
                            tariff = tariffProductService,
                            onPdfLinkClick = onOpenDocument
                        )
                    }

                    // Costs
                    CostsBox()

                    // Complete Box
                    completeSteps()

                    // EECC and Order
                    EeccContractAndOrderButton(
                        enableButton = canOrder,
                        isConfirmationLoading = isCostsLoading,
                        showLoading = showOverlay,
                        onOrderClicked = onSubmit,
                        tariffId = tariffProductService?.id,
                        onDocumentClick = onOpenDocument,
                        onEeccConfirmationChange = onEECCConfirmationChange
                    )

                    Spacer(Modifier.size(localAppDimens.current.spacingLarge))

                    // Uses the tighter small spacing so the withdrawal text and its two links stay
                    // grouped.
                    Section {
                        SpecialRightWithdrawalContent(
                            supportedDevices = { SupportedDevices(onOpenLegal = onOpenLegal) },
                            specialWithdrawalUrl = { SpecialWithdrawalUrl(revocationUrl = revocationUrl, onOpenDocument = onOpenDocument) }
                        )
                    }

                    Spacer(Modifier.size(localAppDimens.current.spacingLarge))
                }
            }
        },
        topBar = ComposableSingletonsOnboardingOverviewScreenKt.lambda3
    )
}

/**
 * Wires state into OnboardingOverviewContent. The order button needs both checks: canOrder
 * requires a confirmed EECC and no order in progress, and EeccContractAndOrderButton also disables
 * it while isCostsLoading is true. For example, confirmed with the fee still loading gives
 * canOrder true and isCostsLoading true, so the button stays disabled.
 */
@Composable
fun OnboardingOverviewScreen() {
    val navigationAccess = LocalNavigationAccess.current
    // The flow state becomes contentVisible, which controls the continue button in the error view.
    val flowState = rememberFlowState(identifier = onboardingFlowIdentifier())
    val orderInProgressViewModel: OrderInProgressViewModel = koinViewModel()
    val inProgressState by orderInProgressViewModel.state.collectAsState()
    val tariffStateHolder = rememberAvailableTariffs()
    val tariffState by tariffStateHolder
    val feeStateHolder = rememberFee()
    val feeState by feeStateHolder
    val tariffProductService by rememberSelectedTariff()
    val revocationUrl by rememberConfig { this.revocationUrl }
    // Keyed by the selected tariff id, so picking another tariff resets the confirmation to false.
    // A confirmation therefore never carries over between tariffs, while it does survive
    // saved-state restoration for the same id.
    val isEECCConfirmedState = rememberSaveable(tariffProductService?.id) {
        mutableStateOf(false)
    }
    val isEECCConfirmed by isEECCConfirmedState

    // The fee error message prefers the tariff error over the fee error. Together with the
    // content's own preference, the priority is tariff error, then fee error, then in-progress
    // error.
    OnboardingOverviewContent(
        contentVisible = flowState.value,
        onContinue = { navigationAccess.goBack() },
        showOverlay = inProgressState.isLoading,
        canOrder = isEECCConfirmed && !inProgressState.isLoading,
        isCostsLoading = feeState.isLoading || tariffState.isLoading || inProgressState.isLoading,
        feeErrorMessage = tariffState.error?.message ?: feeState.error?.message,
        inProgressErrorMessage = inProgressState.error?.message,
        revocationUrl = revocationUrl,
        onReload = RefreshOnboarding(orderInProgressViewModel, tariffStateHolder, feeStateHolder),
        onSubmit = OrderFunction(orderInProgressViewModel),
        onOpenDocument = OpenPdfFromUrl(navigationAccess),
        onEECCConfirmationChange = CheckedChangeListener(isEECCConfirmedState),
        onOpenLegal = OpenLegal(navigationAccess),
        tariffProductService = tariffProductService,
        inProgressSteps = {
            IdentificationStep(canEdit = !inProgressState.isLoading)
        },
        completeSteps = {
            TariffStep(canEdit = !inProgressState.isLoading)
            NumberStep(canEdit = !inProgressState.isLoading)
            PersonalDataStep(canEdit = !inProgressState.isLoading)
            PaymentStep(canEdit = !inProgressState.isLoading)
            DeliveryStep(canEdit = !inProgressState.isLoading)
        }
    )
}

/**
 * Resolves the tariff to show from the active customer tariff, the available tariffs and the
 * locally picked id. It returns null while SelectedTariffLookup finds none, and both the screen
 * and TariffStep then treat the tariff as absent.
 */
@Composable
private fun rememberSelectedTariff(): State<TariffProductService?> {
    val tariffs = rememberAvailableTariffs()
    val activeTariff = rememberCustomerState(ActiveTariffLookup)
    val pickedTariffId = rememberLocalState(PickedTariffIdLookup)
    // derivedStateOf is created once per call site and re-evaluates only when a state read inside
    // SelectedTariffLookup changes. Each caller of this function holds its own instance.
    return remember {
        derivedStateOf(SelectedTariffLookup(activeTariff, tariffs, pickedTariffId))
    }
}

/**
 * Shows the costs from the customer's tariff price and the fee holder. CostsBoxContent returns a
 * composable, which is invoked immediately inside the Surface.
 */
@Composable
fun CostsBox() {
    val tariffPrice = rememberCustomerState(TariffPriceSelector)
    val feeState = rememberFee()
    Surface {
        CostsBoxContent(feeState, tariffPrice)()
    }
}

/**
 * Shared layout for every onboarding step. A non-null value means the step has data: it is shown
 * highlighted and is clickable whenever isEditable is true. A null value shows the title and
 * description as a button enabled only when isEditable and isNext are both true, so among empty
 * steps only the flow's next one can be opened.
 */
@Composable
private fun StepBox(
    title: String,
    contentText: String,
    navigationCallback: (() -> Unit)? = null,
    isEditable: Boolean,
    isNext: Boolean,
    value: Any?,
    icon: Int,
    highlightedText: @Composable (Any) -> Unit = { }
) {
    // A step with a value shows it, otherwise the step's description is shown
    value?.let { stepValue ->
        HighlightedBackground(
            isClickable = isEditable,
            onClick = onStepBoxClick(navigationCallback)
        ) {
            // highlightedText receives the non-null step value as is, so each caller's cast
            // matches the type it passed as value.
            StepBoxContent(title = title, onClick = navigationCallback, data = stepValue, content = highlightedText)
        }
    } ?: run {
        TextBoxButton(
            enabled = isEditable && isNext,
            text = title,
            subText = contentText,
            leadingIconRes = icon,
            singleLine = false,
            onClick = onStepBoxClick(navigationCallback)
        )
    }
}

/**
 * The highlighted content casts the value to PickedNumber, so PhoneNumberSelector must yield that
 * type whenever it is non-null.
 */
@Composable
fun NumberStep(canEdit: Boolean) {
    val navigationAccess = LocalNavigationAccess.current
    val phoneNumber by rememberAppState(PhoneNumberSelector)
    // Drives isNext, which only matters while no number is stored and the plain button is shown.
    val canContinue by rememberIsNextOnboardingStep(FlexDestination.NumberSelection)
    StepBox(
        title = stringResource(R.string.onboarding_number_title),
        contentText = stringResource(R.string.onboarding_number_details),
        navigationCallback = NumberStepClick(navigationAccess),
        isEditable = canEdit,
        isNext = canContinue,
        value = phoneNumber,
        icon = R.drawable.ic_cancel_minute,
        highlightedText = { ComposableSingletonsOnboardingOverviewScreenKt.lambda4(it as PickedNumber) }
    )
}

/**
 * The stored PayPal email counts as the step's value only once the payment step is complete in the
 * flow. An email present while the step is incomplete still shows the description button.
 */
@Composable
fun PaymentStep(canEdit: Boolean) {
    val navigationAccess = LocalNavigationAccess.current
    val destination = FlexDestination.PaymentSelection
    val flowState = rememberFlowStateForStep(
        step = destination,
        identifier = onboardingFlowIdentifier()
    )
    val paypalEmail by rememberCustomerState { this.paypalEmail }
    val canContinue by rememberIsNextOnboardingStep(destination)
    StepBox(
        title = stringResource(R.string.onboarding_payment_title),
        contentText = stringResource(R.string.onboarding_payment_details),
        navigationCallback = navigationAccess.onPaymentStepClicked(destination),
        isEditable = canEdit,
        isNext = canContinue,
        value = paypalEmail?.takeIf { flowState.value },
        icon = R.drawable.ic_cancel_debit,
        highlightedText = { ComposableSingletonsOnboardingOverviewScreenKt.lambda5(it.toString()) }
    )
}

/**
 * Like the payment step, the provider label is shown only after the delivery step is complete. The
 * whole-flow completion state goes to both the click handler and the label, which receives it as
 * showDetailsState next to the name and address states.
 */
@Composable
fun DeliveryStep(canEdit: Boolean) {
    val navigationAccess = LocalNavigationAccess.current
    val destination = FlexDestination.DeliveryDetails
    val flowState = rememberFlowStateForStep(
        step = destination,
        identifier = onboardingFlowIdentifier()
    )
    val providerLabel by rememberCustomerState(ProviderLabelSelector)
    val canContinue by rememberIsNextOnboardingStep(destination)
    val fullName = rememberCustomerState(FullNameSelector)
    val recipientAddress = rememberCustomerState(RecipientAddressSelector)
    // This is the state of the entire onboarding flow, not of this step alone, so the label's
    // details depend on the whole flow being complete.
    val isOnboardingComplete = rememberFlowState(
        identifier = onboardingFlowIdentifier()
    )
    StepBox(
        title = stringResource(R.string.onboarding_delivery_title),
        contentText = stringResource(R.string.onboarding_delivery_details),
        navigationCallback = DeliveryStepClick(navigationAccess, destination, isOnboardingComplete),
        isEditable = canEdit,
        isNext = canContinue,
        value = providerLabel?.takeIf { flowState.value },
        icon = R.drawable.ic_cancel_device,
        highlightedText = {
            DeliveryStepLabel(
                showDetailsState = isOnboardingComplete,
                fullNameState = fullName,
                recipientAddressState = recipientAddress
            )(it.toString())
        }
    )
}

/**
 * Uses the same resolved tariff as the screen, so the step shows a value as soon as a tariff is
 * resolved. There is no per-step completion check here, unlike the payment, delivery and personal
 * data steps.
 */
@Composable
fun TariffStep(canEdit: Boolean) {
    val navigationAccess = LocalNavigationAccess.current
    val tariff by rememberSelectedTariff()
    // This holds the fee state. TariffStepItemContent uses it next to the tariff.
    val feeState = rememberFee()
    val canContinue by rememberIsNextOnboardingStep(FlexDestination.TariffSelection)
    // The same edit action serves both the highlighted box and the empty-step button.
    val edit: () -> Unit = TariffStepEditAction(navigationAccess)
    StepBox(
        title = stringResource(R.string.onboarding_tariff_title),
        contentText = stringResource(R.string.onboarding_tariff_details),
        navigationCallback = edit,
        isEditable = canEdit,
        isNext = canContinue,
        value = tariff,
        icon = R.drawable.ic_tariff,
        highlightedText = { TariffStepItemContent(feeState = feeState)(it as TariffProductService) }
    )
}

/**
 * The personal data summary string is shown only once the personal data step is complete in the
 * flow. Otherwise the description button is shown.
 */
@Composable
fun PersonalDataStep(canEdit: Boolean) {
    val navigationAccess = LocalNavigationAccess.current
    val destination = FlexDestination.PersonalData
    val flowState = rememberFlowStateForStep(
        step = destination,
        identifier = onboardingFlowIdentifier()
    )
    val personalData by rememberCustomerState { this.personalDataString }
    val canContinue by rememberIsNextOnboardingStep(destination)
    StepBox(
        title = stringResource(R.string.onboarding_personal_data_title),
        contentText = stringResource(R.string.onboarding_personal_data_details),
        navigationCallback = navigationAccess.onPersonalDataClicked(),
        isEditable = canEdit,
        isNext = canContinue,
        value = personalData?.takeIf { flowState.value },
        icon = R.drawable.ic_document,
        highlightedText = { ComposableSingletonsOnboardingOverviewScreenKt.lambda6(it.toString()) }
    )
}

/**
 * Unlike the other steps this does not use StepBox, and it has no completed form. It renders
 * nothing once identification is complete, and also nothing while it is not the flow's next step.
 */
@Composable
fun IdentificationStep(canEdit: Boolean) {
    val navigationAccess = LocalNavigationAccess.current
    val destination = FlexDestination.IdentificationCountryList
    val infoIsCompletedState = rememberFlowStateForStep(
        step = destination,
        identifier = onboardingFlowIdentifier()
    )
    val canContinue by rememberIsNextOnboardingStep(destination)
    // Example: incomplete and next renders the button, enabled by canEdit; incomplete but not next
    // renders nothing; complete renders nothing.
    if (!infoIsCompletedState.value && canContinue) {
        TextBoxButton(
            enabled = canEdit,
            text = stringResource(R.string.onboarding_identification_title),
            subText = stringResource(R.string.onboarding_identification_details),
            leadingIconRes = R.drawable.ic_document,
            singleLine = false,
            onClick = IdentificationStepClick(navigationAccess, destination)
        )
    }
}

// True while the given destination is the onboarding flow's next step
@Composable
private fun rememberIsNextOnboardingStep(arguments: Destination.NoArguments): State<Boolean> {
    // The flow description is looked up in the composition-local map under the onboarding
    // identifier, and it may be missing.
    val identifier = onboardingFlowIdentifier()
    val description = LocalFlowDescriptions.current[identifier]
    val scope = rememberCoroutineScope()
    // Rebuilt only when the description or the coroutine scope changes.
    val nextStepFlow: StateFlow<Destination<*>?> = remember(description, scope) {
        // An AppStateFlowDescription supplies a live flow in the composition scope, so the result
        // follows progress as steps complete.
        if (description is AppStateFlowDescription) {
            description.nextIncompleteStepFlow(scope)
        } else {
            // Other descriptions give a one-time snapshot that is not updated until the
            // description changes. A missing description yields null, which is passed to
            // IsNextOnboardingStepCheck.
            MutableStateFlow(description?.nextIncompleteStep())
        }
    }
    val nextStep = nextStepFlow.collectAsState()
    // Created once per call site; the check re-runs whenever the collected next step changes.
    return remember {
        derivedStateOf(IsNextOnboardingStepCheck(nextStep, arguments))
    }
}

// The error replaces the body: tapping it reloads; once the flow is complete the user may go on.
@Composable
private fun ScreenErrorScreen(
    showContent: Boolean,
    errorMessage: String?,
    onReload: () -> Unit,
    onContinue: () -> Unit
) {
    // A null message shows an empty error box that still reloads when tapped.
    Errorbox(text = errorMessage.orEmpty(), onClick = onReload)
    if (showContent) {
        PrimaryButton(text = stringResource(R.string.continue_), onClick = onContinue)
    }
}

/**
 * The EECC component reports confirmation changes upward, and the order button uses that state.
 * productKey is null until a tariff is resolved.
 */
@Composable
private fun EeccContractAndOrderButton(
    enableButton: Boolean,
    isConfirmationLoading: Boolean,
    showLoading: Boolean,
    onOrderClicked: () -> Unit,
    tariffId: TariffProductService.Id?,
    onDocumentClick: (UrlDocument) -> Unit,
    onEeccConfirmationChange: (Boolean) -> Unit
) {
    // Document clicks are passed through DocumentClick, so EECC documents open through the same
    // callback as the tariff's PDF links.
    EECCComponent(
        modifier = Modifier.fillMaxWidth(),
        eeccContext = EECCContext.ORDER,
        productKey = tariffId,
        onEECCConfirmationChange = onEeccConfirmationChange,
        onOpenDocument = DocumentClick(onDocumentClick),
        content = ComposableSingletonsOnboardingOverviewScreenKt.lambda1
    )
    // Disabled while any cost, tariff or order loading runs, even when enableButton is true.
    // isLoading only controls the spinner while an order is in progress.
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.onboarding_overview_order),
        enabled = enableButton && !isConfirmationLoading,
        isLoading = showLoading,
        onClick = onOrderClicked
    )
}

/**
 * Stacks its children with the small spacing.
 */
@Composable
private fun Section(content: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall), content = content)
}

/**
 * Renders the withdrawal notice first, then the supported devices link, then the revocation
 * document link, in that order.
 */
@Composable
private fun SpecialRightWithdrawalContent(
    supportedDevices: @Composable () -> Unit,
    specialWithdrawalUrl: @Composable () -> Unit
) {
    Text(text = stringResource(R.string.onboarding_overview_special_withdrawal))
    supportedDevices()
    specialWithdrawalUrl()
}

@Composable
private fun SupportedDevices(onOpenLegal: () -> Unit) {
    TextButton(text = stringResource(R.string.onboarding_overview_supported_devices), onClick = onOpenLegal)
}

/**
 * The link wraps the configured revocation URL so it opens through the shared document callback,
 * not as a raw link.
 */
@Composable
private fun SpecialWithdrawalUrl(revocationUrl: String, onOpenDocument: (UrlDocument) -> Unit) {
    TextButton(text = stringResource(R.string.settings_hdl_revocation), onClick = UrlDocumentClick(revocationUrl, onOpenDocument))
}
