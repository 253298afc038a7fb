/*
 * Handles the copy button of the R7 print dialog. On each click it stamps the shared print object
 * with the localized copy label, sends it as JSON to the print service with a title built from the
 * planer task id, and then closes the dialog.
 */
package pl.melrito.railsmobile.mrailsdocpe.print;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.PrintServiceLauncher;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7DocumentPrint;

final class CopyPrintListener implements View.OnClickListener {
    final R7DocumentPrint print;
    final Context context;
    final R7Document document;
    final AlertDialog dialog;

    CopyPrintListener(R7DocumentPrint r7DocumentPrint, Context context, R7Document r7Document, AlertDialog options) {
          print = r7DocumentPrint;
          this.context = context;
          document = r7Document;
          dialog = options;
    }


    @Override
    public void onClick(View v) {
        // The print object is shared with the original-button listener, so the type has to be set
        // here on every click, before serializing, or the last label set would be printed.
        print.setPrintType(context.getString(R.string.copy));
        PrintServiceLauncher.printDocument("R7_Header2",
                GsonProvider.getDefaultGson().toJson(print),"Drukowanie R7-"+document.getPlanerTaskId());
        dialog.dismiss();
    }
}
