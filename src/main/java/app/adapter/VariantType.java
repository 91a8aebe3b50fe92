/*
 * Serializable variant type with a name, an id and a raw ArrayList of options. It is built with
 * the no-argument constructor and filled through setters, and the code does not fix the list's
 * element type.
 */
package app.adapter;

import java.io.Serializable;
import java.util.ArrayList;

public final class VariantType implements Serializable {
    public String typeName, typeId;
    public ArrayList options;

    public VariantType() {
    }

    public final void setOptions(final ArrayList options) {
        this.options = options;
    }

    public final void setTypeName(final String typeName) {
        this.typeName = typeName;
    }

    public final void setTypeId(final String typeId) {
        this.typeId = typeId;
    }
}
