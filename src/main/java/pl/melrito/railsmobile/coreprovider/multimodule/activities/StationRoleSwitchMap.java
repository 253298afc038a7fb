/*
 * Maps each StationType ordinal to a case number: FromStation gives 1, ToStation gives 2, and any
 * other value stays 0 in the table.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import pl.melrito.railsmobile.coreprovider.multimodule.enums.StationType;

class StationRoleSwitchMap {
    static final int[] $SwitchMap$pl$melrito$railsmobile$coreprovider$multimodule$b$c;

    static {
        $SwitchMap$pl$melrito$railsmobile$coreprovider$multimodule$b$c = new int[StationType.values().length];
        // A caught NoSuchFieldError leaves that entry at 0, so code reading the table falls to its
        // default case for that value.
        try {
            $SwitchMap$pl$melrito$railsmobile$coreprovider$multimodule$b$c[StationType.FromStation.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$pl$melrito$railsmobile$coreprovider$multimodule$b$c[StationType.ToStation.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
