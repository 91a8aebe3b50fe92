package app.text;

import app.common.StringsBase;

/** Stand-in for a part of Kotlin's kotlin.text.StringsKt facade chain; it adds no members. */
public abstract class StringsFacade extends StringsBase {
}
