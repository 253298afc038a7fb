/*
 * Runs a multi-step wizard that creates, edits or previews an R7PE document. Each step of the
 * R7WizardFlow model keeps its values in a data Bundle, as JSON strings or raw values under
 * "...Id" keys plus display text under "...Name" keys. On start, initContent either loads an
 * existing Document into those bundles through restoreDocument or, for a new document, prefills
 * the conductor from a single open "TOL" document. When the user saves, buildDocument gathers
 * review items from every step and rebuilds an R7Document, which saveDocument serializes into a
 * Document for DocumentManager. The pager shows one page per step plus a trailing review page,
 * paging stops at the first incomplete required step, and updateNavigation sets the buttons for
 * the current page and mode.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.business.StationCodeType;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.ThineWorker;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;
import pl.melrito.railsmobile.coreprovider.dto.info.TrainSchedule;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.LocomotiveTakeOver;
import pl.melrito.railsmobile.coreprovider.multimodule.models.OpenStatus;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.helpers.R7StatusDocumentHelper;
import pl.melrito.railsmobile.mrailsdocpe.braketest.R7ReviewCallbacks;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;
import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;
import pl.melrito.railsmobile.mrailsdocpe.review.R7WizardFlow;
import pl.melrito.railsmobile.mrailsdocpe.types.CrossingType;
import pl.melrito.railsmobile.mrailsdocpe.types.DocumentState;
import pl.melrito.railsmobile.mrailsdocpe.wizard.PageFragmentCallbacks;
import pl.melrito.railsmobile.mrailsdocpe.wizard.StepPagerStrip;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardBase;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardController;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

/**
 * Serves as the wizard controller and page callback target for the step fragments and the review
 * page; the listener classes attached in initContent receive this activity and call back into it.
 */
