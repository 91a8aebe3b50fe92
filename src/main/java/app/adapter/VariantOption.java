/*
 * Serializable option with an id and a label, both public strings filled through setters after the
 * no-argument constructor.
 */
package app.adapter;

import java.io.Serializable;

public final class VariantOption implements Serializable {
    public String optionId, label;

    public VariantOption() {
    }

    public final void setLabel(final String label) {
        this.label = label;
    }

    public final void setOptionId(final String optionId) {
        this.optionId = optionId;
    }
}
