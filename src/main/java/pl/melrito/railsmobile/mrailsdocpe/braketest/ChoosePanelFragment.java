/*
 * Reads a panel number typed into a text field and wraps it in a Panel whose id is that number.
 * getValue delegates to readPanel, which shows a toast and returns null when the field is empty or
 * not a whole number. onViewCreated must have run first, because readPanel reads the field it
 * binds.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import pl.melrito.railsmobile.coreprovider.callbacks.ValueProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.Panel;

public class ChoosePanelFragment extends Fragment implements ValueProvider {

    private EditText panelIdInput;

    @Override
    public Object getValue() {
        return readPanel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_panel, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        panelIdInput = view.findViewById(R.id.panel_id);

    }

    public Panel readPanel() {
        int panelId = 0;
        // Integer.parseInt accepts a leading sign, so "-5" gives a panel with id -5; a number
        // outside int range throws NumberFormatException and takes the null path below.
        String pid = panelIdInput.getText().toString();
        if (pid == null || pid.isEmpty()) {
            ToastUtil.showToastSafely(getString(R.string.text_enter_panel_no));
            return null;
        }
        try {
            panelId = Integer.parseInt(pid);
        } catch (NumberFormatException ignored) {
            ToastUtil.showToastSafely(getString(R.string.text_panel_no_must_be_a_number));
            return null;
        }
        Panel panel = new Panel();
        panel.setId(panelId);
        return panel;
    }
}
