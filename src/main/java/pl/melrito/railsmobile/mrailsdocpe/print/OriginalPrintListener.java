/*
 * Handles the original button of the R7 print dialog. A click sets the localized original label as
 * the print type, sends the print object as JSON to the print service under a title built from the
 * planer task id, and then dismisses the dialog.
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

final class OriginalPrintListener implements View.OnClickListener {
    final R7DocumentPrint print;
    final Context context;
    final R7Document document;
    final AlertDialog dialog;

    OriginalPrintListener(R7DocumentPrint r7DocumentPrint, Context context, R7Document r7Document, AlertDialog options) {
          print = r7DocumentPrint;
          this.context = context;
          document = r7Document;
          dialog = options;
    }

    @Override
    public void onClick(View v) {
        // The copy listener shares this print object, so the type has to be set here right before
        // serializing. That way each click prints with its own label.
        print.setPrintType(context.getString(R.string.original));
        PrintServiceLauncher.printDocument("R7_Header2",
                GsonProvider.getDefaultGson().toJson(print),"Drukowanie R7-"+document.getPlanerTaskId());
        dialog.dismiss();
    }
}
