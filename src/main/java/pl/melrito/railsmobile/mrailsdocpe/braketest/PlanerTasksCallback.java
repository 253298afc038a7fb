/*
 * Handles the GetTasks reply, which arrives as a PlanerTask array, and shows it in the fragment's
 * list. While the call runs, a searching message is shown. An empty array only shows a not-found
 * toast and leaves the previous list in place.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.network.ProgressApiCallback;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;

class PlanerTasksCallback extends ProgressApiCallback<PlanerTask[]> {
    final PlanerTaskFragment fragment;

    PlanerTasksCallback(PlanerTaskFragment fragment, Class responseClass, Context context) {
        super(responseClass, context);
        this.fragment = fragment;
    }

    @Override
    public void onData(Object data) {
        PlanerTask[] tasks = (PlanerTask[])data;
        this.showTasks(tasks);
    }

    @Override
    protected String loadingMessage(Context context) {
        return context.getString(R.string.searching);
    }

    public void showTasks(PlanerTask[] tasks) {
        try {
            if (tasks.length == 0) {
                ToastUtil.showToastSafely(this.fragment.getString(R.string.planerTasksNotFound));
            } else {
                this.fragment.taskAdapter.setTasks(tasks);
                // Setting the same adapter again makes the list rebind to the adapter's new tasks.
                this.fragment.tasksList.setAdapter(this.fragment.taskAdapter);
            }
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public void onGenericResponse(GenericResponse<Object> genericResponse) {

    }
}
