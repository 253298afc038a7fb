/*
 * An Activity that runs a paged wizard for an R7 document covering locomotives only, then saves it
 * as a working copy or queues it for sending. Step data lives as string pairs in the bundle of the
 * step titled r7_step1. The values are mostly JSON, and most use an Id key and a Name key.
 * restoreFromDocument and prefillConductor write that bundle. buildDocument reads it back, guided
 * by the review items of every step, into an R7Document that saveDocument wraps in a Document. The
 * pager holds one page per step plus a final review page. Pages are revealed only up to the first
 * required step that is still incomplete, and updateButtons sets the buttons from the current
 * position, the mode and the status of the document.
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
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;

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
import pl.melrito.railsmobile.coreprovider.fragments.PinResultListener;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.LocomotiveTakeOver;
import pl.melrito.railsmobile.coreprovider.multimodule.models.OpenStatus;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.braketest.LocomotiveReviewCallbacks;
import pl.melrito.railsmobile.mrailsdocpe.helpers.R7StatusDocumentHelper;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;
import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;
import pl.melrito.railsmobile.mrailsdocpe.models.WizardModelImpl;
import pl.melrito.railsmobile.mrailsdocpe.types.DocumentState;
import pl.melrito.railsmobile.mrailsdocpe.wizard.PageFragmentCallbacks;
import pl.melrito.railsmobile.mrailsdocpe.wizard.StepPagerStrip;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardBase;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardController;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

/**
 * Serves as the wizard's controller, the page callback target and the locomotive review callback.
 * onDismiss and onPinResult have empty bodies here.
 */
