/*
 * Lets the user print an R7 document as an original or a copy. printDocument turns the document
 * into an R7DocumentPrint, prepares it and shows a dialog. Each of the dialog's two buttons gets a
 * listener that shares the same print object and dialog, sets the print type, prints, and then
 * dismisses the dialog.
 */
package pl.melrito.railsmobile.mrailsdocpe.print;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7DocumentPrint;

public class R7PrintDialog {



    public static void printDocument(R7Document r7Document, Context context ) {
        // The JSON round trip copies the matching fields into the print type. prepareData runs
        // once here, before either button can serialize the result.
        String json = GsonProvider.getDefaultGson().toJson(r7Document);
        R7DocumentPrint r7DocumentPrint = GsonProvider.getDefaultGson().fromJson(json,R7DocumentPrint.class);
        r7DocumentPrint.prepareData();
        showPrintDialog(context,r7DocumentPrint,r7Document);
    }

    public static void showPrintDialog(final Context context, R7DocumentPrint r7DocumentPrint, R7Document r7Document) {
        try {
            // Create an AlertDialog.Builder instance
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            // Inflate the layout manually
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.activity_print_format, null);

            Button btnOriginal = (Button) dialogView.findViewById(R.id.btn_original);
            Button btnCopy = (Button) dialogView.findViewById(R.id.btn_copy);
            builder.setView(dialogView);
            // Create the AlertDialog from the builder
            AlertDialog options = builder.create();
            // The dialog is created before the listeners because each listener holds it so it can
            // dismiss it after printing.
            btnOriginal.setOnClickListener(new OriginalPrintListener(
                    r7DocumentPrint,context,r7Document,options
            ));
            btnCopy.setOnClickListener(new CopyPrintListener(
                            r7DocumentPrint,context,r7Document,options
            ));
            // Show the AlertDialog
            options.show();
        } catch (Exception e) {
            // Any failure while building or showing the dialog is only logged, so no dialog
            // appears and nothing gets printed.
            e.printStackTrace();
        }
    }





}