public class R7DocumentWizardActivity extends BaseActivity
        implements DialogInterface.OnDismissListener, R7ReviewCallbacks,
        WizardController, PageFragmentCallbacks {

    /**
     * Created in the constructor and never replaced; its state is saved and restored under the
     * "model" key, and it is the only source of steps and their data bundles.
     */
    private WizardBase model;

    /**
     * Page i shows steps.get(i), and page steps.size() is the review page.
     */
    ViewPager viewPager;

    /**
     * Holds the revealed count, which limits how far the user can page.
     */
    WizardPagerAdapter pagerAdapter;

    /**
     * Set by openPage when the user jumps back from the review page; while true, step pages label
     * the next button "review" instead of "next".
     */
    boolean reviewMode = false;

    boolean jumpPending = false;

    /**
     * Captured lazily the first time a step page is shown, then reapplied there after the review
     * page has turned the next button text white.
     */
    ColorStateList defaultTextColors;

    private Button nextButton;

    private Button prevButton;

    private Button saveButton;

    private Button printButton;

    private Button beginRunButton;
    private Button endRunButton;

    /**
     * Snapshot of model.getSteps(), replaced by refreshSteps; the navigation code compares
     * positions against its size to find the review page.
     */
    List<WizardStep> steps;
    StepPagerStrip pagerStrip;

    private ProgressDialog progressDialog;

    /**
     * Read from the "MODE" intent extra; null or any value other than Edit or Preview is handled
     * as a new document.
     */
    private EditMode mode;

    /**
     * Source document for Edit and Preview; updateNavigation reads its status to choose which run
     * button to show.
     */
    Document document;

    /**
     * Copied onto the saved Document when set; restoreDocument sets it only when the same document
     * is being edited, not continued.
     */
    private String localId;
    /**
     * Local id of the parent document; saveDocument stores it in the R7Document and passes it to
     * DocumentManager.updateStatus.
     */
    private String parentLocalId;
    /**
     * From the "IS_CONTINUED" extra; when true, the source document becomes the parent instead of
     * being edited in place.
     */
    private boolean isContinued = false;

    /**
     * Builds the model during construction, so getWizard and getStep work before initContent runs.
     */
    public R7DocumentWizardActivity() {
        this.model = new R7WizardFlow(this);
    }

    /**
     * Builds the document and either queues it for sending (sendForApproval true) or stores it as
     * a working copy; on success it returns RESULT_OK and finishes the activity.
     */
    void saveDocument(boolean sendForApproval) {
        try {
            R7Document r7Document = buildDocument();
            r7Document.setFreeLocomotive(false);
            // Only documents sent for approval are validated, so a working copy may be incomplete.
            // A failed check throws before the parent status change or any save, and the catch
            // block shows its message while the activity stays open.
            if (sendForApproval)
                validateDocument(r7Document);
            Document document = new Document();
            document.setId("");
            if (localId != null)
                document.setLocalId(localId);
            // Runs only for a continued or child document; it marks the parent with status 3
            // before the new document is handed to DocumentManager.
            if (parentLocalId != null) {
                r7Document.setParentDocLocalId(parentLocalId);
                DocumentManager.updateStatus(parentLocalId, 3);
            }
            // The whole R7Document is stored as JSON in the details content; restoreDocument later
            // reads it back through getDeserializedDetailsContent.
            document.setDetailsContent(
                    GsonProvider.getDefaultGson().toJson(r7Document));
            document.setNo("");
            document.setType("R7PE");
            // Status 0 is kept for a working copy and replaced with 1 just before queueing for
            // sending.
            document.setStatus(0);
            document.setCreateBy(UserContext.getCurrentUser().getLogin());
            document.setCreateDate(Calendar.getInstance().getTime());

            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(getString(R.string.msg_saving_document));
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            if (sendForApproval) {
                document.setStatus(1);
                DocumentManager.queueForSend(document);
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                progressDialog.hide();
                ToastUtil.showToastSafely(getString(R.string.msg_document_saved_for_sending));
            } else {
                DocumentManager.setWorkStatus(document);
                progressDialog.hide();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                ToastUtil.showToastSafely(getString(R.string.msg_document_saved_working_copy));
            }

            // Reached on both save paths; any exception skips it, so the wizard stays open with
            // its data.
            finish();
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Collects review items from every step into one list, then fills the R7Document by item key;
     * unknown keys are ignored. Several cases only use the item as a trigger and read the real
     * value as JSON from a step bundle, for example locomotives from step 2 under "locomotivesId".
     * A date that does not parse throws ParseException to the caller.
     */
    final R7Document buildDocument() throws ParseException {

        List<WizardStep> steps = model.getSteps();

        ArrayList<ReviewItem> items = new ArrayList<>();
        for (WizardStep pages : steps) {
            pages.addReviewItems(items);
        }

        R7Document retVal = new R7Document();
        for (ReviewItem item : items) {
            switch (item.getmItemKey()) {
                case "keyTaskType":
                    // The item id must be a numeric string, such as "2"; any other text throws
                    // NumberFormatException, which saveDocument catches.
                    retVal.setTaskTypeId(Integer.valueOf(item.getId()));
                    break;
                case "keyPlanerTask":
                    // The selected planer task comes from the step 1 bundle, not from the item id;
                    // an absent or empty string leaves the planer task fields unset.
                    String planerTaskJson = getStep(getString(R.string.r7_step1)).getData()
                            .getString("planerTask");
                    if (planerTaskJson != null && !planerTaskJson.isEmpty()) {
                        // TypeToken subclasses capture the generic type so Gson can deserialize
                        // into the right class.
                        Type type = new PlanerTaskTypeToken(this).getType();
                        PlanerTask planerTask =
                                GsonProvider.getDefaultGson().fromJson(planerTaskJson, type);
                        if (planerTask != null) {
                            retVal.setPlanerTaskId(planerTask.getId());
                            retVal.setPlanerTask(planerTask);
                        }
                    }
                    // The full list of planer tasks is stored separately from the selected task
                    // and is restored on its own.
                    String planerTasksJson = getStep(getString(R.string.r7_step1)).getData()
                            .getString("planerTasks");
                    if (planerTasksJson != null && !planerTasksJson.isEmpty()) {
                        Type type = new PlanerTaskArrayTypeToken(this).getType();
                        PlanerTask[] planerTasks =
                                GsonProvider.getDefaultGson().fromJson(planerTasksJson, type);
                        if (planerTasks != null) {
                            retVal.setPlanerTasks(planerTasks);
                        }
                    }
                    break;
                case "keyTrainSchedule":
                    String trainScheduleJson = getStep(getString(R.string.r7_step1)).getData()
                            .getString("trainSchedule");
                    // Declared inside this case, but Java switch scope lets the later cases reuse
                    // the same variable.
                    Type type = new TrainScheduleTypeToken(this).getType();
                    TrainSchedule trainSchedule =
                            GsonProvider.getDefaultGson().fromJson(trainScheduleJson, type);
                    if (trainSchedule != null) {
                        retVal.setTrainScheduleId(trainSchedule.getId());
                        retVal.setTrainSchedule(trainSchedule);
                    }
                    break;
                case "keyTrainDate":
                    // The parse format matches the format restoreDocument uses for "trainDateId",
                    // so a restored date parses back into the same minute.
                    retVal.setTrainDate(DateFormats2.dateTimeMinuteFormat.parse(item.getId()));
                    break;
                case "keyConductor":
                    // Written either by prefillConductor or by restoreDocument, both under
                    // "trainConductorId" as serialized ThineWorker JSON.
                    String trainConductorJson = getStep(getString(R.string.r7_step1)).getData()
                            .getString("trainConductorId");
                    type = new ThineWorkerTypeToken(this).getType();
                    ThineWorker trainConductor =
                            GsonProvider.getDefaultGson().fromJson(trainConductorJson, type);
                    retVal.setConductor(trainConductor);
                    break;
                case "keyFromStation":
                    retVal.setFromStationId(item.getId());
                    break;
                case "keyToStation":
                    retVal.setToStationId(item.getId());
                    break;
                case "keyTrainNo":
                    retVal.setTrainNo(item.getId());
                    break;
                case "keyTrainCars":
                    String trainCarsJson = getStep(getString(R.string.r7_step3)).getData()
                            .getString("trainCarsId");
                    // Defaults to an empty list when nothing is stored, so validateDocument can
                    // iterate train cars and check locomotive size without a null check.
                    ArrayList<R7TrainCar> trainCars = new ArrayList();
                    if(!TextUtils.isEmpty(trainCarsJson)) {
                        type = new WizardTrainCarListTypeToken(this).getType();
                        trainCars =
                                GsonProvider.getDefaultGson().fromJson(trainCarsJson, type);
                    }
                    retVal.setTrainCars(trainCars);
                    break;
                case "keyLocomotives":
                    String locomotivesJson = getStep(getString(R.string.r7_step2)).getData()
                            .getString("locomotivesId");
                    ArrayList<R7Locomotive> locos = new ArrayList();
                    if(!TextUtils.isEmpty(locomotivesJson)) {
                        type = new LocomotiveListTypeToken(this).getType();
                        locos =
                                GsonProvider.getDefaultGson().fromJson(locomotivesJson, type);
                    }
                    retVal.setLocomotives(locos);
                    break;
                case "keyTrainees":
                    // Trainees come from step 4 and are stored in the document as trained workers.
                    String traineesJson = getStep(getString(R.string.r7_step4)).getData()
                            .getString("traineesId");
                    ArrayList<ThineWorker> trainees = new ArrayList();
                    if(!TextUtils.isEmpty(traineesJson)) {
                        type = new ThineWorkerListTypeToken(this).getType();
                        trainees =
                                GsonProvider.getDefaultGson().fromJson(traineesJson, type);
                    }
                    retVal.setTrainedWorkers(trainees);
                    break;
            }
        }

        return retVal;
    }

    /**
     * Checks the fields in a fixed order and throws on the first failure with a localized message.
     * For example, an empty from station fails before the to station is checked. Locomotives and
     * train cars are checked one by one, and the first invalid one is named by its number through
     * String.format. There must be at least one locomotive, but the train car list may be empty.
     */
    private void validateDocument(R7Document document) throws Exception {
        if (document.getFromStationId() == null ||
                document.getFromStationId().isEmpty()) {
            throw new Exception(getString(R.string.fromStationIsRequired));
        }
        if (document.getToStationId() == null ||
                document.getToStationId().isEmpty()) {
            throw new Exception(getString(R.string.toStationIsRequired));
        }
        if (document.getTrainDate() == null) {
            throw new Exception(getString(R.string.trainDateIsRequired));
        }
        if (document.getLocomotives().size() == 0) {
            throw new Exception(getString(R.string.noLocomotivesValidationError));
        }
        for (R7Locomotive locomotive : document.getLocomotives()) {
            if (!locomotive.getIsValid())
                throw new Exception(String.format(getString(R.string.locomotiveNotValid), locomotive.getNo()));
        }
        for (R7TrainCar trainCar : document.getTrainCars()) {
            if (!trainCar.getIsValid())
                throw new Exception(String.format(getString(R.string.traincarNotValid), trainCar.getNo()));
        }
    }

    private LocomotiveTakeOver findLocomotiveTakeOver() {
        LocomotiveTakeOver locomotiveTakeOver = null;

        // Looks up documents of type "TOL" whose status is the ordinal of OpenStatus.Open.
        List<Document> documents = DocumentManager
                .findDocuments("TOL",
                        OpenStatus.Open.ordinal());
        // Both bounds together mean exactly one open document; zero or several matches return
        // null, and nothing is prefilled.
        if (documents.size() > 0 && documents.size() <= 1) {
            Document loTakeOver = documents.get(0);
            locomotiveTakeOver = GsonProvider.getDefaultGson().fromJson(
                    loTakeOver.getDetailsContent(), LocomotiveTakeOver.class);
        }
        return locomotiveTakeOver;
    }

    /**
     * Uses the assistant of the single open take-over as the conductor of a new document. It
     * writes the same two step 1 keys as restoreDocument, the ThineWorker JSON and "Last First"
     * display text, and nothing happens if the assistant id is empty or the worker is not in the
     * dictionary.
     */
    private void prefillConductor() {
        LocomotiveTakeOver locomotiveTakeOver = findLocomotiveTakeOver();
        if (locomotiveTakeOver != null &&
                locomotiveTakeOver.getAssistantId() != null &&
                !locomotiveTakeOver.getAssistantId().isEmpty()) {
            Worker worker = DictionaryRepository
                    .findWorkerById(locomotiveTakeOver.getAssistantId());
            if (worker != null) {
                getStep(getString(R.string.r7_step1)).getData()
                        .putString("trainConductorId",
                                GsonProvider.getDefaultGson().toJson(worker.toThineWorker()));
                getStep(getString(R.string.r7_step1)).getData()
                        .putString("trainConductorName",
                                worker.getLastName() + " " + worker.getFirstName());
            }
        }
    }

    /**
     * Re-creates draft document from source document
     */
    private void restoreDocument(Document sourceDocument) {
        // Copies each field of the source R7Document into the step bundles, usually as an Id value
        // plus Name display text. Any exception stops the remaining fields and shows its message
        // in a toast, so the fields written up to that point stay filled.
        try {
            R7Document r7Document = (R7Document) sourceDocument.getDeserializedDetailsContent();
            // When the document is edited, it keeps its own local id and parent, and a parent sets
            // the "continueRide" flag on step 1. When the document is continued, localId stays
            // null and the source becomes the parent.
            if (!isContinued) {
                localId = sourceDocument.getLocalId();
                parentLocalId = r7Document.getParentDocLocalId();
                if (parentLocalId != null) {
                    getStep(getString(R.string.r7_step1)).getData()
                            .putBoolean("continueRide", true);
                }
            } else {
                parentLocalId = sourceDocument.getLocalId();
            }
            if (r7Document.getTaskTypeId() != null) {
                getStep(getString(R.string.r7_step1)).getData()
                        .putString("taskType", String.valueOf(r7Document.getTaskTypeId()));
                // An unknown task type code leaves "taskTypeName" unset, while "taskType" still
                // holds the code.
                CrossingType taskType = CrossingType
                        .findByCode(r7Document.getTaskTypeId());
                if (taskType != null)
                    getStep(getString(R.string.r7_step1)).getData()
                            .putString("taskTypeName", taskType.getDescription());
            }

            // All three planer keys are written only when both the id and the task object are
            // present.
            if (r7Document.getPlanerTaskId() != null
                    && r7Document.getPlanerTask() != null) {
                getStep(getString(R.string.r7_step1)).getData()
                        .putString("planerTask",
                                GsonProvider.getDefaultGson().toJson(r7Document.getPlanerTask()));
                getStep(getString(R.string.r7_step1)).getData()
                        .putString("planerTaskName",
                                r7Document.getPlanerTasksName());
                getStep(getString(R.string.r7_step1)).getData()
                        .putString("planerTasks",
                                GsonProvider.getDefaultGson().toJson(r7Document.getPlanerTasks()));
            }

            // The train schedule number is shown as its display name.
            if (r7Document.getTrainScheduleId() != null
                    && r7Document.getTrainSchedule() != null) {
                getStep(getString(R.string.r7_step1)).getData()
                        .putString("trainSchedule",
                                GsonProvider.getDefaultGson().toJson(r7Document.getTrainSchedule()));
                getStep(getString(R.string.r7_step1)).getData()
                        .putString("trainScheduleName",
                                r7Document.getTrainSchedule().getTrainScheduleNo());
            }

            if (r7Document.getConductor() != null) {
                getStep(getString(R.string.r7_step1)).getData()
                        .putString("trainConductorId",
                                GsonProvider.getDefaultGson().toJson(r7Document.getConductor()));
                getStep(getString(R.string.r7_step1)).getData()
                        .putString("trainConductorName",
                                r7Document.getConductor().getLastName() + " " +
                                        r7Document.getConductor().getFirstName());
            }

            // The Id and Name values are the same formatted string, and buildDocument parses the
            // Id back with the same format.
            if (r7Document.getTrainDate() != null) {
                getStep(getString(R.string.r7_step1)).getData()
                        .putString("trainDateId",
                                DateFormats2.dateTimeMinuteFormat.format
                                        (r7Document.getTrainDate()));
                getStep(getString(R.string.r7_step1)).getData()
                        .putString("trainDateName",
                                DateFormats2.dateTimeMinuteFormat.format
                                        (r7Document.getTrainDate()));
            }

            // Written even when null; the name is added only for a non-null code, falling back to
            // the raw code when no station is found by StationCodeType.SlkCode.
            getStep(getString(R.string.r7_step1)).getData()
                    .putString("fromStationId", r7Document.getFromStationId());
            if (r7Document.getFromStationId() != null) {
                Station station =
                        DictionaryRepository.findStationByCode(StationCodeType.SlkCode, r7Document.getFromStationId());
                if (station != null)
                    getStep(getString(R.string.r7_step1)).getData()
                            .putString("fromStationName", station.getName());
                else
                    getStep(getString(R.string.r7_step1)).getData()
                            .putString("fromStationName", r7Document.getFromStationId());
            }

            // The to station follows the same pattern, including the fallback to the raw code.
            getStep(getString(R.string.r7_step1)).getData()
                    .putString("toStationId",
                            r7Document.getToStationId());
            if (r7Document.getToStationId() != null) {
                Station station =
                        DictionaryRepository.findStationByCode(StationCodeType.SlkCode,
                                r7Document.getToStationId());
                if (station != null)
                    getStep(getString(R.string.r7_step1)).getData()
                            .putString("toStationName", station.getName());
                else
                    getStep(getString(R.string.r7_step1)).getData()
                            .putString("toStationName", r7Document.getToStationId());
            }

            // The train number is used as both the stored value and the display text.
            getStep(getString(R.string.r7_step1)).getData()
                    .putString("trainNoId", r7Document.getTrainNo());
            getStep(getString(R.string.r7_step1)).getData()
                    .putString("trainNoName", r7Document.getTrainNo());

            // The display text is only the count, so three locomotives show as "3"; the same
            // applies to train cars and trainees below.
            if (r7Document.getLocomotives() != null) {
                getStep(getString(R.string.r7_step2)).getData()
                        .putString("locomotivesId",
                                GsonProvider.getDefaultGson().toJson(r7Document.getLocomotives()));
                getStep(getString(R.string.r7_step2)).getData()
                        .putString("locomotivesName",
                                String.valueOf(r7Document.getLocomotives().size()));
            }

            if (r7Document.getTrainCars() != null) {
                getStep(getString(R.string.r7_step3)).getData()
                        .putString("trainCarsId",
                                GsonProvider.getDefaultGson().toJson(r7Document.getTrainCars()));
                getStep(getString(R.string.r7_step3)).getData()
                        .putString("trainCarsName",
                                String.valueOf(r7Document.getTrainCars().size()));
            }

            if (r7Document.getTrainedWorkers() != null) {
                getStep(getString(R.string.r7_step4)).getData()
                        .putString("traineesId",
                                GsonProvider.getDefaultGson().toJson(r7Document.getTrainedWorkers()));
                getStep(getString(R.string.r7_step4)).getData()
                        .putString("traineesName",
                                String.valueOf(r7Document.getTrainedWorkers().size()));
            }
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }

    /**
     * Marks the run of the document as begun or ended
     *
     * @param document Data source
     * @param start    true when the run begins, false when it ends
     */
    void notifyRunStatus(Document document, boolean start) {
        // Reads the planer task id directly from the stored JSON and passes it to the status
        // helper with both document ids.
        R7Document r7Document = GsonProvider.getDefaultGson()
                .fromJson(document.getDetailsContent(), R7Document.class);
        Intent intent = new Intent();
        // Beginning a run saves the accepted status and ending it saves the rejected status; both
        // paths return RESULT_OK and close the wizard.
        if (start) {
            R7StatusDocumentHelper.saveAcceptedStatus(document.getLocalId(),
                    document.getId(), r7Document.getPlanerTaskId());
            setResult(RESULT_OK, intent);
            ToastUtil.showToastSafely(getString(R.string.r7_listActivity_msg_runBegin));
        } else {
            R7StatusDocumentHelper.saveRejectedStatus(document.getLocalId(),
                    document.getId(), r7Document.getPlanerTaskId());
            setResult(RESULT_OK, intent);
            ToastUtil.showToastSafely(getString(R.string.r7_listActivity_msg_runEnd));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Preview has no edits to lose, so it leaves at once; other modes ask for confirmation,
        // and "no" just closes the dialog.
        if (mode == EditMode.Preview) {
            super.onBackPressed();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.ex_backAlertHeader)
                    .setMessage(R.string.ex_backAlert)
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Qualified super call from the anonymous listener; calling the
                            // activity's own onBackPressed would show the dialog again.
                            R7DocumentWizardActivity.super.onBackPressed();
                        }
                    }).create().show();
        }
    }

    /**
     * Wires the views and listeners, fills step data from the intent, then computes the paging
     * limit and buttons.
     */
    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_r7_document_wizard);

        progressDialog = new ProgressDialog(this);

        // The model state is restored before the adapter and listener are set up, so pages read
        // the restored step data.
        if (savedInstanceState != null) {
            model.restoreState(savedInstanceState.getBundle("model"));
        }

        // Registers this activity as the model listener; onDestroy removes it.
        model.registerListener(this);

        pagerAdapter = new WizardPagerAdapter(this,
                getSupportFragmentManager());

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        pagerStrip = (StepPagerStrip) findViewById(R.id.strip);
        pagerStrip.setOnPageSelectedListener(new WizardPageLimitListener(this));

        nextButton = (Button) findViewById(R.id.next_button);
        prevButton = (Button) findViewById(R.id.prev_button);
        saveButton = (Button) findViewById(R.id.save_button);
        printButton = (Button) findViewById(R.id.print_button);
        beginRunButton = (Button) findViewById(R.id.beginRun_button);
        endRunButton = (Button) findViewById(R.id.endRun_button);

        viewPager.addOnPageChangeListener(new WizardPageChangeListener(this));

        // Edit and Preview restore from the "DOCUMENT" extra when it is present; any other mode,
        // including null, prefills the conductor instead.
        mode = (EditMode) getIntent().getSerializableExtra("MODE");
        if (mode != null && (mode == EditMode.Edit
                || mode == EditMode.Preview)) {
            isContinued = getIntent().getBooleanExtra("IS_CONTINUED", false);
            document = (Document) getIntent().getSerializableExtra("DOCUMENT");
            if (document != null)
                restoreDocument(document);
        } else {
            prefillConductor();
        }

        nextButton.setOnClickListener(new WizardNavigationListener(this));
        saveButton.setOnClickListener(new WizardFinishListener(this));
        printButton.setOnClickListener(new WizardExportListener(this));
        prevButton.setOnClickListener(new WizardPreviousListener(this));
        beginRunButton.setOnClickListener(new WizardStartRunListener(this));
        endRunButton.setOnClickListener(new WizardEndRunListener(this));

        // Runs after the data is restored or prefilled, so the paging limit reflects steps that
        // are already complete.
        refreshSteps();

        updateNavigation();

        if (mode == EditMode.Preview)
            showTitle(getString(R.string.title_r7_document_preview));
        else if (mode == EditMode.Edit) {
            showTitle(getString(R.string.title_r7_document_edit));
        } else {
            showTitle(getString(R.string.title_r7_document));
        }
    }

    /**
     * The strip counts one more page than there are steps; with four steps it shows five, and
     * index 4 is the review page.
     */
    public void refreshSteps() {
        this.steps = model.getSteps();
        moveToFirstIncompleteStep();
        pagerStrip.setPageCount(steps.size() + 1); // + 1 = review step
        pagerAdapter.notifyDataSetChanged();
        updateNavigation();
    }

    /**
     * Sets button labels, colours and visibility based on whether the current page is the review
     * page and on the mode.
     */
    final void updateNavigation() {
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == steps.size()) {
            nextButton.setText(R.string.finish);
            nextButton.setBackgroundResource(R.drawable.finish_background);
            nextButton.setTextColor(Color.WHITE);
            // In preview nothing can be saved, so only the print and run buttons may appear. A
            // Prepared document shows begin, an Accepted one shows end, and other statuses change
            // neither button.
            if (mode == EditMode.Preview) {
                saveButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.INVISIBLE);
                if (document != null && currentItem == steps.size()) {
                    if (document.getStatus() == DocumentState.DocumentStatePrepared.getValue()) {
                        beginRunButton.setVisibility(View.VISIBLE);
                        endRunButton.setVisibility(View.GONE);
                    }
                    if (document.getStatus() == DocumentState.DocumentStateAccepted.getValue()) {
                        beginRunButton.setVisibility(View.GONE);
                        endRunButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    beginRunButton.setVisibility(View.GONE);
                    endRunButton.setVisibility(View.GONE);
                }
            } else {
                saveButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
            }
            printButton.setVisibility(View.VISIBLE);
        } else {
            printButton.setVisibility(View.GONE);
            beginRunButton.setVisibility(View.GONE);
            endRunButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText(reviewMode ? R.string.review
                    : R.string.next);
            nextButton.setBackgroundResource(R.drawable.selectable_item_background);
            if (defaultTextColors == null) {
                defaultTextColors = nextButton.getTextColors();
            }
            nextButton.setTextColor(defaultTextColors);
            // Next is disabled on the page equal to the revealed count. With step 1 required and
            // incomplete, the count is 1, so next is off on page 1. Once all required steps are
            // complete, the count is steps.size() + 1, which no step page reaches.
            Boolean nbEnabled = currentItem != pagerAdapter
                    .getRevealedCount();
            nextButton.setEnabled(nbEnabled);
        }
        // The previous button is hidden on the first page but keeps its layout space.
        prevButton.setVisibility(currentItem > 0 ? View.VISIBLE
                : View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initContent, so the model no longer calls back into this
        // activity.
        model.unregisterListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "model" key that initContent restores from.
        outState.putBundle("model", this.model.saveState());
    }

    public void onDismiss(DialogInterface dialog) { }

    @Override
    public WizardBase getWizard() {
        return model;
    }

    /**
     * Searches from the last step backwards and jumps to the first step whose key matches; an
     * unknown key changes nothing.
     */
    @Override
    public void openPage(String pageKeyToHighlight) {
        for (int i = steps.size() - 1; i >= 0; i--) {
            WizardStep step = steps
                    .get(i);
            if (step.getKey().equals(pageKeyToHighlight)) {
                jumpPending = true;
                // Switches the next button label to "review" for the pages visited during the
                // jump.
                reviewMode = true;
                viewPager.setCurrentItem(i);
                updateNavigation();
                break;
            }
        }
    }

    @Override
    public void loadItems(WizardStep stepsPage) {
        // Only a required step can move the paging limit; the pager and buttons are refreshed only
        // when the limit actually changed.
        if (stepsPage.isRequired()
                && moveToFirstIncompleteStep()) {
            pagerAdapter.notifyDataSetChanged();
            updateNavigation();
        }
    }

    /**
     * Callers pass keys from the r7_step1 to r7_step4 string resources.
     */
    @Override
    public WizardStep getStep(String stepKey) {
        return model.getStep(stepKey);
    }

    // Limits paging to the first required step that is not completed; returns true when the limit changed.
    boolean moveToFirstIncompleteStep() {
        // The default of steps.size() + 1 reveals every page, including review, when no required
        // step is incomplete; otherwise the index of the first such step becomes the limit.
        int position = steps.size() + 1;
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i).isRequired()
                    && !steps.get(i).isCompleted()) {
                position = i;
                break;
            }
        }
        if (pagerAdapter.getRevealedCount() != position) {
            pagerAdapter.setRevealedCount(position);
            return true;
        }
        return false;
    }
}
