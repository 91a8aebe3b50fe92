package platforminfo;

import java.util.Iterator;
import java.util.Set;

/** Stand-in for firebase-common's DefaultUserAgentPublisher: the user agent built from library versions. */
public class ComponentImpl implements platform.PlatformComponent {
    public final Set versions;
    public final SingletonHolder registrar;

    public ComponentImpl(Set versions, SingletonHolder registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }

    @Override
    public String getUserAgent() {
        // This stub leaves out the versions held in registrar, whereas firebase-common appends
        // them after the library versions.
        StringBuilder sb = new StringBuilder();
        Iterator it = versions.iterator();
        while (it.hasNext()) {
            Dependency dependency = (Dependency) it.next();
            sb.append(dependency.libraryName).append('/').append(dependency.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
