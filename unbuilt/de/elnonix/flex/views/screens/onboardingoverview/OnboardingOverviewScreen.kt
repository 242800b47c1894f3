package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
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
import de.elnonix.flex.compose.components.BaseButton
import de.elnonix.flex.compose.components.DescriptionButton
import de.elnonix.flex.compose.components.rememberFee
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
import de.elnonix.flex.compose.util.rememberConfigState
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.compose.util.rememberLocalState
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.viewmodels.onboarding.progress.OrderInProgressViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.compose.koinViewModel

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
    onOpenDocument: (Destination) -> Unit,
    onEECCConfirmationChange: (Boolean) -> Unit,
    onOpenLegal: () -> Unit,
    tariffProductService: TariffProductService?,
    inProgressSteps: @Composable ColumnScope.() -> Unit,
    completeSteps: @Composable ColumnScope.() -> Unit
) {
    // The header is shown in both the error and normal states.
    ScreenTemplate(
        content = { contentPadding ->
            if (feeErrorMessage != null || inProgressErrorMessage != null) {
                // The error screen replaces the whole body. A fee or tariff error is shown before
                // an in-progress error.
                ScreenErrorScreen(
                    showContent = contentVisible,
                    errorMessage = feeErrorMessage ?: inProgressErrorMessage,
                    onReload = onReload,
                    onContinue = onContinue
                )
            } else {
                Column(
                    modifier = Modifier
                        .withDefaultPadding()
                        .padding(contentPadding),
                    verticalArrangement = Arrangement.spacedBy(Spacing.Large)
                ) {
                    // In Progress
                    inProgressSteps()

                    // Tarif Box
                    tariffProductService?.let {
                        // The card is shown only for a resolved tariff. Its action is a no-op.
                        AppStateCard(
                            title = tariffProductService.tariff?.alias,
                            callToAction = DetailAction(
                                actionTextRes = R.string.onboarding_tariff_action,
                                action = {}
                            ),
                            image = { AppStateImage(imageUrl = tariffProductService.tariff?.imageUrl) }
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
                        onDocumentClick = onOpenDocument,
                        onEeccConfirmationChange = onEECCConfirmationChange
                    )

                    // spacedBy already adds Large on each side, so the gap before the section is
                    // Large + Large + Large, three times Large.
                    Spacer(Modifier.size(Spacing.Large))

                    Section {
                        SpecialRightWithdrawalContent(
                            supportedDevices = { SupportedDevices(onOpenLegal = onOpenLegal) },
                            specialWithdrawalUrl = { SpecialWithdrawalUrl(revocationUrl = revocationUrl) }
                        )
                    }

                    // This leaves Large plus the spacedBy Large, twice Large, below the last
                    // section.
                    Spacer(Modifier.size(Spacing.Large))
                }
            }
        },
        header = { OnboardingOverviewHeader() }
    )
}

@Composable
fun OnboardingOverviewScreen() {
    val navigationAccess = LocalNavigationAccess.current
    val flowState = rememberFlowState(flowIdentification = onboardingFlowIdentifier())
    val orderInProgressViewModel: OrderInProgressViewModel = koinViewModel()
    val inProgressState by orderInProgressViewModel.state.collectAsState()
    val tariffState by rememberAvailableTariffs()
    val feeState by rememberFee()
    val tariffProductService by rememberSelectedTariff()
    val revocationUrl by rememberCustomerState { this.revocationUrl }
    // Keyed on the selected tariff's id, so the EECC confirmation resets to false whenever the
    // tariff changes or is cleared. It survives recreation only while the same tariff stays
    // selected.
    var isEECCConfirmed by rememberSaveable(tariffProductService?.id) {
        mutableStateOf(false)
    }

    OnboardingOverviewContent(
        contentVisible = flowState.value,
        onContinue = { navigationAccess.goBack() },
        showOverlay = inProgressState.isLoading,
        canOrder = isEECCConfirmed && !inProgressState.isLoading,
        isCostsLoading = feeState.isLoading || tariffState.isLoading || inProgressState.isLoading,
        feeErrorMessage = tariffState.error?.message ?: feeState.error?.message,
        inProgressErrorMessage = inProgressState.error?.message,
        revocationUrl = revocationUrl,
        onReload = {
            tariffState.reload()
            feeState.reload()
            orderInProgressViewModel.refresh()
        },
        onSubmit = { orderInProgressViewModel.order() },
        onOpenDocument = { navigationAccess.navigate(it) },
        onEECCConfirmationChange = { isEECCConfirmed = it },
        onOpenLegal = { navigationAccess.navigate(FlexDestination.Legal) },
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

@Composable
private fun rememberSelectedTariff(): State<TariffProductService?> {
    val tariffs by rememberAvailableTariffs()
    val activeTariff by rememberAppState { this.activeTariff }
    val pickedTariffId by rememberConfigState { this.pickedTariffId }
    // No remember keys are needed, because derivedStateOf reads the underlying State objects and
    // recomputes when any of them changes.
    return remember {
        derivedStateOf {
            // An active tariff takes precedence over the picked one. The result is null while the
            // tariff list is not loaded or holds no matching id.
            if (activeTariff != null) {
                tariffs.data?.find { it.id == activeTariff?.id }
            } else {
                tariffs.data?.find { it.id == pickedTariffId }
            }
        }
    }
}

@Composable
fun CostsBox() {
    val tariffPrice by rememberAppState { this.tariffPrice }
    val feeState by rememberFee()
    Surface {
        CostsOverview(
            tariffPrice = tariffPrice,
            feeState = feeState
        )
    }
}

@Composable
private fun StepBox(
    title: String,
    contentText: String,
    navigationCallback: (() -> Unit)? = null,
    isCompleted: Boolean,
    isNext: Boolean,
    value: Any?,
    icon: Int,
    highlightedText: @Composable (Any) -> Unit = { }
) {
    // A step with a value shows it, otherwise the step's description is shown
    value?.let { stepValue ->
        BaseButton(
            enabled = isCompleted,
            onClick = navigationCallback
        ) {
            Column {
                Text(text = title)
                highlightedText(stepValue)
            }
        }
    } ?: run {
        // A step without a value is enabled only if it is also the flow's next step. A null
        // callback makes the click do nothing.
        DescriptionButton(
            enabled = isCompleted && isNext,
            title = title,
            description = contentText,
            icon = icon,
            onClick = { navigationCallback?.invoke() }
        )
    }
}

@Composable
fun NumberStep(canEdit: Boolean) {
    val navigationAccess = LocalNavigationAccess.current
    val phoneNumber by rememberLocalState { this.phoneNumber }
    // The phone number is shown as soon as it exists, regardless of whether the step is completed
    // in the flow.
    val canContinue by rememberIsNextOnboardingStep(FlexDestination.NumberSelection)
    StepBox(
        title = stringResource(R.string.onboarding_number_title),
        contentText = stringResource(R.string.onboarding_number_details),
        navigationCallback = { navigationAccess.navigate(FlexDestination.OnboardingNumberOptions) },
        isCompleted = canEdit,
        isNext = canContinue,
        value = phoneNumber,
        icon = R.drawable.ic_cancel_minute,
        highlightedText = { Text(text = it.toString()) }
    )
}

@Composable
fun PaymentStep(canEdit: Boolean) {
    val navigationAccess = LocalNavigationAccess.current
    val destination = FlexDestination.PaymentSelection
    val flowState = rememberFlowStateForStep(
        destination = destination,
        flowIdentifier = onboardingFlowIdentifier()
    )
    val paypalEmail by rememberAppState { this.paypalEmail }
    val canContinue by rememberIsNextOnboardingStep(destination)
    // The value only appears once this step is completed in the flow. Until then the description
    // button is shown.
    StepBox(
        title = stringResource(R.string.onboarding_payment_title),
        contentText = stringResource(R.string.onboarding_payment_details),
        navigationCallback = {
            navigationAccess.navigate(FlexDestination.FlowFinished)
            navigationAccess.navigate(destination)
        },
        isCompleted = canEdit,
        isNext = canContinue,
        value = paypalEmail?.takeIf { flowState.value },
        icon = R.drawable.ic_cancel_debit,
        highlightedText = { Text(text = it.toString()) }
    )
}

@Composable
fun DeliveryStep(canEdit: Boolean) {
    val navigationAccess = LocalNavigationAccess.current
    val destination = FlexDestination.DeliveryDetails
    val flowState = rememberFlowStateForStep(
        destination = destination,
        flowIdentifier = onboardingFlowIdentifier()
    )
    val providerLabel by rememberAppState { this.providerLabel }
    val canContinue by rememberIsNextOnboardingStep(destination)
    val fullName by rememberAppState { this.fullName }
    val recipientAddress by rememberAppState { this.recipientAddress }
    // This tracks the whole onboarding flow, while flowState tracks only the delivery step.
    val flowState2 = rememberFlowState(
        flowIdentification = onboardingFlowIdentifier()
    )
    StepBox(
        title = stringResource(R.string.onboarding_delivery_title),
        contentText = stringResource(R.string.onboarding_delivery_details),
        navigationCallback = {
            if (flowState2.value) {
                navigationAccess.navigate(FlexDestination.FlowFinished)
            }
            navigationAccess.navigate(destination)
        },
        isCompleted = canEdit,
        isNext = canContinue,
        value = providerLabel?.takeIf { flowState.value },
        icon = R.drawable.ic_cancel_device,
        highlightedText = {
            DeliveryText(
                flowState = flowState2,
                fullName = fullName,
                recipientAddress = recipientAddress
            )
        }
    )
}

@Composable
fun TariffStep(canEdit: Boolean) {
    val navigationAccess = LocalNavigationAccess.current
    // The tariff is shown once it resolves, with no step-completion check.
    val tariff by rememberSelectedTariff()
    // This holds the fee state. TariffStepText uses it next to the tariff.
    val flowState by rememberFee()
    val canContinue by rememberIsNextOnboardingStep(FlexDestination.TariffSelection)
    val edit: () -> Unit = { navigationAccess.navigate(FlexDestination.TariffSelection) }
    StepBox(
        title = stringResource(R.string.onboarding_tariff_title),
        contentText = stringResource(R.string.onboarding_tariff_details),
        navigationCallback = edit,
        isCompleted = canEdit,
        isNext = canContinue,
        value = tariff,
        icon = R.drawable.ic_tariff,
        highlightedText = { TariffStepText(tariff = it, feeState = flowState) }
    )
}

@Composable
fun PersonalDataStep(canEdit: Boolean) {
    val navigationAccess = LocalNavigationAccess.current
    val destination = FlexDestination.PersonalData
    val flowState = rememberFlowStateForStep(
        destination = destination,
        flowIdentifier = onboardingFlowIdentifier()
    )
    val personalData by rememberAppState { this.personalData }
    val canContinue by rememberIsNextOnboardingStep(destination)
    StepBox(
        title = stringResource(R.string.onboarding_personal_data_title),
        contentText = stringResource(R.string.onboarding_personal_data_details),
        navigationCallback = {
            navigationAccess.navigate(FlexDestination.OnboardingPersonalDataOptions)
        },
        isCompleted = canEdit,
        isNext = canContinue,
        value = personalData?.takeIf { flowState.value },
        icon = R.drawable.ic_document,
        highlightedText = { Text(text = it.toString()) }
    )
}

@Composable
fun IdentificationStep(canEdit: Boolean) {
    val navigationAccess = LocalNavigationAccess.current
    val destination = FlexDestination.IdentificationCountryList
    val infoIsCompletedState = rememberFlowStateForStep(
        destination = destination,
        flowIdentifier = onboardingFlowIdentifier()
    )
    val canContinue by rememberIsNextOnboardingStep(destination)
    // Nothing is rendered once identification is complete or while it is not the next step.
    if (!infoIsCompletedState.value && canContinue) {
        DescriptionButton(
            enabled = canEdit,
            title = stringResource(R.string.onboarding_identification_title),
            description = stringResource(R.string.onboarding_identification_details),
            icon = R.drawable.ic_document,
            onClick = { navigationAccess.navigate(destination) }
        )
    }
}

// True while the given destination is the onboarding flow's next step
@Composable
private fun rememberIsNextOnboardingStep(arguments: Destination.NoArguments): State<Boolean> {
    val identifier = onboardingFlowIdentifier()
    val description = LocalFlowDescriptions.current[identifier]
    val scope = rememberCoroutineScope()
    // The flow is rebuilt only when the description or scope changes. A description that is not an
    // AppStateFlowDescription yields a one-time snapshot that never updates, and a missing
    // description yields null, which never matches.
    val nextStepFlow = remember(description, scope) {
        if (description is AppStateFlowDescription) {
            description.nextStepFlow(scope)
        } else {
            MutableStateFlow(description?.nextStep())
        }
    }
    val nextStep = nextStepFlow.collectAsState()
    // The comparison is by equality against the current next step. It stays false while the next
    // step is null.
    return remember {
        derivedStateOf { nextStep.value == arguments }
    }
}
