/*
 * Reads a planner task number typed into a text field and wraps it in a PlanerTask. getValue
 * delegates to readPlanerTask, which shows a toast and returns null when the field is empty or the
 * text is not an int. The field is bound in onViewCreated, so reading before that point has no
 * field to read.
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
import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;

public class ChoosePlanerTaskFragment extends Fragment implements ValueProvider {

    private EditText taskIdInput;

    @Override
    public Object getValue() {
        return readPlanerTask();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_planer_task, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        taskIdInput = view.findViewById(R.id.planer_task_id);

    }

    public PlanerTask readPlanerTask() {
        int taskId = 0;
        String pid = taskIdInput.getText().toString();
        // An empty field gets its own message, separate from the message for text that is not a
        // number.
        if (pid == null || pid.isEmpty()) {
            ToastUtil.showToastSafely(getString(R.string.text_enter_planer_task_id));
            return null;
        }
        try {
            taskId = Integer.parseInt(pid);
        } catch (NumberFormatException ignored) {
            ToastUtil.showToastSafely(getString(R.string.text_planer_task_id_must_be_a_number));
            return null;
        }
        PlanerTask planerTask = new PlanerTask();
        planerTask.setId(taskId);
        // The typed number becomes both the id and the task number, e.g. input "42" gives id 42
        // and task number 42.
        planerTask.setTaskNumber(taskId);
        return planerTask;
    }
}
