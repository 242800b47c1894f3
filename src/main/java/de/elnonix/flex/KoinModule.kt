/*
 * Registers the app's dependency graph in one Koin module. Services, repositories, trackers and
 * interceptors are singles, one creator is a factory, and screens get view models. Many singles
 * add bind or binds, so consumers can ask for an interface and receive the concrete instance. Each
 * definition resolves its own dependencies through Scope.get when it is built; for example,
 * PushalotInteractor pulls in the AppStateStore through its AppStateProvider binding.
 * AppStateStore gathers the four singles bound to AppStateStore.DataSource, and
 * LogoutCleanupService is the one entry built eagerly.
 */
package de.elnonix.flex

import de.elnonix.consent.ConsentTracker
import de.elnonix.flex.repositories.AppConfigRepository
import de.elnonix.flex.repositories.PushalotApiRepository
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.TempSecureStoreRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.appstatestore.AppStateStore
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.repositories.settings.AdjustTrackerSettingsRepository
import de.elnonix.flex.repositories.settings.AppStateSettingsRepository
import de.elnonix.flex.repositories.settings.AuthenticationServiceSettingsRepository
import de.elnonix.flex.repositories.settings.ServerConfigurationSettingsRepository
import de.elnonix.flex.network.log.APIDebugLogger
import de.elnonix.flex.network.log.NetworkDebugLogProvider
import de.elnonix.flex.services.smsretriever.SmsRetrieverService
import de.elnonix.lockscreen.LockscreenManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.withOptions
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Every service is a single, so Koin builds each one once, on first request, and all callers share
 * it; view models are built per owner. Dependencies resolve at that point, so the order of this list does not set construction
 * order.
 */
