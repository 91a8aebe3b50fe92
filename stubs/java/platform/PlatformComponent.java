package platform;

/** Stand-in for firebase-common's UserAgentPublisher: the user agent the heartbeat reports. */
public interface PlatformComponent {
    String getUserAgent();
}
