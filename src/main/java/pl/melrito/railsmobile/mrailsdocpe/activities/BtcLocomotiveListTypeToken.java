/*
 * Gson type token that captures List<R7Locomotive>, so getType() lets JSON be read into a typed
 * locomotive list. It also keeps a reference to the wizard activity.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class BtcLocomotiveListTypeToken extends TypeToken<List<R7Locomotive>>
{
	final BtcDocumentWizardActivity activity;
	BtcLocomotiveListTypeToken(BtcDocumentWizardActivity activity)
	{
		this.activity = activity;
	}
}
