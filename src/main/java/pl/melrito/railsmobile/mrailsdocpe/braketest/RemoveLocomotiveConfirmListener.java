/*
 * Confirm handler for deleting a locomotive: it drops the vehicle and its number from the
 * fragment, renumbers the rest, refreshes the list, then writes the count and a JSON copy of the
 * list into the step data.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.DialogInterface;

import com.google.gson.Gson;

import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class RemoveLocomotiveConfirmListener implements DialogInterface.OnClickListener {
    final TractionVehicleListFragment fragment;
    final R7Locomotive locomotive;

    RemoveLocomotiveConfirmListener(TractionVehicleListFragment fragment, R7Locomotive locomotive) {
        this.fragment = fragment;
        this.locomotive = locomotive;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // List.remove(Object) matches by equals against the locomotive captured at construction.
        fragment.locomotives.remove(locomotive);
        fragment.locomotiveNos.remove(locomotive.getNo());
        // renumber the remaining locomotives starting from 1
        int ordinalNo = 1;
        // For example, removing the second of three leaves ordinals 1 and 2.
        for (R7Locomotive l : fragment.locomotives) {
            l.setOrdinalNo(ordinalNo++);
        }
        fragment.updateList(-1);
        // The count and JSON are written after renumbering, so the stored list carries the new
        // ordinal numbers.
        fragment.step.getData().putString("locomotivesName", Integer.toString(fragment.locomotives.size()));
        Gson gson = GsonProvider.getDefaultGson();
        String s = gson.toJson((fragment.locomotives));
        fragment.step.getData().putString("locomotivesId", s);
    }
}
