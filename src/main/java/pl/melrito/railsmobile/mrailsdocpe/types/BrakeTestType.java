/*
 * Holds two test types, S and U, plus a Hint entry, each with a resource label fetched once at
 * enum initialization and a code; Hint's code is empty.
 */
package pl.melrito.railsmobile.mrailsdocpe.types;

import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.mrailsdocpe.R;

public enum BrakeTestType {
    S(AppContext.getAppContext().getString(R.string.brake_test_type_s), "S"),
    U(AppContext.getAppContext().getString(R.string.brake_test_type_u), "U"),
    Hint(AppContext.getAppContext().getString(R.string.brake_test_type), "");

    private final String label;
    private final String code;

    private BrakeTestType(String label, String code) {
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
     * An empty code yields Hint, and any code other than "S", "U" or "" gives null.
     */
    public static BrakeTestType findByCode(String code) {
        for (BrakeTestType item : BrakeTestType.values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }
}
