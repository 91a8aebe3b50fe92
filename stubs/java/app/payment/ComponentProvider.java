package app.payment;

import assetpacks.Provider;

/** Stand-in for a Play asset delivery Dagger provider that hands out one fixed component. */
public class ComponentProvider implements Provider {
    public final Object component;

    public ComponentProvider(Object component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component;
    }
}