public class R7LocomotiveDocumentWizardActivity extends BaseActivity implements
    LocomotiveReviewCallbacks, WizardController, PageFragmentCallbacks,
    DialogInterface.OnDismissListener, PinResultListener {
  /**
   * Holds the steps and their data bundles. Its state is saved under "model" in
   * onSaveInstanceState and restored at the start of initContent.
   */
  private WizardBase wizardModel = new WizardModelImpl(this);
  ViewPager pager;
  LocomotivePagerAdapter pagerAdapter;
  StepPagerStrip stepStrip;
  /**
   * Read from the intent extra "MODE". Null or any value other than Edit or Preview is treated as
   * a new document.
   */
  private EditMode mode;
  /**
   * Set only in Edit or Preview mode from the "DOCUMENT" extra. updateButtons reads its status to
   * choose between the begin-run and end-run buttons.
   */
  Document document;
  /**
   * Local id of the document being edited, copied onto the Document built in saveDocument. For a
   * new document it stays null and no local id is set.
   */
  private String pendingLocalId;
  private Button nextButton;
  private Button prevButton;
  private Button saveButton;
  private Button printButton;
  private Button beginRunButton;
  private Button endRunButton;
  private ProgressDialog progressDialog;
  /**
   * Set by openPage. While true, the next button on ordinary pages reads "review" instead of
   * "next".
   */
  boolean reviewing;
  boolean returningToReview;
  /**
   * Snapshot of the wizard's steps taken in refreshSteps. Page index steps.size() is the review
   * page, so the pager has steps.size() + 1 pages.
   */
  List<WizardStep> steps;

  /**
   * Any exception, whether a validation message or a date ParseException, is caught below and
   * shown as a toast. In that case nothing is stored and the activity stays open.
   */
  void saveDocument(boolean send) {
    try {
      R7Document r7Doc = buildDocument();
      r7Doc.setFreeLocomotive(true);

      if (send) {
        // Validation runs only when sending, so a working copy may be incomplete. It happens
        // before anything is persisted or the progress dialog appears.
        validateDocument(r7Doc);
      }

      Document newDoc;
      newDoc = new Document();
      newDoc.setDetailsContent(GsonProvider.getDefaultGson().toJson(r7Doc));
      // A new Document starts with an empty id and number and status 0. Sending raises the status
      // to 1 below.
      newDoc.setId("");
      if (pendingLocalId != null) {
        newDoc.setLocalId(pendingLocalId);
      }
      newDoc.setNo("");
      newDoc.setType("R7PE");
      newDoc.setStatus(0);
      newDoc.setCreateBy(UserContext.getCurrentUser().getLogin());
      newDoc.setCreateDate(Calendar.getInstance().getTime());

      // The dialog is shown and then hidden in the same call, around a DocumentManager call that
      // runs synchronously here.
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      progressDialog.setMessage(getString(R.string.msg_saving_document));
      progressDialog.setIndeterminate(true);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.show();

      if (send) {
        newDoc.setStatus(1);
        // Status 1 is set before queueing, so the queued copy carries it.
        DocumentManager.queueForSend(newDoc);
        progressDialog.hide();
        this.setResult(RESULT_OK, new Intent());
        ToastUtil.showToastSafely(this.getString(R.string.msg_document_saved_for_sending));

      } else {
        DocumentManager.setWorkStatus(newDoc);
        progressDialog.hide();
        this.setResult(RESULT_OK, new Intent());
        ToastUtil.showToastSafely(this.getString(R.string.msg_document_saved_working_copy));
      }
      // Both paths report RESULT_OK and close the wizard.
      finish();
    } catch (Exception e) {
      ToastUtil.showSingleToast(e.getMessage());
      e.printStackTrace();
    }
  }

  /**
   * First gathers the review items of every step, then fills the model item by item according to
   * each item's key. Planer task, schedule, conductor and locomotives are parsed from JSON in step
   * r7_step1's bundle. Date, stations and train number come from the review item's id. Keys that
   * do not match are ignored, so a field whose item is absent stays null.
   */
  final R7Document buildDocument() throws ParseException {
    String value;

    ArrayList<ReviewItem> review = new ArrayList<>();
    for (WizardStep step : wizardModel.getSteps()) {
      step.addReviewItems(review);
    }

    R7Document model = new R7Document();

    for (ReviewItem reviewItem : review) {
      switch (reviewItem.getmItemKey()) {
        case "keyPlanerTask":
          value = getStep(getString(R.string.r7_step1)).getData()
              .getString("planerTask");
          // A null or empty stored value skips parsing and leaves the planer task fields unset.
          if (value != null && !value.isEmpty()) {
            Type t = new TypeToken<PlanerTask>() {
            }.getType();
            PlanerTask task = GsonProvider.getDefaultGson().fromJson(value, t);
            if (task != null) {
              model.setPlanerTaskId(task.getId());
              model.setPlanerTask(task);
            }
          }

          value = getStep(getString(R.string.r7_step1)).getData()
              .getString("planerTasks");
          if (value != null && !value.isEmpty()) {
            Type t = new TypeToken<PlanerTask[]>() {
            }.getType();
            PlanerTask[] tasks = GsonProvider.getDefaultGson().fromJson(value, t);
            if (tasks != null) {
              model.setPlanerTasks(tasks);
            }
          }
          break;

        case "keyTrainSchedule":
          value = getStep(getString(R.string.r7_step1)).getData()
              .getString("trainSchedule");
          // There is no null check on value here. Gson returns null for a null string, and the
          // null check on schedule then leaves both fields unset.
          Type t = new TypeToken<TrainSchedule>() {
          }.getType();
          TrainSchedule schedule = GsonProvider.getDefaultGson().fromJson(value, t);
          if (schedule != null) {
            model.setTrainScheduleId(schedule.getId());
            model.setTrainSchedule(schedule);
          }
          break;

        case "keyConductor":
          value = getStep(getString(R.string.r7_step1)).getData()
              .getString("trainConductorId");
          // The variable t declared in the previous case is still in scope here, because the whole
          // switch body is one block. It is reassigned, not redeclared.
          t = new TypeToken<ThineWorker>() {
          }.getType();
          ThineWorker conductor = GsonProvider.getDefaultGson().fromJson(value, t);
          // The conductor is set even when parsing yields null.
          model.setConductor(conductor);
          break;

        case "keyTrainDate":
          // The id must match dateTimeMinuteFormat. For text that does not match, parse throws
          // ParseException, which aborts the build and, through saveDocument, shows its message.
          model.setTrainDate(DateFormats2.dateTimeMinuteFormat.parse(reviewItem.getId()));
          break;

        case "keyLocomotive":
          // Despite the key name, this value holds a JSON array of R7Locomotive objects, as
          // restoreFromDocument writes it.
          value = getStep(getString(R.string.r7_step1)).getData()
              .getString("locomotiveId");
          t = new TypeToken<ArrayList<R7Locomotive>>() {
          }.getType();
          ArrayList<R7Locomotive> locomotives = GsonProvider.getDefaultGson().fromJson(value, t);
          model.setLocomotives(locomotives);
          break;

        case "keyFromStation":
          // Stations are stored as raw codes. restoreFromDocument resolves them to names by
          // SlkCode.
          model.setFromStationId(reviewItem.getId());
          break;

        case "keyToStation":
          model.setToStationId(reviewItem.getId());
          break;

        case "keyTrainNo":
          model.setTrainNo(reviewItem.getId());
          break;
      }
    }
    return model;
  }

  /**
   * Checks run in a fixed order and the first failure throws a localized message. For example,
   * with two locomotives where only the second is invalid, the message is formatted with the
   * second locomotive's number.
   */
  private void validateDocument(R7Document model) throws Exception {
    if (model.getFromStationId() == null || model.getFromStationId().isEmpty()) {
      throw new Exception(getString(R.string.fromStationIsRequired));
    }
    if (model.getToStationId() == null || model.getToStationId().isEmpty()) {
      throw new Exception(getString(R.string.toStationIsRequired));
    }
    if (model.getTrainDate() == null) {
      throw new Exception(getString(R.string.trainDateIsRequired));
    }

    // An empty list fails just like a missing one.
    if (model.getLocomotives() == null || model.getLocomotives().size() == 0) {
      throw new Exception(getString(R.string.noLocomotivesValidationError));
    }
    for (R7Locomotive loc : model.getLocomotives()) {
      if (!loc.getIsValid()) {
        throw new Exception(String.format(getString(R.string.locomotiveNotValid), loc.getNo()));
      }
    }
    // Train cars are optional. They are checked only when the list is present.
    if (model.getTrainCars() != null) {
      for (R7TrainCar car : model.getTrainCars()) {
        if (!car.getIsValid()) {
          throw new Exception(String.format(getString(R.string.traincarNotValid), car.getNo()));
        }
      }
    }
  }

  /**
   * Looks up open "TOL" documents. The condition holds only when exactly one is found. Zero or
   * several matches give null, so no prefill happens.
   */
  private LocomotiveTakeOver loadTakeOver() {
    List<Document> docs = DocumentManager.findDocuments("TOL", OpenStatus.Open.ordinal());
    if (docs.size() > 0 && docs.size() <= 1) {
      Document doc = docs.get(0);
      LocomotiveTakeOver takeOver = GsonProvider.getDefaultGson()
          .fromJson(doc.getDetailsContent(), LocomotiveTakeOver.class);
      return takeOver;
    } else {
      return null;
    }
  }

  /**
   * Takes the assistant from the single open takeover as the conductor. It writes the same two
   * keys that restoreFromDocument uses, with the name formatted as last name, space, first name.
   */
  private void prefillConductor() {
    LocomotiveTakeOver takeOver = loadTakeOver();
    if (takeOver != null) {
      if (takeOver.getAssistantId() != null && !takeOver.getAssistantId().isEmpty()) {
        Worker user = DictionaryRepository.findWorkerById(takeOver.getAssistantId());
        if (user != null) {
          getStep(getString(R.string.r7_step1)).getData()
              .putString("trainConductorId", GsonProvider.getDefaultGson()
                  .toJson(user.toThineWorker()));
          getStep(getString(R.string.r7_step1)).getData()
              .putString("trainConductorName",
                  user.getLastName() + " " + user.getFirstName());
        }
      }
    }
  }

  /**
   * Does the reverse of buildDocument by filling step r7_step1's bundle from a stored document. An
   * exception shows a toast and stops, but values written before the failure remain in the bundle.
   */
  private void restoreFromDocument(Document doc) {
    try {
      // Stored first, so the local id survives even if deserialization or a later step fails.
      pendingLocalId = doc.getLocalId();
      R7Document r7Document = (R7Document) doc.getDeserializedDetailsContent();

      // Requires both the id and the object. Otherwise no planer task keys are written at all.
      if (r7Document.getPlanerTaskId() != null && r7Document.getPlanerTask() != null) {
        getStep(getString(R.string.r7_step1)).getData().putString("planerTask",
            GsonProvider.getDefaultGson().toJson(r7Document.getPlanerTask()));
        getStep(getString(R.string.r7_step1)).getData()
            .putString("planerTaskName", r7Document.getPlanerTasksName());
        getStep(getString(R.string.r7_step1)).getData()
            .putString("planerTasks",
                GsonProvider.getDefaultGson().toJson(r7Document.getPlanerTasks()));
      }

      if (r7Document.getTrainScheduleId() != null && r7Document.getTrainSchedule() != null) {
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
                r7Document.getConductor().getLastName() + " " + r7Document.getConductor()
                    .getFirstName());
      }

      // All locomotives are stored as one JSON array, but only the first one's number is used as
      // the display name.
      if (r7Document.getLocomotives() != null) {
        getStep(getString(R.string.r7_step1)).getData()
            .putString("locomotiveId",
                GsonProvider.getDefaultGson().toJson(r7Document.getLocomotives()));
        if (r7Document.getLocomotives().size() > 0) {
          getStep(getString(R.string.r7_step1)).getData()
              .putString("locomotiveNoName",
                  r7Document.getLocomotives().get(0).getNo());
        }
      }

      // The date is written as both id and display name in the dateTimeMinuteFormat format, so
      // buildDocument can parse it back.
      if (r7Document.getTrainDate() != null) {
        getStep(getString(R.string.r7_step1)).getData()
            .putString("trainDateId",
                DateFormats2.dateTimeMinuteFormat.format(r7Document.getTrainDate()));
        getStep(getString(R.string.r7_step1)).getData()
            .putString("trainDateName",
                DateFormats2.dateTimeMinuteFormat.format(r7Document.getTrainDate()));
      }

      // The id is written even when it is null. The name is written only for a non-null code, and
      // it falls back to the code itself when the dictionary has no matching station.
      getStep(getString(R.string.r7_step1)).getData()
          .putString("fromStationId", r7Document.getFromStationId());
      if (r7Document.getFromStationId() != null) {
        Station station = DictionaryRepository.findStationByCode(StationCodeType.SlkCode,
            r7Document.getFromStationId());
        if (station != null) {
          getStep(getString(R.string.r7_step1)).getData()
              .putString("fromStationName", station.getName());
        } else {
          getStep(getString(R.string.r7_step1)).getData()
              .putString("fromStationName",
                  r7Document.getFromStationId());
        }
      }

      getStep(getString(R.string.r7_step1)).getData()
          .putString("toStationId", r7Document.getToStationId());
      if (r7Document.getToStationId() != null) {
        Station station = DictionaryRepository.findStationByCode(StationCodeType.SlkCode,
            r7Document.getToStationId());
        if (station != null) {
          getStep(getString(R.string.r7_step1)).getData()
              .putString("toStationName", station.getName());
        } else {
          getStep(getString(R.string.r7_step1)).getData()
              .putString("toStationName",
                  r7Document.getToStationId());
        }
      }

      // The train number serves as both the id and the display name, matching how buildDocument
      // reads it from the review item id.
      getStep(getString(R.string.r7_step1)).getData()
          .putString("trainNoId", r7Document.getTrainNo());
      getStep(getString(R.string.r7_step1)).getData()
          .putString("trainNoName", r7Document.getTrainNo());

    } catch (Exception e) {
      Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
      e.printStackTrace();
    }
  }

  /**
   * Parses the details only to obtain the planer task id. A starting run records the accepted
   * status, any other run records the rejected status, and the activity then closes.
   */
  void reportRunEvent(Document document, boolean isRunStarting) {
    R7Document r7Document = GsonProvider.getDefaultGson()
        .fromJson(document.getDetailsContent(), R7Document.class);
    if (isRunStarting) {
      R7StatusDocumentHelper.saveAcceptedStatus(document.getLocalId(),
          document.getId(), r7Document.getPlanerTaskId());
      ToastUtil.showToastSafely(getString(R.string.r7_listActivity_msg_runBegin));

    } else {
      R7StatusDocumentHelper.saveRejectedStatus(document.getLocalId(),
          document.getId(), r7Document.getPlanerTaskId());
      ToastUtil.showToastSafely(getString(R.string.r7_listActivity_msg_runEnd));
    }
    finish();
  }

  /**
   * Leaves the wizard without asking again (the back confirmation's Yes).
   */
  void finishWizard() {
    super.onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // Preview has no edits to lose, so it leaves at once. In other modes a confirmation dialog
    // appears, where "No" only dismisses it and "Yes" goes through FinishWizardListener.
    if (mode == EditMode.Preview) {
      super.onBackPressed();
    } else {
      new AlertDialog.Builder(this).setTitle(R.string.ex_backAlertHeader)
          .setMessage(R.string.ex_backAlert).setNegativeButton(android.R.string.no, null)
          .setPositiveButton(android.R.string.yes, new FinishWizardListener(this)).create().show();
    }
  }

  /**
   * Order matters here. The model state is restored before the listener registers and the adapter
   * is built, so pages start from the saved data. The views must exist before refreshSteps and
   * updateButtons run at the end.
   */
  @Override
  protected void initContent(Bundle savedInstanceState) {
    setContentView(R.layout.activity_r7_locomotive_document_wizard);
    progressDialog = new ProgressDialog(this);
    if (savedInstanceState != null) {
      wizardModel.restoreState(savedInstanceState.getBundle("model"));
    }

    wizardModel.registerListener(this);
    pagerAdapter = new LocomotivePagerAdapter(this, getSupportFragmentManager());
    pager = (ViewPager) findViewById(R.id.pager);
    pager.setAdapter(pagerAdapter);

    stepStrip = (StepPagerStrip) findViewById(R.id.strip);
    stepStrip.setOnPageSelectedListener(new WizardPageNavigator(this));

    nextButton = (Button) findViewById(R.id.next_button);
    prevButton = (Button) findViewById(R.id.prev_button);
    saveButton = (Button) findViewById(R.id.save_button);
    printButton = (Button) findViewById(R.id.print_button);
    beginRunButton = (Button) findViewById(R.id.beginRun_button);
    endRunButton = (Button) findViewById(R.id.endRun_button);

    pager.addOnPageChangeListener(new LocomotiveWizardPageChangeListener(this));

    mode = (EditMode) getIntent().getSerializableExtra("MODE");
    if (mode != null && (mode == EditMode.Edit || mode == EditMode.Preview)) {
      document = (Document) getIntent().getSerializableExtra("DOCUMENT");
      if (document != null) {
        // On recreation the wizard state already came from the bundle. Restoring from the document
        // again would overwrite the user's edits, so only the local id is taken.
        if (savedInstanceState == null) {
          restoreFromDocument(document);
        } else {
          pendingLocalId = document.getLocalId();
        }
      }
    } else if (savedInstanceState == null) {
      // Prefill happens only for a new document on first creation, not after recreation.
      prefillConductor();
    }

    nextButton.setOnClickListener(new WizardNextClickListener(this));
    saveButton.setOnClickListener(new SaveClickListener(this));
    printButton.setOnClickListener(new DocumentPrintClickListener(this));
    prevButton.setOnClickListener(new PreviousPageClickListener(this));
    beginRunButton.setOnClickListener(new StartRunClickListener(this));
    endRunButton.setOnClickListener(new EndRunClickListener(this));

    // refreshSteps already calls updateButtons. The extra call after it is harmless.
    refreshSteps();
    updateButtons();
    if (mode == EditMode.Preview) {
      showTitle(getString(R.string.title_r7_document_preview));
    } else if (mode == EditMode.Edit) {
      showTitle(getString(R.string.title_r7_document_edit));
    } else {
      showTitle(getString(R.string.title_r7_document));
    }
  }

  /**
   * updateCurrentPage runs before notifyDataSetChanged so the adapter sees the new revealed count.
   * The strip counts the review page too.
   */
  public void refreshSteps() {
    steps = wizardModel.getSteps();
    updateCurrentPage();
    stepStrip.setPageCount(steps.size() + 1);
    pagerAdapter.notifyDataSetChanged();
    updateButtons();
  }

  /**
   * Captured the first time the next button is shown on an ordinary page. It restores the original
   * colors after the review page has set them to white.
   */
  ColorStateList defaultTextColors;

  /**
   * Suppose there are 3 steps. Position 3 is then the review page, where "next" becomes "finish".
   * In Preview, a Prepared status shows begin-run and an Accepted status shows end-run, while
   * other statuses leave those buttons unchanged. On ordinary pages, next is disabled only at the
   * blocking step. For example, if the revealed count is 1, next is disabled at position 1 but
   * enabled at position 0.
   */
  final void updateButtons() {
    int position = pager.getCurrentItem();
    if (position == steps.size()) {
      nextButton.setText(R.string.finish);
      nextButton.setBackgroundResource(R.drawable.finish_background);
      nextButton.setTextColor(Color.WHITE);

      if (mode == EditMode.Preview) {
        saveButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.INVISIBLE);

        if (document != null && position == steps.size()) {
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
      nextButton.setText(reviewing ? R.string.review : R.string.next);
      nextButton.setBackgroundResource(R.drawable.selectable_item_background);
      if (defaultTextColors == null) {
        defaultTextColors = nextButton
            .getTextColors();
      }
      nextButton.setTextColor(defaultTextColors);

      Boolean enableNext = position != pagerAdapter.getRevealedCount();
      nextButton.setEnabled(enableNext);
    }
    // INVISIBLE rather than GONE keeps the layout stable on the first page.
    prevButton.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregisters the listener that initContent registered, so the model no longer calls back into
    // a destroyed activity.
    wizardModel.unregisterListener(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBundle("model", wizardModel.saveState());
  }

  @Override
  public WizardBase getWizard() {
    return this.wizardModel;
  }

  /**
   * Scans from the last step backwards for a key match and jumps there in review mode. If no key
   * matches, nothing changes.
   */
  @Override
  public void openPage(String page) {
    for (int i = steps.size() - 1; i >= 0; i--) {
      WizardStep step = steps.get(i);
      if (step.getKey().equals(page)) {
        returningToReview = true;
        reviewing = true;
        pager.setCurrentItem(i);
        updateButtons();
        break;
      }
    }
  }

  /**
   * Only required steps can move the reveal boundary. The adapter and buttons refresh only when
   * the boundary actually changed.
   */
  @Override
  public void loadItems(WizardStep page) {
    if (page.isRequired()) {
      if (updateCurrentPage()) {
        pagerAdapter.notifyDataSetChanged();
        updateButtons();
      }
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {

  }

  @Override
  public void onPinResult(boolean accepted) {

  }

  @Override
  public WizardStep getStep(String page) {
    return wizardModel.getStep(page);
  }

  /**
   * Returns true when the revealed count changed. For example, with 4 steps where index 2 is
   * required and incomplete, the count becomes 2. When none are blocking, it becomes 5, which
   * reveals all 4 steps plus the review page.
   */
  private boolean updateCurrentPage() {
    // pages are revealed up to the first required step that is not completed yet
    int position = steps.size() + 1;
    int index = 0;
    for (; index < steps.size(); index++) {
      WizardStep step = steps.get(index);
      if (step.isRequired() && !step.isCompleted()) {
        position = index;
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
