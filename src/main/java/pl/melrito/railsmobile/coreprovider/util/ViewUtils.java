/*
 * Static helpers for screens and dialogs: window keyboard mode, hiding the keyboard, a recursive
 * setup that hides the keyboard on touches outside input fields, read-only fields, number checks
 * and spinner errors.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * View and window helpers shared by the screens.
 */
public class ViewUtils {

    /**
     * Screens open with the soft keyboard hidden, and it pans the content when shown.
     */
    public static void applyWindowFlags(Window window) {
        // The two flags are ORed because the state and adjust flags occupy separate bits of the
        // one soft-input mode.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Hides the soft keyboard of the screen; view is any view shown in it.
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the view, which is why the view must be attached to the
        // screen's window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Dialog dialog, EditText editText) {
        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Sets up the screen: a touch outside the input fields hides the soft keyboard.
     */
    public static void prepareActivity(Activity activity) {
        // android.R.id.content is the root holding the screen's layout, so every view in it is
        // covered.
        setupFragmentView(activity, activity.findViewById(android.R.id.content));
    }

    /**
     * Sets up a fragment's view (null before it is created): a touch outside the input fields
     * hides the soft keyboard.
     */
    public static void setupFragmentView(Activity activity, View view) {
        if (view == null) {
            return;
        }
        // EditText is skipped so that touching a field keeps or opens the keyboard; any other view
        // hides it.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new KeyboardHidingTouchListener(activity));
        }
        // Recursion walks every child, so nested layouts get the listener too. Views added after
        // this call are not covered.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupFragmentView(activity, group.getChildAt(i));
            }
        }
    }

    /**
     * Shows the view's value without letting the user change it.
     */
    public static void makeReadOnly(View view) {
        // Disabling also blocks focus and clicks, not only editing.
        view.setEnabled(false);
    }

    public static void setReadOnly(boolean readOnly, EditText editText) {
        // False does nothing, so a field made read-only is never enabled again here.
        if (readOnly) {
            makeReadOnly(editText);
        }
    }

    /**
     * True when the field's text parses as a number, or as a whole number when asked.
     */
    public static boolean isNumber(EditText field, boolean wholeNumber) {
        try {
            String text = field.getText().toString();
            if (wholeNumber) {
                // Empty text, "1.5" or a value past Integer.MAX_VALUE throws, giving false; with
                // wholeNumber false, "1.5" and "-3" pass.
                Integer.parseInt(text);
            } else {
                Double.parseDouble(text);
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Shows the error (null clears it) on the spinner's selected item.
     */
    public static void setSpinnerError(Spinner spinner, String error) {
        View selected = spinner.getSelectedView();
        // An empty spinner has no selected view, and instanceof fails on null, so nothing happens
        // then.
        if (selected instanceof TextView) {
            ((TextView) selected).setError(error);
        }
    }
}
