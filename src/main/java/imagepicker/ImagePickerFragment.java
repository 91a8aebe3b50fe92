/*
 * Declares a fragment type that inherits all behaviour from ActionbarFragment unchanged.
 */
package imagepicker;

import ui.ActionbarFragment;

public final class ImagePickerFragment extends ActionbarFragment  {}
