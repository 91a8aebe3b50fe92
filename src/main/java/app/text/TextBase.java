/*
 * Abstract base with no members of its own; everything comes from StringsBase.
 */
package app.text;

import app.common.StringsBase;

public abstract class TextBase extends StringsBase {
    public TextBase() {
    }
}
