/*
 * Checkbox listener for the mass-edit product. Checking enables the field and shows its find
 * button; unchecking disables it, hides the button and clears the product.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;
import android.widget.CompoundButton;

class MassEditProductToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final MassEditTrainCarsActivity activity;

	MassEditProductToggleListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.productInput.setEnabled(isChecked);
		if (!isChecked)
		{
			// The product id is nulled with the text, so the activity holds no hidden product once
			// the field is off.
			activity.productId = null;
			activity.productInput.setText("");
			activity.btnFindProduct.setVisibility(View.GONE);
		}
		else
		{
			activity.btnFindProduct.setVisibility(View.VISIBLE);
		}
	}
}
