/*
 * Second, separate VehicleKind lookup table, holding the same values: TrainCar gives 1, Locomotive
 * gives 2, and ordinals not listed default to 0.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import pl.melrito.railsmobile.coreprovider.multimodule.enums.VehicleKind;

class RollingStockSwitchMapB {
    static final int[] $SwitchMap$pl$melrito$railsmobile$coreprovider$multimodule$b$e;

    static {
        $SwitchMap$pl$melrito$railsmobile$coreprovider$multimodule$b$e = new int[VehicleKind.values().length];
        // Each assignment has its own try, so a missing enum constant only leaves its own slot at
        // 0 and does not stop the rest of the initializer.
        try {
            $SwitchMap$pl$melrito$railsmobile$coreprovider$multimodule$b$e[VehicleKind.TrainCar.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$pl$melrito$railsmobile$coreprovider$multimodule$b$e[VehicleKind.Locomotive.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
