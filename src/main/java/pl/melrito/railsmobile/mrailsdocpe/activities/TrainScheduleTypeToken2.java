package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.coreprovider.dto.info.TrainSchedule;

/**
 * Type token for Gson deserialization of a single schedule.
 */
class TrainScheduleTypeToken2 extends TypeToken<TrainSchedule> {
	final R7LocomotiveDocumentWizardActivity activity;

	TrainScheduleTypeToken2(R7LocomotiveDocumentWizardActivity activity){
		this.activity = activity;
	}
}
