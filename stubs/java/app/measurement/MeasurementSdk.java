package app.measurement;

/** Stand-in for Play services' AppMeasurementSdk: delegate is the measurement client it forwards to. */
public class MeasurementSdk {
    public final Object delegate;

    public MeasurementSdk(Object delegate) {
        this.delegate = delegate;
    }
}
