package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.network.ProgressApiCallback;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.activities.BtcDocumentWizardActivity;
import pl.melrito.railsmobile.mrailsdocpe.dto.GetRequiredBrakeWeightPercentResult;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

/**
 * Stores the required brake weight percent from the server into the step 2 data, not into this
 * fragment's step.
 */
class RequiredBrakeWeightPercentCallback extends ProgressApiCallback {
    final BtcDocumentStep1Fragment owner;

    RequiredBrakeWeightPercentCallback(BtcDocumentStep1Fragment fragment, Class cls, Context context) {
        super(cls, context);
        this.owner = fragment;
    }

    @Override
    public void onData(Object data) {
        showRequiredBrakeWeightPercent((GetRequiredBrakeWeightPercentResult) data);
    }

    /**
     * A null result or null required value only shows a not-found toast and leaves step 2 data
     * untouched.
     */
    public void showRequiredBrakeWeightPercent(GetRequiredBrakeWeightPercentResult result) {
        try {
            if (result == null || result.getRequired() == null) {
                ToastUtil.showSingleToast(owner.a(R.string.requiredBrakeWeightPercentNotFound));
            } else {
                // Looks up step 2 by its title string, so the cast and lookup fail if the host
                // activity or step title differ; any such exception is turned into an error toast.
                WizardStep wizardStep = ((BtcDocumentWizardActivity) owner.o()).getStep(owner.a(R.string.btc_step2));
                // Name and Id both get the same text; BtcStep2Fragment reads the Id key into its
                // percent field.
                wizardStep.getData().putString("requiredBrakeWeightPercentName", result.getRequired().toString());
                wizardStep.getData().putString("requiredBrakeWeightPercentId", result.getRequired().toString());
                wizardStep.notifyDataChanged();
            }
        } catch (Exception ex) {
            ToastUtil.showToastSafely(ex.getMessage());
            ex.printStackTrace();
        }
    }

    @Override
    public void onGenericResponse(GenericResponse response) {
    }
}
