/*
 * Checks and returns a traction vehicle entered on the form. It rejects an empty EVN field and
 * runs an extra EVN check when the configuration enables it. It then reads the form into a new
 * locomotive and fills its EVN from the dictionary. The locomotive is returned only if every
 * required field was filled.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.text.TextUtils;
import android.view.View;

import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7LocomotiveBase;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

class SaveVehicleClickListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    SaveVehicleClickListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.txtEvn.getText())) {
            ToastUtil.showToastSafely(activity.getString(StringResourceIds.validation_traction_vehicle_not_selected));
            return;
        }

        // validateEvn can block the save only when this configuration resource is enabled.
        if (ConfigHelper.getConfig().checkResources("R7AddExternalTrainValidEVN")) {
            if (!activity.validateEvn()) {
                return;
            }
        }

        R7LocomotiveBase locomotive = new R7LocomotiveBase();
        boolean allRequiredFields = activity.readFieldsInto(locomotive);

        Locomotive basicLocomotive = DictionaryRepository.findLocomotiveByNo(locomotive.getNo());
        // The EVN comes from the dictionary EVN if it is non-empty, otherwise from the dictionary
        // number, otherwise from the form number. For example, a number not found in the
        // dictionary keeps its own number as its EVN.
        locomotive.setEvn((basicLocomotive != null) && !TextUtils.isEmpty(basicLocomotive.getEvn()) ? basicLocomotive.getEvn()
                : (basicLocomotive != null ? basicLocomotive.getNo() : locomotive.getNo()));

        // The EVN is filled even when fields are missing, but the locomotive is returned only when
        // readFieldsInto reported all required fields.
        if (allRequiredFields) {
            activity.returnResult(locomotive);
        } else {
            ToastUtil.showSingleToast(activity.getString(StringResourceIds.validation_fill_all_required_fields));
        }
    }
}
