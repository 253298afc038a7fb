/*
 * Orders incident vehicles by creation date with the newest first, for sorting the list.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import java.util.Comparator;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;

class NewestFirstComparator implements Comparator {
    final IncidentVehicleListActivity activity;

    NewestFirstComparator(IncidentVehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareVehicles((IncidentVehicle) lhs, (IncidentVehicle) rhs);
    }

    public int compareVehicles(IncidentVehicle lhs, IncidentVehicle rhs) {
        // An earlier lhs returns 1, so with dates of 10:00 and 11:00 the 11:00 vehicle sorts
        // first. Equal dates return 0, and a null date on either side throws.
        if (lhs.getCreateDate().before(rhs.getCreateDate())) {
            return 1;
        }
        if (lhs.getCreateDate().after(rhs.getCreateDate())) {
            return -1;
        }
        return 0;
    }
}
