/*
 * Shows a documentation form for a captured screen: the view tree arrives as JSON in the
 * VIEW_DOCS_DTO extra and the screenshot as a private file named by SCREENSHOT_PATH. initContent
 * binds the views, loads both, fills the name and id fields, shows the screenshot, attaches the
 * cancel and send listeners, and lists the named fields found by walking the tree. The steps must
 * keep this order, because filling and listing read the loaded documentation and the bound views.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.dto.document.ViewContentDto;
import pl.melrito.railsmobile.coreprovider.dto.document.ViewDocumentationDto;
import pl.melrito.railsmobile.coreprovider.enums.ControlType;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

public class DocumentationActivity extends BaseActivity {

    private EditText nameInput;
    private EditText idInput;
    private ImageView screenshotView;
    private TextView fieldList;
    private CheckBox screenshotCheckBox;
    private CheckBox documentCheckBox;
    private Button sendButton;
    private Button cancelButton;
    private ViewDocumentationDto documentation;
    /**
     * Filled once by collectFieldNames during initContent; its toString form, such as [login,
     * password], is what the field list shows.
     */
    private List<String> fieldNames = new ArrayList<String>();

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(LayoutIds.activity_documentation);

        showTitle("Moduł dokumentacyjny");
        bindViews();

        documentation = loadDocumentation();

        fillFields();

        screenshotView.setImageBitmap(documentation.getScreenshot());

        setListeners();

        collectFieldNames(documentation.getRootView());
        fieldList.setText(fieldNames.toString());

    }

    private void bindViews() {
        nameInput = (EditText) findViewById(ViewIds.documentation_name);
        idInput = (EditText) findViewById(ViewIds.documentation_id);
        screenshotCheckBox = (CheckBox) findViewById(ViewIds.checkbox_screenshot);
        documentCheckBox = (CheckBox) findViewById(ViewIds.checkbox_documentation);
        screenshotView = (ImageView) findViewById(ViewIds.documentation_screenshot);
        fieldList = (TextView) findViewById(ViewIds.documentation_field_list);
        cancelButton = (Button) findViewById(ViewIds.documentation_btn_cancel);
        sendButton = (Button) findViewById(ViewIds.documentation_btn_send);
    }

    private void setListeners() {
        cancelButton.setOnClickListener(new CancelClickListener(this));

        sendButton.setOnClickListener(new SendClickListener(this));
    }

    private ViewDocumentationDto loadDocumentation() {
        String viewDtoString = getIntent().getStringExtra("VIEW_DOCS_DTO");
        ViewDocumentationDto documentation = GsonProvider.getDefaultGson().fromJson(viewDtoString, ViewDocumentationDto.class);

        String screenshotFileName = getIntent().getStringExtra("SCREENSHOT_PATH");

        try {
            // openFileInput reads from the app's private files, so the extra must hold a bare file
            // name there, not a full path.
            FileInputStream fis = openFileInput(screenshotFileName);
            Bitmap b = BitmapFactory.decodeStream(fis);
            fis.close();

            documentation.setScreenshot(b);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToastSafely(e.getMessage());
            // finish only schedules closing; this method still returns the parsed documentation
            // without a screenshot, and initContent goes on with it.
            finish();
        }
        return documentation;
    }

    private void collectFieldNames(ViewContentDto viewContent) {
        // Nodes of type OTHER and nodes whose name contains the no-name marker are left out, but
        // their children are still visited; for example, an OTHER root with one non-OTHER child
        // named login yields [login].
        if (!viewContent.getType().equals(ControlType.OTHER.name()) && !viewContent.getName().contains("No name found")) {
            fieldNames.add(viewContent.getName());
        }

        // A null child list ends the walk at that node.
        if (viewContent.getChildViews() != null) {
            for (int i = 0; i < viewContent.getChildViews().size(); i++) {
                ViewContentDto childView = viewContent.getChildViews().get(i);
                collectFieldNames(childView);
            }
        }
    }

    private void fillFields() {
        nameInput.setText(documentation.getViewName());
        idInput.setText(documentation.getId());

    }


}
