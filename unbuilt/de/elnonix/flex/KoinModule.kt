package de.elnonix.flex

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every entry is a single, so Koin builds each one once, on first request, and all callers share
 * it. Dependencies resolve at that point, so the order of this list does not set construction
 * order.
 */
val appModule: Module = module {
    // Shared application-wide IO scope, looked up by the "AppIoScope" qualifier
    single(named("AppIoScope"), definition = AppCoroutineScopeDefinition)
    single(definition = NetworkDebugLoggerDefinition)
    single(definition = AppStateStoreDefinition)
    single(definition = AppStateSettingsRepositoryDefinition)
    single(definition = AdjustTrackerSettingsRepositoryDefinition)
    single(definition = AuthenticationServiceSettingsRepositoryDefinition)
    single(definition = ServerConfigurationSettingsRepositoryDefinition)
    single(definition = TempSecureStoreRepositoryDefinition)
    single(definition = RouterCredentialsRepositoryDefinition)
    single(definition = PushalotApiRepositoryDefinition)
    single(definition = AppConfigRepositoryDefinition)
    single(definition = AppVersionProviderDefinition)
    single(definition = FirebaseTrackerDefinition)
    single(definition = CompoundTrackerDefinition)
    single(definition = PasswordValidatorDefinition)
    single(definition = PushalotInteractorDefinition)
}
