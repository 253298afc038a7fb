/*
 * Maps yes, no and empty choices plus four hint entries to resource labels and codes. Yes and No
 * carry "true" and "false", and every other entry has an empty code. Labels are read once, at enum
 * initialization, through AppContext. Five entries share the empty code, so a code alone cannot
 * tell them apart.
 */
package pl.melrito.railsmobile.mrailsdocpe.types;

import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.mrailsdocpe.R;

public enum BtcOption {
    Yes(AppContext.getAppContext().getString(R.string.btc_yes), String.valueOf(true)),
    No(AppContext.getAppContext().getString(R.string.btc_no), String.valueOf(false)),
    Empty(AppContext.getAppContext().getString(R.string.btc_empty), ""),
    HintValidElectroDynamicBrake(AppContext.getAppContext().getString(R.string.btc_valid_electro_dynamic_brake), ""),
    HintValidElectroPneumaticBrakeSystem(AppContext.getAppContext().getString(R.string.btc_valid_electro_pneumatic_brake_system), ""),
    HintValidDoorsClosingSystem(AppContext.getAppContext().getString(R.string.btc_valid_doors_closing_system), ""),
    HintValidOtherDevice(AppContext.getAppContext().getString(R.string.btc_valid_other_device), "");

    private final String label;
    private final String code;

    private BtcOption(String label, String code) {
        this.label = label;
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }
}
