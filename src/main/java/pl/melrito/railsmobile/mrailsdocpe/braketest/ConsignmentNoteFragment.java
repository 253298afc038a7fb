/*
 * Builds a consignment note from a number field and a generate checkbox and returns it through
 * getValue. onViewCreated binds both views and attaches a GenerateCheckListener, so getValue must
 * not be called before the view exists. While the box is checked, the listener fills the field, so
 * the built note carries that text as its number and has generate set.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import pl.melrito.railsmobile.coreprovider.callbacks.ValueProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.ConsignmentNote;

public class ConsignmentNoteFragment extends Fragment implements ValueProvider {
    EditText grandNo;
    private CheckBox generateCheckBox;

    @Override
    public Object getValue() {
        return buildConsignmentNote();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_choose_consignment_notes, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        grandNo = (EditText) view.findViewById(R.id.grand_no);

        generateCheckBox = (CheckBox) view.findViewById(R.id.generate_consignment_note);
        generateCheckBox.setOnCheckedChangeListener(new GenerateCheckListener(this));
    }

    public ConsignmentNote buildConsignmentNote() {
        String no = grandNo.getText().toString();
        boolean generate = generateCheckBox.isChecked();
        // The note needs either the checked box or a non-empty number. With neither, a toast asks
        // for one and null is returned, so callers must handle a null value.
        if (!generate && (no == null || no.isEmpty())) {
            ToastUtil.showToastSafely(getString(R.string.text_enter_grand_no_or_generate));
            return null;
        }
        ConsignmentNote note = new ConsignmentNote();
        note.setGenerate(generate);
        note.setNo(no);
        return note;
    }

}
