package app.common;

/** Stand-in for the root of Kotlin's kotlin.text.StringsKt facade chain; it adds no members. */
public abstract class StringsBase {
}
