/*
 * Hands a document to a print service by starting it with an explicit class name and a bundle of
 * extras. The extras are the content, the job name, the template, this app's package and the page
 * orientation.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.content.Intent;
import android.os.Bundle;

public class PrintServiceLauncher {

	public static void printDocument(String template, String documentContent, String nameOfWork) {
		printDocument(template, documentContent, nameOfWork, false);
	}

	/**
	 * putBoolean unboxes printAsPortrait, so a null value throws here.
	 */
	public static void printDocument(String template, String documentContent, String nameOfWork, Boolean printAsPortrait) {

		Bundle bundle = new Bundle();
		bundle.putString("DOCUMENT_CONTENT", documentContent);
		bundle.putString("NAME_OF_WORK", nameOfWork);
		bundle.putString("TEMPLATE", template);
		bundle.putString("PACKAGE", InAppUpdater.getPackageName2());
		bundle.putBoolean("PRINT_AS_PORTRAIT", printAsPortrait);

		Intent intent = new Intent();
		intent.setClassName("pl.melrito.railsmobile", "pl.melrito.railsmobile.services.PrinterService");
		intent.putExtras(bundle);
		AppContext.getAppContext().startService(intent);

	}

}
