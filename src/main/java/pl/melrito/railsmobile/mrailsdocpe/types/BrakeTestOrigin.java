/*
 * Lists brake test origins, each with a display label from string resources and a code string, and
 * Hint has an empty code. Labels are read through AppContext when the enum is first initialized,
 * so the app context must exist by then and a later locale change is not picked up.
 */
package pl.melrito.railsmobile.mrailsdocpe.types;

import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.mrailsdocpe.R;

public enum BrakeTestOrigin {
    TrainTractionVehicle(AppContext.getAppContext().getString(R.string.brake_test_origin_type_train_traction_vehicle), "TrainTractionVehicle"),
    OtherTractionVehicle(AppContext.getAppContext().getString(R.string.brake_test_origin_type_other_traction_vehicle), "OtherTractionVehicle"),
    Device(AppContext.getAppContext().getString(R.string.brake_test_origin_type_device), "Device"),
    Hint(AppContext.getAppContext().getString(R.string.brake_test_origin_type), "");

    private final String label;
    private final String code;

    private BrakeTestOrigin(String label, String code) {
        this.label = label;
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match on the label; an unknown or null label gives null.
     */
    public static BrakeTestOrigin findByLabel(String label) {
        for (BrakeTestOrigin item : BrakeTestOrigin.values()) {
            if (item.getLabel().equals(label)) {
                return item;
            }
        }
        return null;
    }

    /**
     * findByCode("") returns Hint, the only constant with an empty code.
     */
    public static BrakeTestOrigin findByCode(String code) {
        for (BrakeTestOrigin item : BrakeTestOrigin.values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }
}
