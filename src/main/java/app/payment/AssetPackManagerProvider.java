/*
 * Builds an AssetPackManager each time get() is called, resolving its dependencies from ten
 * injected providers. The pack service and state registry are resolved at once. The background and
 * executor sources are wrapped with CachedProvider.lazy instead, so their values are only fetched
 * when the manager first asks for them.
 */
package app.payment;

import app.assets.AssetIndex;
import app.settings.SettingsStore;
import assetpacks.CachedProvider;
import assetpacks.Lazy;
import assetpacks.Provider;

public final class AssetPackManagerProvider implements Provider {
    public final Provider packServiceProvider;
    public final Provider backgroundSource;
    public final Provider stateRegistryProvider;
    public final Provider assetIndexProvider;
    public final Provider packStorageProvider;
    public final Provider sessionTrackerProvider;
    public final Provider downloadSettingsProvider;
    public final Provider executorSource;
    public final Provider settingsProvider;
    public final Provider packCleanerProvider;

    /**
     * Two parameters are declared as ComponentProvider but are stored in plain Provider fields,
     * and get() only reaches them through the Provider interface.
     */
    public AssetPackManagerProvider(Provider packServiceProvider, ComponentProvider backgroundSource, ComponentProvider stateRegistryProvider, Provider assetIndexProvider, Provider packStorageProvider, Provider sessionTrackerProvider, Provider downloadSettingsProvider, Provider executorSource, Provider settingsProvider, Provider packCleanerProvider) {
        this.packServiceProvider = packServiceProvider;
        this.backgroundSource = backgroundSource;
        this.stateRegistryProvider = stateRegistryProvider;
        this.assetIndexProvider = assetIndexProvider;
        this.packStorageProvider = packStorageProvider;
        this.sessionTrackerProvider = sessionTrackerProvider;
        this.downloadSettingsProvider = downloadSettingsProvider;
        this.executorSource = executorSource;
        this.settingsProvider = settingsProvider;
        this.packCleanerProvider = packCleanerProvider;
    }

    @Override
    public final Object get() {
        PackService packService = (PackService) this.packServiceProvider.get();
        // Wrapping with lazy defers resolution of the background value until first use, rather
        // than doing it during this call.
        Lazy background = CachedProvider.lazy(this.backgroundSource);
        PackStateRegistry stateRegistry = (PackStateRegistry) this.stateRegistryProvider.get();
        AssetIndex assetIndex = (AssetIndex) this.assetIndexProvider.get();
        PackStorage packStorage = (PackStorage) this.packStorageProvider.get();
        SessionTracker sessionTracker = (SessionTracker) this.sessionTrackerProvider.get();
        DownloadSettings downloadSettings = (DownloadSettings) this.downloadSettingsProvider.get();
        Lazy executor = CachedProvider.lazy(this.executorSource);
        SettingsStore settings = (SettingsStore) this.settingsProvider.get();
        PackCleaner packCleaner = (PackCleaner) this.packCleanerProvider.get();
        return new AssetPackManager(packService, background, stateRegistry, executor);
    }
}
