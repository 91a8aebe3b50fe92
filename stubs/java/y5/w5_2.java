/*
 * Carries app metadata in final fields that the constructor sets in parameter order. Unlike the
 * Play services class, it is not parcelable and cannot be written to a parcel.
 */
package y5;

import java.util.List;

/**
 * Stand-in for a Play services internal (AppMetadata under its R8 name), with just the members that
 * app.auth.parcel.TypedParcelCreator calls.
 */
public class w5_2 {
    public final String packageName;
    public final String appId;
    public final String appVersion;
    public final String appStore;
    public final long sdkVersion;
    public final long certHash;
    public final String monitorTag;
    public final boolean measurementEnabled;
    public final boolean firstOpen;
    public final long versionCode;
    public final String instanceId;
    public final long moduleVersion;
    public final long installTime;
    public final int appKind;
    public final boolean reportingEnabled;
    public final boolean collectionEnabled;
    public final String adAppId;
    public final Boolean personalization;
    public final long uploadDelay;
    public final List<String> eventNames;
    public final String configVersion;
    public final String consent;
    public final String settings;
    public final String sessionId;

    public w5_2(String packageName, String appId, String appVersion, String appStore, long sdkVersion,
            long certHash, String monitorTag, boolean measurementEnabled, boolean firstOpen, long versionCode,
            String instanceId, long moduleVersion, long installTime, int appKind, boolean reportingEnabled,
            boolean collectionEnabled, String adAppId, Boolean personalization, long uploadDelay,
            List<String> eventNames, String configVersion, String consent, String settings,
            String sessionId) {
        this.packageName = packageName;
        this.appId = appId;
        this.appVersion = appVersion;
        this.appStore = appStore;
        this.sdkVersion = sdkVersion;
        this.certHash = certHash;
        this.monitorTag = monitorTag;
        this.measurementEnabled = measurementEnabled;
        this.firstOpen = firstOpen;
        this.versionCode = versionCode;
        this.instanceId = instanceId;
        this.moduleVersion = moduleVersion;
        this.installTime = installTime;
        this.appKind = appKind;
        this.reportingEnabled = reportingEnabled;
        this.collectionEnabled = collectionEnabled;
        this.adAppId = adAppId;
        this.personalization = personalization;
        this.uploadDelay = uploadDelay;
        this.eventNames = eventNames;
        this.configVersion = configVersion;
        this.consent = consent;
        this.settings = settings;
        this.sessionId = sessionId;
    }
}
