/*
 * On a shake, records the current activity's window as documentation: a screenshot, a tree of its
 * views with type, visibility and editability, and an id taken from the activity class name.
 * onShake writes the screenshot as a PNG to app-private storage, turns the rest into JSON with
 * Gson and opens DocumentationActivity with both. captureDocumentation must run before
 * mapViewType, because it creates the set of unrecognised class names that mapViewType fills.
 */
package pl.melrito.railsmobile.coreprovider.util.shake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.melrito.railsmobile.coreprovider.activities.DocumentationActivity;
import pl.melrito.railsmobile.coreprovider.dto.document.ViewContentDto;
import pl.melrito.railsmobile.coreprovider.dto.document.ViewDocumentationDto;
import pl.melrito.railsmobile.coreprovider.enums.ControlType;
import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.PsmLog;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

public class ShakeDocumentationHandler implements ShakeListener {
    /**
     * Class names that mapViewType did not recognise; replaced by an empty set on each capture.
     */
    private Set<String> unknownViewClasses;

    private Activity activity;
    private Window window;

    public ShakeDocumentationHandler(Activity activity, Window window){
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onShake() {
        // A shake while the documentation screen itself is open does nothing, so that screen is
        // not opened over itself.
        if (activity.getClass().equals(DocumentationActivity.class)) {
            return;
        }

        if (activity == null || window == null) {
            ToastUtil.showToastSafely("Activity or Window not set.");
            return;
        }

        ViewDocumentationDto dto = captureDocumentation();

        PsmLog.info("ShakeDetector", dto.toString());
        Intent intent = new Intent(AppContext.getAppContext(), DocumentationActivity.class);
        try {
            // Named by the current time in milliseconds; only this name travels in the intent.
            String fileName = System.currentTimeMillis() + ".png";
            FileOutputStream fileos = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
            Bitmap bitmap = dto.getScreenshot();
            // PNG is lossless, so compress ignores the quality value. With no screenshot the
            // bitmap is null, this call throws, and the intent goes out without SCREENSHOT_PATH.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fileos);
            fileos.flush();
            fileos.close();
            bitmap.recycle();

            intent.putExtra("SCREENSHOT_PATH", fileName);

        } catch (Exception e) {
            ToastUtil.showToastSafely(e.getMessage());
            e.printStackTrace();
        }
        // Drops the bitmap so Gson does not serialize it into the intent extra.
        dto.setScreenshot(null);

        intent.putExtra("VIEW_DOCS_DTO", GsonProvider.getDefaultGson().toJson(dto));
        activity.startActivity(intent);
    }

    public ViewDocumentationDto captureDocumentation(){
        unknownViewClasses = new HashSet<>();

        ViewDocumentationDto dto = new ViewDocumentationDto();
        dto.setScreenshot(captureScreenshot(window.getDecorView()));
        dto.setRootView(buildViewTree(window.getDecorView()));
        // The id is the decimal String.hashCode of the class name, so it may start with a minus
        // sign.
        dto.setId(hashId(activity.getClass().getName()));
        dto.setViewName(activity.getClass().getName());
        dto.setDocDate(new Date());

        return dto;
    }

    private String hashId(String string) {
        return String.valueOf(string.hashCode());
    }

    /**
     * Builds a node for the view and, for a ViewGroup, for its children. A group with exactly one
     * child is replaced by that child's subtree, and the group's own node is dropped. A
     * FrameLayout holding one LinearLayout with two TextViews, for example, yields a LinearLayout
     * node with two children. A group with no children gets null instead of an empty list.
     */
    private ViewContentDto buildViewTree(View view) {
        ViewContentDto tree = buildViewContent(view);
        if (!(view instanceof ViewGroup)) {
            return tree;
        }

        ViewGroup viewGroup = (ViewGroup) view;
        List<ViewContentDto> childrenList = new ArrayList<>();
        int size = viewGroup.getChildCount();
        for (int i = 0; i < size; i++) {
            View v = viewGroup.getChildAt(i);

            if (size == 1) {
                // if this is the only child don't create a wrapper
                return buildViewTree(v);
            }

            if (size > 1) {
                childrenList.add(buildViewTree(v));
            }
        }
        tree.setChildViews(childrenList.isEmpty() ? null : childrenList);
        return tree;

    }

    private ViewContentDto buildViewContent(View v) {
        String id = "No name found for this view.";
        try{
            // A view without a resource id, such as View.NO_ID, makes this throw and keeps the
            // fallback text.
            id = AppContext.getAppContext().getResources().getResourceName(v.getId());
        }catch (Resources.NotFoundException e){
        }
        // "pkg:id/save_button" becomes "save_button". The fallback has no slash, so lastIndexOf
        // gives -1 and the whole text is kept.
        String viewId = id.substring(id.lastIndexOf("/") + 1);
        String type = mapViewType(v.getClass().getName()).name();

        ViewContentDto content = new ViewContentDto.ViewContentDtoBuilder(viewId, type)
                .setVisible(isViewVisible(v))
                .setEditable(isViewEditable(v))
                .build();
        return content;
    }

    /**
     * Matches the exact runtime class name, so subclasses and any other widget map to OTHER and
     * are added to unknownViewClasses.
     */
    public ControlType mapViewType(String type) {
        switch (type) {
            case "android.widget.TextView":
            case "android.support.v7.widget.AppCompatTextView":
                return ControlType.STATIC_TEXT;
            case "android.widget.EditText":
                return ControlType.EDITABLE_TEXT;
            case "android.widget.Button":
            case "android.support.v7.widget.AppCompatButton":
            case "android.widget.ImageButton":
            case "android.support.design.widget.FloatingActionButton":
                return ControlType.BUTTON;
            case "android.widget.ImageView":
            case "android.support.v7.widget.AppCompatImageView":
                return ControlType.IMAGE;
            case "android.widget.CheckBox":
                return ControlType.CHECKBOX;
            case "android.widget.RadioGroup":
                return ControlType.RADIOGROUP;
            case "android.widget.RadioButton":
                return ControlType.RADIOBUTTON;
            case "android.widget.ListView":
                return ControlType.LIST;
            case "android.widget.Spinner":
                return ControlType.SPINNER;
            case "android.widget.AutoCompleteTextView":
                return ControlType.AUTOCOMPLETE_TEXT;
            case "android.support.v7.widget.Toolbar":
                return ControlType.TOOLBAR;
            default:
                unknownViewClasses.add(type);
                return ControlType.OTHER;
        }
    }

    /**
     * Returns false for a missing or hidden view and null when no activity is set. Otherwise it
     * returns whether the view's visible rectangle on screen overlaps the display's size
     * rectangle.
     */
    private Boolean isViewVisible(View v) {
        if (v == null) {
            return false;
        }

        if (!v.isShown()) {
            return false;
        }

        Rect actualViewRect = new Rect();
        v.getGlobalVisibleRect(actualViewRect);

        Rect screen = new Rect();
        if (activity == null) {
            return null;
        }

        activity.getWindowManager().getDefaultDisplay().getRectSize(screen);
        return actualViewRect.intersect(screen);
    }

    /**
     * Returns null for views that are not TextViews and their enabled state otherwise. Button and
     * EditText extend TextView, so buttons get a value too.
     */
    private Boolean isViewEditable(View v) {
        if (v == null) {
            return false;
        }

        if (!(v instanceof TextView)) {
            return null;
        }

        return v.isEnabled();
    }

    /**
     * Any Throwable from the capture call is printed and yields null.
     */
    private Bitmap captureScreenshot(View view) {
        try {
            Bitmap bitmap = com.screenshot.capture.ScreenCapture.capture(activity);
            return bitmap;
        } catch (Throwable e) {

            e.printStackTrace();
        }
        return null;
    }
}
