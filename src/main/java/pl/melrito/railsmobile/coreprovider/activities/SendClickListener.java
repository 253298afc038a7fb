/*
 * Handles the documentation screen's send button by showing a fixed toast message through
 * ToastUtil's safe variant.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

class SendClickListener implements View.OnClickListener {

    final DocumentationActivity activity;

    SendClickListener(DocumentationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showToastSafely("DOC SENT. // TODO");
    }
}
