/*
 * Chooses the traction vehicle picker based on the brake test origin code stored in the owning
 * fragment's wizard data. The train's own traction vehicle gets the choice list, other vehicles
 * get the vehicle list, and any other origin does nothing.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.BrakeTestOrigin;

class TractionVehicleClickListener implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    TractionVehicleClickListener(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        String code = owner.wizardData.getData().getString("brakeTestOriginTypeId");
        BrakeTestOrigin brakeTestOrigin = BrakeTestOrigin.findByCode(code);

        // If findByCode returns null for the stored code, switching on it throws
        // NullPointerException.
        switch (brakeTestOrigin) {
            case TrainTractionVehicle:
                owner.showTractionVehicleChoices();
                break;

            case OtherTractionVehicle:
                owner.showTractionVehicleList();
                break;

            default:
                break;
        }
    }
}
