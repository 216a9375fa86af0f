package app.callbacks;

import app.ui2.WeightUnitPicker;

/**
 * CALLBACK: {@link WeightUnitPicker.UnitChangeListener} bound to a {@link UnitPickerHost}.
 */
public final class ContextHolderListener implements WeightUnitPicker.UnitChangeListener {
    /**
     * The host this unit-change listener is bound to. No callbacks are overridden here.
     */
    public final AddOrEditProductStuffActivity host;

    public ContextHolderListener(AddOrEditProductStuffActivity host) {
        this.host = host;
    }


}
