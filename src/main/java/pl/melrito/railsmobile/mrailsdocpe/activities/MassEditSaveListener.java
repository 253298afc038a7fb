/*
 * Applies the mass-edit form to the activity's train cars and returns the whole list as JSON. For
 * each car whose number is in the selection set, each field with a checked checkbox overwrites the
 * car's value. Most fields also need non-empty input. Cargo weight, brake type and product are
 * skipped for passive locomotives. The full list, edited or not, is serialized under TRAIN_CARS,
 * then RESULT_OK is set and the activity finishes.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.lang.reflect.Type;

import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;
import pl.melrito.railsmobile.mrailsdocpe.types.Scope;

class MassEditSaveListener implements View.OnClickListener
{
	final MassEditTrainCarsActivity activity;

	MassEditSaveListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		// Only cars whose number is in trainCarsToMassEdit are changed; the others pass through
		// untouched but are still serialized into the result.
		for (R7TrainCar trainCar : activity.trainCars)
			if (activity.trainCarsToMassEdit.contains(trainCar.getNo()))
			{
				// Weights go through parseWeight. Unparsable text leaves the car's current value
				// unchanged instead of failing the save.
				if (!trainCar.getIsPassiveLocomotive() && !TextUtils.isEmpty(activity.cargoWeightInput.getText()) && activity.cargoWeightCheckbox.isChecked())
				{
					Double cargoWeight = parseWeight(activity.cargoWeightInput.getText());
					if (cargoWeight != null)
						trainCar.setCargoWeight(cargoWeight);
				}
				if (!TextUtils.isEmpty(activity.weightInput.getText()) && activity.weightCheckbox.isChecked())
				{
					Double weight = parseWeight(activity.weightInput.getText());
					if (weight != null)
						trainCar.setWeight(weight);
				}
				if (!TextUtils.isEmpty(activity.brakeWeightInput.getText()) && activity.brakeWeightCheckbox.isChecked())
				{
					Double brakeWeight = parseWeight(activity.brakeWeightInput.getText());
					if (brakeWeight != null)
						trainCar.setBrakeWeight(brakeWeight);
				}

				// Country code, owner id and comments are copied as raw text, with no parsing or
				// format check.
				if (!TextUtils.isEmpty(activity.countryCodeInput.getText()) && activity.countryCodeCheckbox.isChecked())
					trainCar.setCountryCode(activity.countryCodeInput.getText().toString());
				if (!trainCar.getIsPassiveLocomotive() && activity.brakeTypeCheckbox.isChecked())
				{
					// Brake type needs only its checkbox, not text. The spinner position equal to
					// Scope.All's ordinal clears the brake type to null; any other position stores
					// the selected item's text.
					if (activity.brakeTypeSpinner.getSelectedItemPosition() != Scope.All.ordinal())
						trainCar.setBrakeType(activity.brakeTypeSpinner.getSelectedItem().toString());
					else
						trainCar.setBrakeType(null);
				}
				if (!TextUtils.isEmpty(activity.fromStationInput.getText()) && activity.fromStationCheckbox.isChecked())
				{
					// The typed name is stored together with the id held in the activity's
					// matching field. The id is not derived from the text.
					trainCar.setFromStationName(activity.fromStationInput.getText().toString());
					trainCar.setFromStationId(activity.fromStationId);
				}
				if (!TextUtils.isEmpty(activity.toStationInput.getText()) && activity.toStationCheckbox.isChecked())
				{
					trainCar.setToStationName(activity.toStationInput.getText().toString());
					trainCar.setToStationId(activity.toStationId);
				}
				if (!trainCar.getIsPassiveLocomotive() && !TextUtils.isEmpty(activity.productInput.getText()) && activity.productCheckbox.isChecked())
				{
					trainCar.setProductName(activity.productInput.getText().toString());
					trainCar.setProductId(activity.productId);
				}
				if (!TextUtils.isEmpty(activity.consignmentNoInput.getText()) && activity.consignmentNoCheckbox.isChecked())
				{
					trainCar.setConsignmentNoteNo(activity.consignmentNoInput.getText().toString());
					trainCar.setConsignmentNoteId(activity.consignmentNoId);
				}
				if (!TextUtils.isEmpty(activity.ownerInput.getText()) && activity.ownerCheckbox.isChecked())
					trainCar.setOwnerId(activity.ownerInput.getText().toString());
				if (!TextUtils.isEmpty(activity.commentsInput.getText()) && activity.commentsCheckbox.isChecked())
					trainCar.setComments(activity.commentsInput.getText().toString());
			}
		// The token supplies ArrayList<R7TrainCar> so Gson serializes with the element type.
		Type type = new TrainCarListTypeToken(MassEditSaveListener.this).getType();
		intent.putExtra("TRAIN_CARS", GsonProvider.getDefaultGson().toJson(activity.trainCars, type));
		// RESULT_OK is set before finish so the caller receives the TRAIN_CARS extra.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	/**
	 * Parses a weight, accepting a comma as the decimal separator. "12,5" becomes "12.5" and
	 * yields 12.5. Text such as "12,5,1" throws NumberFormatException and returns null, which the
	 * caller treats as "leave unchanged".
	 */
	private static Double parseWeight(CharSequence text)
	{
		try
		{
			return Double.valueOf(text.toString().replace(',', '.'));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}
}