val appModule: Module = module {
    // Shared application-wide IO scope, looked up by the "AppIoScope" qualifier
    single(named("AppIoScope"), definition = AppCoroutineScopeDefinition)
    // binds registers both interfaces against one NetworkDebugLogger, so lookups by either
    // APIDebugLogger or NetworkDebugLogProvider return the same instance.
    single(definition = NetworkDebugLoggerDefinition) binds arrayOf(APIDebugLogger::class, NetworkDebugLogProvider::class)
    // PushalotInteractorDefinition asks for AppStateProvider, so this bind is what hands it the
    // AppStateStore; without it that lookup would fail.
    single(definition = AppStateStoreDefinition) bind AppStateProvider::class
    // Settings repositories are registered under their Impl types and bound to the interfaces that
    // consumers request. Each definition opens its own named DataStore.
    single(definition = AppStateSettingsRepositoryDefinition) bind AppStateSettingsRepository::class
    single(definition = AdjustTrackerSettingsRepositoryDefinition) bind AdjustTrackerSettingsRepository::class
    single(definition = AuthenticationServiceSettingsRepositoryDefinition) bind AuthenticationServiceSettingsRepository::class
    single(definition = ServerConfigurationSettingsRepositoryDefinition) bind ServerConfigurationSettingsRepository::class
    // The two encrypted stores, this one and the router credentials store, each load their own
    // AndroidKeyStore object when first resolved.
    single(definition = TempSecureStoreRepositoryDefinition) bind TempSecureStoreRepository::class
    single(definition = RouterCredentialsRepositoryDefinition) bind RouterCredentialsRepository::class
    // PushalotInteractorDefinition also reaches this repository through the bind.
    single(definition = PushalotApiRepositoryDefinition) bind PushalotApiRepository::class
    single(definition = AppConfigRepositoryDefinition) bind AppConfigRepository::class
    // The registered type is inferred from the lambda, so this registers AppVersionProvider, which
    // needs the BuildConfigProvider single below.
    single(definition = AppVersionProviderDefinition)
    // This is registered under Tracker, the declared type of FirebaseTrackerDefinition, and that
    // is the type CompoundTrackerDefinition looks up.
    single(definition = FirebaseTrackerDefinition)
    single(definition = CompoundTrackerDefinition)
    single(definition = PasswordValidatorDefinition)
    single(definition = PushalotInteractorDefinition)

    // Entries written with () are called first, and what the call returns is registered as the
    // definition. The entries above pass a stored lambda value instead.
    single(definition = APIModelMapperDefinition())
    single(definition = AdjustTrackerDefinition())
    single(definition = BuildConfigProviderDefinition)
    single(definition = AuthenticationServiceDefinition())
    single(definition = CognitoUserPoolProviderDefinition())
    single(definition = NetworkHandlerDefinition())
    single(definition = RemoteMainAppRepositoryImplDefinition()) bind RemoteMainAppRepository::class
    single(definition = ReviewManagerDefinition())
    single(definition = SmsRetrieverServiceImplDefinition()) bind SmsRetrieverService::class
    single(definition = StringProviderDefinition())
    single(definition = TeaserCacheDefinition())
    single(definition = SchedulerDefinition())
    // withOptions SingleOfBlock marks this single createdAtStart. Koin then builds it, and
    // everything it resolves, when Koin starts rather than on first request.
    single(definition = LogoutCleanupServiceDefinition()) withOptions SingleOfBlock
    single(definition = PushalotAuthInterceptorDefinition())
    // factory builds a new instance on every request instead of sharing one.
    factory(definition = PushalotViewmodelCreator())
    // Each of these inline singles constructs a factory object and calls it with the scope and the
    // caller's parameters; the registered type is what that call returns.
    single { ErrorConverterFactory()(this, it) }
    single { FirebaseTrackerFactory()(this, it) }
    single { ConsentLayerInitializerFactory()(this, it) }
    single { ContentTypeFixInterceptorFactory()(this, it) }
    single { ServerConfigProviderFactory()(this, it) }
    single { APIDebugInterceptorFactory()(this, it) }
    single { ApolloHeaderInterceptorFactory()(this, it) }
    single { ApolloDefaultHeaderProviderFactory()(this, it) }
    single { LockscreenManagerImplFactory()(this, it) } bind LockscreenManager::class
    // Each DataSource bind here feeds the list that AppStateStore receives through getAll, so any
    // new source needs the same bind to be included.
    single(definition = APICacheDataSourceFactory()) bind AppStateStore.DataSource::class
    single(definition = AppConfigDataSourceFactory()) bind AppStateStore.DataSource::class
    single(definition = AuthenticationDataSourceFactory()) bind AppStateStore.DataSource::class
    single(definition = LocalStateDataSourceFactory()) bind AppStateStore.DataSource::class

    // A viewModel definition runs its creator each time a ViewModelStoreOwner needs a new
    // instance, and it forwards the caller's parameters.
    viewModel { ActivationFeeViewModelCreator()(this, it) }
    viewModel { AddressCityViewModelFactory()(this, it) }
    viewModel { AddressHouseNumberViewModelFactory()(this, it) }
    viewModel { AddressStreetViewModelFactory()(this, it) }
    viewModel { AppStateViewModelFactory()(this, it) }
    viewModel { ChangeEmailViewModelFactory()(this, it) }
    viewModel { ChangePasswordViewModelFactory()(this, it) }
    // Creator and Factory suffixes are used the same way: both are instantiated and invoked with
    // the scope and the parameters.
    viewModel { ContractTerminationViewModelCreator()(this, it) }
    viewModel { DashboardViewModelCreator()(this, it) }
    viewModel { DebugMenuViewModelFactory()(this, it) }
    viewModel { DeleteAccountViewModelFactory()(this, it) }
    viewModel { EECCViewModelFactory()(this, it) }
    viewModel { FAQViewModelFactory()(this, it) }
    viewModel { ForgotPasswordConfirmationViewModelCreator()(this, it) }
    viewModel { ForgotPasswordViewModelCreator()(this, it) }
    viewModel { IdCheckCountriesViewModelFactory()(this, it) }
    viewModel { IdCheckDocumentVerificationViewModelFactory()(this, it) }
    viewModel { InvoicesViewModelFactory()(this, it) }
    viewModel { LoginViewModelCreator()(this, it) }
    viewModel { MNPContractViewModelFactory()(this, it) }
    viewModel { MNPProvidersViewModelFactory()(this, it) }
    viewModel { MNPTanVerificationViewModelFactory()(this, it) }
    viewModel { MNPViewModelFactory()(this, it) }
    viewModel { MainViewModelFactory()(this, it) }
    viewModel { NetworkDebugLogViewModelFactory()(this, it) }
    viewModel { OrderReplacementSimViewModelCreator()(this, it) }
    viewModel { OrderSIMViewModelFactory()(this, it) }
    viewModel { PaymentMethodSelectionViewModelCreator()(this, it) }
    viewModel { PaypalBillingAgreementViewModelFactory()(this, it) }
    viewModel { PdfViewModelFactory()(this, it) }
    viewModel { PersonalDataNameViewModelFactory()(this, it) }
    viewModel { PhoneNumberNewViewModelFactory()(this, it) }
    viewModel { ProductSetupViewModelFactory()(this, it) }
    viewModel { PukViewModelCreator()(this, it) }
    viewModel { ScreenTrackingViewModelCreator()(this, it) }
    viewModel { SepaViewModelCreator()(this, it) }
    viewModel { SetAppLockViewModelCreator()(this, it) }
    viewModel { SignupViewModelCreator()(this, it) }
    viewModel { SimActivationViewModelFactory()(this, it) }
    viewModel { SimLockViewModelCreator()(this, it) }
    viewModel { TariffProductServiceViewModelCreator()(this, it) }
    viewModel { UserConfirmationViewModelCreator()(this, it) }
}
