/*
 * Runs a multi-step wizard that creates, edits or previews a brake test document, with one page
 * per wizard step plus a final review page. The wizard model keeps one data bundle per step, and
 * the pages and this activity read and write those bundles. On start it needs exactly one open
 * takeover document, otherwise it closes at once. An existing document is unpacked into the step
 * bundles, and a new one is prefilled from the takeover. Saving packs the bundles back into a
 * BtcDocument, wraps it as JSON in a Document and hands it to DocumentManager to queue or store,
 * then closes with RESULT_OK.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.LocomotiveTakeOver;
import pl.melrito.railsmobile.coreprovider.multimodule.models.OpenStatus;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.braketest.ReviewCallbacks;
import pl.melrito.railsmobile.mrailsdocpe.steps.BrakeTestWizard;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcDocument;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcTraincar;
import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;
import pl.melrito.railsmobile.mrailsdocpe.types.BrakeTestOrigin;
import pl.melrito.railsmobile.mrailsdocpe.types.BrakeTestType;
import pl.melrito.railsmobile.mrailsdocpe.types.BtcOption;
import pl.melrito.railsmobile.mrailsdocpe.wizard.PageFragmentCallbacks;
import pl.melrito.railsmobile.mrailsdocpe.wizard.StepPagerStrip;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardBase;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardController;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

/**
 * Acts as the wizard model's controller (the model is built with this activity) and as its
 * listener once initContent registers it, so steps and pages call back into openPage, loadItems
 * and getStep.
 */
public class BtcDocumentWizardActivity extends BaseActivity implements ReviewCallbacks, WizardController, PageFragmentCallbacks {

    /**
     * Its limit is the first page the user may not move past with the next button: the index of
     * the first incomplete required step, or steps.size() + 1 when every required step is
     * complete.
     */
    BtcWizardPagerAdapter pagerAdapter;

    ViewPager pager;

    private Button nextButton;

    private Button prevButton;

    private Button saveButton;

    private Button printButton;

    /**
     * Holds the next button's original text colors. It is captured once on a non-final page and
     * reused there, because the final page switches the text to white.
     */
    ColorStateList buttonTextColors;

    /**
     * Read from the "MODE" intent extra; null means a new document. Preview skips the back
     * confirmation and hides save and next on the review page.
     */
    private EditMode mode;

    /**
     * Set only when an existing document is loaded or restored, and copied onto the stored
     * Document on save; it stays null for a new document.
     */
    private String localId;
    // Fields
    boolean inReview;
    /**
     * Cached by refreshSteps; pager index i shows steps.get(i) and index steps.size() is the
     * review page.
     */
    List<WizardStep> steps;
    /**
     * Set together with inReview by openPage when it jumps to a named step; inReview makes the
     * next button read "review" instead of "next".
     */
    boolean stepJumpRequested;

    /**
     * Created with this activity as controller. Its per-step bundles are the single source of the
     * document's field values until buildDocument reads them.
     */
    private WizardBase wizardModel = new BrakeTestWizard(this);
    /**
     * Its page count is one more than the step count, to include the review page.
     */
    StepPagerStrip pagerStrip;

    // Used by the back confirmation dialog listener
    static void confirmBack(BtcDocumentWizardActivity activity) {
        // Goes through superOnBackPressed because calling onBackPressed here would open the
        // confirmation again.
        activity.superOnBackPressed();
    }

    // Used by the save button listener
    static void requestSave(BtcDocumentWizardActivity activity, boolean send) {
        // Delegates to the private saveDocument so the listener class can reach it.
        activity.saveDocument(send);
    }

    /**
     * In preview nothing can be lost, so back leaves directly. In the other modes the negative
     * button has no listener and only closes the dialog, so leaving happens only through the
     * positive button's listener.
     */
    @Override
    public void onBackPressed() {
        if (this.mode == EditMode.Preview) {
            super.onBackPressed();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.ex_backAlertHeader)
                    .setMessage(R.string.ex_backAlert)
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new BtcWizardDialogClickListener(this))
                    .create().show();
        }
    }


    /**
     * Created in initContent, so saveDocument depends on initContent having run first.
     */
    private ProgressDialog progressDialog;


    /**
     * Any exception, such as a ParseException or NumberFormatException from buildDocument, is
     * caught, shown as a toast and printed, and the activity stays open so the user can correct
     * the data.
     */
    private void saveDocument(boolean send) {
        try {
            BtcDocument document = buildDocument();

            // The envelope carries the document's JSON as its details content, with an empty id
            // and number, type "BTC", status 0, the current user's login as creator and the
            // current time as creation date.
            Document storeDocument = new Document();
            storeDocument.setDetailsContent(GsonProvider.getDefaultGson().toJson(document));
            storeDocument.setId("");
            // For a new document localId is null and the envelope keeps whatever local id Document
            // starts with.
            if (localId != null) {
                storeDocument.setLocalId(localId);
            }
            storeDocument.setNo("");
            storeDocument.setType("BTC");
            storeDocument.setStatus(0);
            storeDocument.setCreateBy(UserContext.getCurrentUser().getLogin());
            storeDocument.setCreateDate(Calendar.getInstance().getTime());

            // The spinner is shown and dismissed around synchronous DocumentManager calls on this
            // thread, so it is only briefly on screen.
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            // Sending queues the document, while plain saving records it as a work item; both
            // report RESULT_OK to the caller (the list reloads) and close the activity.
            if (send) {
                // Both branches set RESULT_OK. The save branch also passes an empty Intent, so the
                // caller receives non-null result data only in that case.
                DocumentManager.queueForSend(storeDocument);
                progressDialog.dismiss();
                setResult(RESULT_OK);
            } else {
                DocumentManager.setWorkStatus(storeDocument);
                progressDialog.dismiss();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
            }
            this.finish();
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Walks every wizard step and matches its key against the four step-name resources; a step
     * that matches none adds only its review items. Each matched step's bundle values are parsed
     * back into typed fields. A missing or malformed value throws, and saveDocument catches it.
     */
    final BtcDocument buildDocument() throws ParseException {
        BtcDocument document = new BtcDocument();
        ArrayList<ReviewItem> reviewItems = new ArrayList<ReviewItem>();
        // Each step appends its review items to a local list; the document is built only from the
        // bundles.
        for (WizardStep step : wizardModel.getSteps()) {
            step.addReviewItems(reviewItems);

            // Step keys are compared with localized string resources, so the keys the wizard model
            // uses must equal these resource values.
            if (step.getKey().equals(getString(R.string.btc_step1))) {
                Bundle bundle = step.getData();

                // The R7 id is optional: a missing or empty value becomes null. Otherwise it must
                // be an integer text, so "42" becomes 42 and "4a" throws NumberFormatException.
                String r7Id = bundle.getString("r7Id");
                if (r7Id != null && !r7Id.isEmpty()) {
                    document.setR7Id(Integer.parseInt(r7Id));
                } else {
                    document.setR7Id(null);
                }

                // The R7 mobile id is read from the "r7LocalIdId" key, the key loadDocument fills
                // from getR7MobileId.
                document.setR7Desc(bundle.getString("r7Name"));
                document.setR7MobileId(bundle.getString("r7LocalIdId"));

                document.setStationName(bundle.getString("stationName"));
                document.setIssuedPlaceName(bundle.getString("issuedPlaceName"));

                // Dates are stored in the bundle as formatted text and must match dateFormat and
                // dateTimeMinuteFormat, the same formats loadDocument writes; a mismatch throws
                // ParseException and the save is aborted.
                document.setIssuedDate(DateFormats2.dateFormat.parse(bundle.getString("issuedDateId")));
                document.setCreatedBy(bundle.getString("createdByName"));
                document.setTestType(bundle.getString("brakeTypeId"));
                document.setTrainNo(bundle.getString("trainNoId"));
                document.setExecutedPlaceName(bundle.getString("executedPlaceName"));
                document.setTestEndDateTime(DateFormats2.dateTimeMinuteFormat.parse(bundle.getString("testEndDateTimeId")));

                // Exactly one of the three test fields receives the chosen brake test type, and
                // the other two are set to empty strings. For example, origin Device with type "X"
                // gives deviceTest "X" and empty locomotive fields. loadDocument relies on this to
                // recover the origin.
                final BrakeTestOrigin testOriginType = BrakeTestOrigin.findByCode(bundle.getString("brakeTestOriginTypeId"));
                String brakeTestTypeId = bundle.getString("brakeTestTypeId");
                switch (testOriginType) {
                    case TrainTractionVehicle:
                        document.setTrainCarTestR7Locomotive(brakeTestTypeId);
                        document.setTrainCarTestOtherLocomotive("");
                        document.setDeviceTest("");
                        break;
                    case OtherTractionVehicle:
                        document.setTrainCarTestR7Locomotive("");
                        document.setTrainCarTestOtherLocomotive(brakeTestTypeId);
                        document.setDeviceTest("");
                        break;
                    case Device:
                        document.setTrainCarTestR7Locomotive("");
                        document.setTrainCarTestOtherLocomotive("");
                        document.setDeviceTest(brakeTestTypeId);
                        break;
                }

                String tractionVehicles = bundle.getString("tractionVehicles");
                // The traction vehicles travel through the bundle as a JSON string. A type token
                // supplies the generic list type for Gson, and the result is assigned as a raw
                // List.
                Type type = new BtcLocomotiveListTypeToken(this).getType();
                document.setTractionVehicles((List) GsonProvider.getDefaultGson().fromJson(tractionVehicles, type));

            } else if (step.getKey().equals(getString(R.string.btc_step2))) {
                Bundle bundle = step.getData();

                // These six weights are required: a missing value makes Double.parseDouble throw
                // NullPointerException and an empty one throws NumberFormatException, and either
                // aborts the save. "1200.0", as written by loadDocument, parses back to 1200.0.
                document.setAllTrainCarsWeight(Double.parseDouble(bundle.getString("allTrainCarsWeightId")));
                document.setAllTrainWeight(Double.parseDouble(bundle.getString("allTrainWeightId")));
                document.setRequiredBrakeWeight(Double.parseDouble(bundle.getString("requiredBrakeWeightId")));
                document.setRealBrakeWeight(Double.parseDouble(bundle.getString("realBrakeWeightId")));
                document.setRequiredBrakeWeightPercent(Double.parseDouble(bundle.getString("requiredBrakeWeightPercentId")));
                document.setRealBrakeWeightPercent(Double.parseDouble(bundle.getString("realBrakeWeightPercentId")));

                // Both pressures are optional: a missing or empty value becomes null instead of
                // failing.
                String brakeAirPressure = bundle.getString("brakeAirPressureId");
                if (brakeAirPressure != null && !brakeAirPressure.isEmpty()) {
                    document.setBrakeAirPressure(Double.parseDouble(brakeAirPressure));
                } else {
                    document.setBrakeAirPressure(null);
                }

                String compressedAirPressure = bundle.getString("compressedAirPressureId");
                if (compressedAirPressure != null && !compressedAirPressure.isEmpty()) {
                    document.setCompressedAirPressure(Double.parseDouble(compressedAirPressure));
                } else {
                    document.setCompressedAirPressure(null);
                }

            } else if (step.getKey().equals(getString(R.string.btc_step3))) {
                Bundle bundle = step.getData();

                // Each check is tri-state: missing or empty gives null. Otherwise
                // Boolean.parseBoolean gives true only for the text "true" in any letter case, and
                // false for any other non-empty text.
                String validElectroDynamicBrake = bundle.getString("validElectroDynamicBrakeId");
                if (validElectroDynamicBrake != null && !validElectroDynamicBrake.isEmpty()) {
                    document.setValidElectroDynamicBrake(Boolean.parseBoolean(validElectroDynamicBrake));
                } else {
                    document.setValidElectroDynamicBrake(null);
                }

                String validElectroPneumaticBrakeSystem = bundle.getString("validElectroPneumaticBrakeSystemId");
                if (validElectroPneumaticBrakeSystem != null && !validElectroPneumaticBrakeSystem.isEmpty()) {
                    document.setValidElectroPneumaticBrakeSystem(Boolean.parseBoolean(validElectroPneumaticBrakeSystem));
                } else {
                    document.setValidElectroPneumaticBrakeSystem(null);
                }

                String validDoorsClosingSystem = bundle.getString("validDoorsClosingSystemId");
                if (validDoorsClosingSystem != null && !validDoorsClosingSystem.isEmpty()) {
                    document.setValidDoorsClosingSystem(Boolean.parseBoolean(validDoorsClosingSystem));
                } else {
                    document.setValidDoorsClosingSystem(null);
                }

                String validOtherDevice = bundle.getString("validOtherDeviceId");
                if (validOtherDevice != null && !validOtherDevice.isEmpty()) {
                    document.setValidOtherDevice(Boolean.parseBoolean(validOtherDevice));
                } else {
                    document.setValidOtherDevice(null);
                }

                // Test executor is stored by name only, while train manager and locomotive driver
                // keep both name and id.
                document.setTestExecutedBy(bundle.getString("testExecutedByName"));
                document.setTrainManager(bundle.getString("trainManagerName"));
                document.setTrainManagerId(bundle.getString("trainManagerId"));
                document.setLocomotiveDriver(bundle.getString("locomotiveDriverName"));
                document.setLocomotiveDriverId(bundle.getString("locomotiveDriverId"));

            } else if (step.getKey().equals(getString(R.string.btc_step4))) {
                Bundle bundle = step.getData();

                // The car list is kept in the bundle as JSON and converted back through a list
                // type token, just like the traction vehicles.
                String trainCars = bundle.getString("trainCarsId");
                Type type = new BtcTraincarListTypeToken(this).getType();
                document.setTraincars((List) GsonProvider.getDefaultGson().fromJson(trainCars, type));
            }
        }

        return document;
    }

    /**
     * Looks for open documents of type "TOL". Zero matches or more than one both return null, so
     * an ambiguous takeover counts as none. A single match is deserialized from its JSON details
     * content.
     */
    private LocomotiveTakeOver findTakeOver() {
        List<Document> results = DocumentManager.findDocuments("TOL", OpenStatus.Open.ordinal());
        if (results.size() <= 0 || results.size() > 1)
            return null;

        Document tolDocument = results.get(0);
        LocomotiveTakeOver takeOver = GsonProvider.getDefaultGson().fromJson(tolDocument.getDetailsContent(), LocomotiveTakeOver.class);
        return takeOver;
    }

    /**
     * Runs only for a new document without restored state. It reads the takeover again and writes
     * directly into the step 1 and step 3 bundles before the pages are built.
     */
    private void prefillFromTakeOver() {
        LocomotiveTakeOver takeOver = findTakeOver();

        if (takeOver == null) return;

        WizardStep step3 = getStep(getString(R.string.btc_step3));
        Bundle step3Bundle = step3.getData();

        WizardStep step1 = getStep(getString(R.string.btc_step1));
        Bundle step1Bundle = step1.getData();

        // The assistant becomes test executor, train manager and document creator. Executor and
        // creator use getFullName, while the train manager name is first name, a space and last
        // name. An unknown worker id leaves these fields empty.
        if (takeOver.getAssistantId() != null && !takeOver.getAssistantId().isEmpty()) {
            Worker worker = DictionaryRepository.findWorkerById(takeOver.getAssistantId());

            if (worker != null) {
                step3Bundle.putString("testExecutedByName", worker.getFullName());
                step3Bundle.putString("testExecutedById", worker.getId());

                step3Bundle.putString("trainManagerId", worker.getId());
                step3Bundle.putString("trainManagerName", worker.getFirstName() + " " + worker.getLastName());

                step1Bundle.putString("createdByName", worker.getFullName());
                step1Bundle.putString("createdById", worker.getId());

            }
        }

        // The takeover's worker becomes the locomotive driver; a missing id or unknown worker
        // leaves the driver fields unset.
        if (takeOver.getWorkerId() != null && !takeOver.getWorkerId().isEmpty()) {
            Worker worker = DictionaryRepository.findWorkerById(takeOver.getWorkerId());

            if (worker != null) {
                step3Bundle.putString("locomotiveDriverId", worker.getId());
                step3Bundle.putString("locomotiveDriverName", worker.getFirstName() + " " + worker.getLastName());
            }
        }
    }


    /**
     * Does the reverse of buildDocument. For most fields it writes the stored value under an
     * "...Id" key, which buildDocument reads back, and display text under a matching "...Name"
     * key. An exception part way through is shown as a toast, and bundles written before it keep
     * their values.
     */
    private void loadDocument(Document document) {
        try {
            // Taken first so the envelope keeps this local id on save even if unpacking fails
            // later.
            localId = document.getLocalId();
            // The details content is cast to BtcDocument; a different type throws
            // ClassCastException, which the catch below reports.
            BtcDocument btcDocument = (BtcDocument) document.getDeserializedDetailsContent();
            WizardStep step1 = getStep(getString(R.string.btc_step1));
            Bundle step1Bundle = step1.getData();
            Integer r7Id = btcDocument.getR7Id();
            // A null R7 id leaves the key unset, which buildDocument turns back into null.
            if (r7Id != null) {
                step1Bundle.putString("r7Id", String.valueOf(r7Id));
            }
            step1Bundle.putString("r7Name", btcDocument.getR7Desc());
            step1Bundle.putString("r7LocalIdId", btcDocument.getR7MobileId());
            step1Bundle.putString("r7LocalIdName", btcDocument.getR7MobileId());

            step1Bundle.putString("stationId", btcDocument.getStationName());
            step1Bundle.putString("stationName", btcDocument.getStationName());

            step1Bundle.putString("issuedPlaceId", btcDocument.getIssuedPlaceName());
            step1Bundle.putString("issuedPlaceName", btcDocument.getIssuedPlaceName());

            // Dates are written with the same two formats buildDocument parses with, so a loaded
            // document round-trips without a ParseException.
            step1Bundle.putString("issuedDateId", DateFormats2.dateFormat.format(btcDocument.getIssuedDate()));
            step1Bundle.putString("issuedDateName", DateFormats2.dateFormat.format(btcDocument.getIssuedDate()));

            step1Bundle.putString("createdById", btcDocument.getCreatedBy());
            step1Bundle.putString("createdByName", btcDocument.getCreatedBy());
            // The stored test type is looked up by code so the bundle gets both the code and its
            // display label.
            BrakeTestType type = BrakeTestType.findByCode(btcDocument.getTestType());
            step1Bundle.putString("brakeTypeId", type.getCode());
            step1Bundle.putString("brakeTypeName", type.getLabel());
            step1Bundle.putString("trainNoId", btcDocument.getTrainNo());
            step1Bundle.putString("trainNoName", btcDocument.getTrainNo());
            step1Bundle.putString("executedPlaceId", btcDocument.getExecutedPlaceName());
            step1Bundle.putString("executedPlaceName", btcDocument.getExecutedPlaceName());
            step1Bundle.putString("testEndDateTimeId", DateFormats2.dateTimeMinuteFormat.format(btcDocument.getTestEndDateTime()));
            step1Bundle.putString("testEndDateTimeName", DateFormats2.dateTimeMinuteFormat.format(btcDocument.getTestEndDateTime()));

            // The origin is recovered from whichever of the three test fields is non-empty,
            // checked in the order R7 locomotive, other locomotive, device. If all are empty, no
            // origin keys are written.
            if (btcDocument.getTrainCarTestR7Locomotive() != null && !btcDocument.getTrainCarTestR7Locomotive().isEmpty()) {
                step1Bundle.putString("brakeTestOriginTypeId", BrakeTestOrigin.TrainTractionVehicle.getCode());
                step1Bundle.putString("brakeTestOriginTypeName", BrakeTestOrigin.TrainTractionVehicle.getLabel());
                step1Bundle.putString("brakeTestTypeId", btcDocument.getTrainCarTestR7Locomotive());
                step1Bundle.putString("brakeTestTypeName", btcDocument.getTrainCarTestR7Locomotive());
            } else if (btcDocument.getTrainCarTestOtherLocomotive() != null && !btcDocument.getTrainCarTestOtherLocomotive().isEmpty()) {
                step1Bundle.putString("brakeTestOriginTypeId", BrakeTestOrigin.OtherTractionVehicle.getCode());
                step1Bundle.putString("brakeTestOriginTypeName", BrakeTestOrigin.OtherTractionVehicle.getLabel());
                step1Bundle.putString("brakeTestTypeId", btcDocument.getTrainCarTestOtherLocomotive());
                step1Bundle.putString("brakeTestTypeName", btcDocument.getTrainCarTestOtherLocomotive());
            } else if (btcDocument.getDeviceTest() != null && !btcDocument.getDeviceTest().isEmpty()) {
                step1Bundle.putString("brakeTestOriginTypeId", BrakeTestOrigin.Device.getCode());
                step1Bundle.putString("brakeTestOriginTypeName", BrakeTestOrigin.Device.getLabel());
                step1Bundle.putString("brakeTestTypeId", btcDocument.getDeviceTest());
                step1Bundle.putString("brakeTestTypeName", btcDocument.getDeviceTest());
            }


            // Traction vehicles are turned back into a JSON string, the form buildDocument parses.
            String tractionVehicles = GsonProvider.getDefaultGson().toJson(btcDocument.getTractionVehicles());
            step1Bundle.putString("tractionVehicles", tractionVehicles);

            WizardStep step2 = getStep(getString(R.string.btc_step2));
            Bundle step2Bundle = step2.getData();

            // Null weights leave their keys unset. Present ones are written with String.valueOf,
            // so 1200 is stored as "1200.0", which parseDouble accepts.
            Double allTrainCarsWeight = btcDocument.getAllTrainCarsWeight();
            if (allTrainCarsWeight != null) {
                step2Bundle.putString("allTrainCarsWeightId", String.valueOf(allTrainCarsWeight));
                step2Bundle.putString("allTrainCarsWeightName", String.valueOf(allTrainCarsWeight));
            }

            Double allTrainWeight = btcDocument.getAllTrainWeight();
            if (allTrainWeight != null) {
                step2Bundle.putString("allTrainWeightId", String.valueOf(allTrainWeight));
                step2Bundle.putString("allTrainWeightName", String.valueOf(allTrainWeight));
            }

            Double requiredBrakeWeight = btcDocument.getRequiredBrakeWeight();
            if (requiredBrakeWeight != null) {
                step2Bundle.putString("requiredBrakeWeightId", String.valueOf(requiredBrakeWeight));
                step2Bundle.putString("requiredBrakeWeightName", String.valueOf(requiredBrakeWeight));
            }

            Double realBrakeWeight = btcDocument.getRealBrakeWeight();
            if (realBrakeWeight != null) {
                step2Bundle.putString("realBrakeWeightId", String.valueOf(realBrakeWeight));
                step2Bundle.putString("realBrakeWeightName", String.valueOf(realBrakeWeight));
            }

            Double requiredBrakeWeightPercent = btcDocument.getRequiredBrakeWeightPercent();
            if (requiredBrakeWeightPercent != null) {
                step2Bundle.putString("requiredBrakeWeightPercentId", String.valueOf(requiredBrakeWeightPercent));
                step2Bundle.putString("requiredBrakeWeightPercentName", String.valueOf(requiredBrakeWeightPercent));
            }

            Double realBrakeWeightPercent = btcDocument.getRealBrakeWeightPercent();
            if (realBrakeWeightPercent != null) {
                step2Bundle.putString("realBrakeWeightPercentId", String.valueOf(realBrakeWeightPercent));
                step2Bundle.putString("realBrakeWeightPercentName", String.valueOf(realBrakeWeightPercent));
            }

            Double brakeAirPressure = btcDocument.getBrakeAirPressure();
            if (brakeAirPressure != null) {
                step2Bundle.putString("brakeAirPressureId", String.valueOf(brakeAirPressure));
                step2Bundle.putString("brakeAirPressureName", String.valueOf(brakeAirPressure));
            }

            Double compressedAirPressure = btcDocument.getCompressedAirPressure();
            if (compressedAirPressure != null) {
                step2Bundle.putString("compressedAirPressureId", String.valueOf(compressedAirPressure));
                step2Bundle.putString("compressedAirPressureName", String.valueOf(compressedAirPressure));
            }

            WizardStep step3 = getStep(getString(R.string.btc_step3));
            Bundle step3Bundle = step3.getData();

            // Each non-null Boolean maps to the Yes or No option code and label, and null leaves
            // both keys unset so buildDocument reads null again.
            if (btcDocument.getValidElectroDynamicBrake() != null) {
                if (btcDocument.getValidElectroDynamicBrake() == true) {
                    step3Bundle.putString("validElectroDynamicBrakeId", BtcOption.Yes.getCode());
                    step3Bundle.putString("validElectroDynamicBrakeName", BtcOption.Yes.getLabel());
                } else if (btcDocument.getValidElectroDynamicBrake() == false) {
                    step3Bundle.putString("validElectroDynamicBrakeId", BtcOption.No.getCode());
                    step3Bundle.putString("validElectroDynamicBrakeName", BtcOption.No.getLabel());
                }
            }

            if (btcDocument.getValidElectroPneumaticBrakeSystem() != null) {
                if (btcDocument.getValidElectroPneumaticBrakeSystem() == true) {
                    step3Bundle.putString("validElectroPneumaticBrakeSystemId", BtcOption.Yes.getCode());
                    step3Bundle.putString("validElectroPneumaticBrakeSystemName", BtcOption.Yes.getLabel());
                } else if (btcDocument.getValidElectroPneumaticBrakeSystem() == false) {
                    step3Bundle.putString("validElectroPneumaticBrakeSystemId", BtcOption.No.getCode());
                    step3Bundle.putString("validElectroPneumaticBrakeSystemName", BtcOption.No.getLabel());
                }
            }

            if (btcDocument.getValidDoorsClosingSystem() != null) {
                if (btcDocument.getValidDoorsClosingSystem() == true) {
                    step3Bundle.putString("validDoorsClosingSystemId", BtcOption.Yes.getCode());
                    step3Bundle.putString("validDoorsClosingSystemName", BtcOption.Yes.getLabel());
                } else if (btcDocument.getValidDoorsClosingSystem() == false) {
                    step3Bundle.putString("validDoorsClosingSystemId", BtcOption.No.getCode());
                    step3Bundle.putString("validDoorsClosingSystemName", BtcOption.No.getLabel());
                }
            }

            if (btcDocument.getValidOtherDevice() != null) {
                if (btcDocument.getValidOtherDevice() == true) {
                    step3Bundle.putString("validOtherDeviceId", BtcOption.Yes.getCode());
                    step3Bundle.putString("validOtherDeviceName", BtcOption.Yes.getLabel());
                } else if (btcDocument.getValidOtherDevice() == false) {
                    step3Bundle.putString("validOtherDeviceId", BtcOption.No.getCode());
                    step3Bundle.putString("validOtherDeviceName", BtcOption.No.getLabel());
                }
            }

            // Only the executor's name is stored, so the same name fills both the id and the name
            // key.
            step3Bundle.putString("testExecutedById", btcDocument.getTestExecutedBy());
            step3Bundle.putString("testExecutedByName", btcDocument.getTestExecutedBy());

            // Train manager and driver have separate stored ids, so each id and name go to their
            // own keys.
            step3Bundle.putString("trainManagerId", btcDocument.getTrainManagerId());
            step3Bundle.putString("trainManagerName", btcDocument.getTrainManager());

            step3Bundle.putString("locomotiveDriverId", btcDocument.getLocomotiveDriverId());
            step3Bundle.putString("locomotiveDriverName", btcDocument.getLocomotiveDriver());

            WizardStep step4 = getStep(getString(R.string.btc_step4));
            Bundle step4Bundle = step4.getData();

            // The car list goes into the bundle as JSON, and its size is the display text, so
            // three cars show as "3".
            List<BtcTraincar> traincars = btcDocument.getTraincars();
            step4Bundle.putString("trainCarsId", GsonProvider.getDefaultGson().toJson(traincars));
            step4Bundle.putString("trainCarsName", String.valueOf(traincars.size()));

        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Order matters here. The takeover check comes first, then the model state is restored. Then
     * the pager, strip and adapter are created, which refreshSteps and updateNavigation need. The
     * bundles are filled before refreshSteps works out the first incomplete step.
     */
    @Override
    protected void initContent(final Bundle savedInstanceState) {

        setContentView(R.layout.activity_btc_document_wizard);
        progressDialog = new ProgressDialog(BtcDocumentWizardActivity.this);

        // The takeover check applies in every mode, preview and edit included. Without exactly one
        // open takeover the activity shows a toast and finishes before any listener is registered.
        if (findTakeOver() == null) {
            ToastUtil.showToastSafely(getString(R.string.btc_document_cant_be_ceate_without_thl));
            finish();
            return;
        }


        // State is restored before the adapter is created, so pages built after a restart see the
        // restored bundles.
        if (savedInstanceState != null) {
            wizardModel.restoreState(savedInstanceState.getBundle("model"));
        }

        // This pairs with the unregister call in onDestroy.
        wizardModel.registerListener(this);
        pagerAdapter = new BtcWizardPagerAdapter(this, getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);

        pagerStrip = (StepPagerStrip) this.findViewById(R.id.strip);
        pagerStrip.setOnPageSelectedListener(new BtcWizardPageListener(this));

        pager.addOnPageChangeListener(new BtcWizardPageChangeListener(this));
        nextButton = (Button) findViewById(R.id.next_button);
        prevButton = (Button) findViewById(R.id.prev_button);
        saveButton = (Button) findViewById(R.id.save_button);
        printButton = (Button) findViewById(R.id.print_button);

        pager.addOnPageChangeListener(new BtcWizardTabChangeListener(this));

        // Any mode other than Edit or Preview, and a missing extra, is treated as a new document
        // below.
        mode = (EditMode) getIntent().getSerializableExtra("MODE");

        // Unless saved wizard state was restored, edit and preview load an existing document from
        // the intent; any other mode, including a missing one, creates a new document prefilled
        // from the takeover.
        if (mode != null && (mode == EditMode.Edit || mode == EditMode.Preview)) {
            // When saved state was restored, only the local id is taken from the intent, so
            // loadDocument does not overwrite the restored bundles.
            Document document = (Document) getIntent().getSerializableExtra("DOCUMENT");
            if (document != null && savedInstanceState == null) {
                loadDocument(document);
            } else if (document != null) {
                localId = document.getLocalId();
            }
        } else if (savedInstanceState == null) { // create new
            prefillFromTakeOver();
        }


        nextButton.setOnClickListener(new BtcWizardNextButtonListener(this));
        saveButton.setOnClickListener(new BtcWizardSubmitClickListener(this));
        prevButton.setOnClickListener(new BtcWizardPreviousButtonListener(this));
        printButton.setOnClickListener(new BtcDocumentSubmitListener(this));

        // refreshSteps already calls updateNavigation; the second call below runs after the button
        // listeners are attached.
        refreshSteps();
        updateNavigation();
        if (this.mode == EditMode.Preview)
            this.showTitle(this.getString(R.string.title_btc_document_preview));
        else if (this.mode == EditMode.Edit)
            this.showTitle(this.getString(R.string.title_btc_document_edit));
        else
            this.showTitle(this.getString(R.string.title_btc_document));
    }


    // Methods
    public void refreshSteps() {
        // Re-reads the steps, recomputes the adapter limit and sets the strip to steps.size() + 1
        // pages, so four steps give five pages with the review page at index 4.
        steps = wizardModel.getSteps();
        selectFirstIncompleteStep();
        pagerStrip.setPageCount(steps.size() + 1); // + 1 = review step
        pagerAdapter.notifyDataSetChanged();
        updateNavigation();

    }


    /**
     * The page at index steps.size() is the review page and gets the finish styling; every other
     * page gets the normal next button. With four steps, page 4 shows finish, save and print, and
     * pages 0 to 3 show next.
     */
    final void updateNavigation() {
        int currentItem = pager.getCurrentItem();
        int lastPageIndex = steps.size();

        if (currentItem == lastPageIndex) {
            nextButton.setText(R.string.finish);
            nextButton.setBackgroundResource(R.drawable.finish_background);
            nextButton.setTextColor(Color.WHITE);

            // In preview the save button is removed from the layout, while next turns INVISIBLE
            // and keeps its space.
            if (mode == EditMode.Preview) {
                saveButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.INVISIBLE);
            } else {
                saveButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
            }

            printButton.setVisibility(View.VISIBLE);

        } else {
            printButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText(inReview ? R.string.review : R.string.next);
            nextButton.setBackgroundResource(R.drawable.selectable_item_background);

            if (buttonTextColors == null)
                buttonTextColors = nextButton.getTextColors();

            nextButton.setTextColor(buttonTextColors);
            // Next is disabled only on the page the adapter limit points to. If step 1 is required
            // and incomplete, the limit is 1 and next is disabled on page 1. When all required
            // steps are complete the limit is steps.size() + 1, which no step page reaches.
            Boolean enabled = currentItem != pagerAdapter.getLimit();
            nextButton.setEnabled(enabled);
        }

        // The back-step button is hidden on the first page but keeps its space, so the layout does
        // not shift.
        prevButton.setVisibility(currentItem > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    // Overrides

    @Override
    protected void onDestroy() {
        // Unregistering ends the model's callbacks to this activity once it is destroyed.
        super.onDestroy();
        wizardModel.unregisterListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The wizard state is saved under the key "model", the same key read back in
        // initContent.
        outState.putBundle("model", wizardModel.saveState());

    }

    // Implemented interfaces

    @Override
    public WizardBase getWizardModel() {
        // Steps and pages reach the shared model through this controller method.
        return wizardModel;
    }

    @Override
    public void openPage(String stepFullName) {
        // Searches from the last step down, so if two steps share a key the later one is opened.
        // An unknown key does nothing.
        for (int i = steps.size() - 1; i >= 0; i--) {
            WizardStep step = steps.get(i);
            if (step.getKey().equals(stepFullName)) {
                stepJumpRequested = true;
                inReview = true;
                pager.setCurrentItem(i);
                updateNavigation();
                break;
            }
        }
    }

    @Override
    public void loadItems(WizardStep wizardStep) {
        // Only a required step can move the limit. The adapter and buttons are refreshed only when
        // selectFirstIncompleteStep reports that the limit actually changed.
        if (wizardStep.isRequired() && selectFirstIncompleteStep()) {
            pagerAdapter.notifyDataSetChanged();
            updateNavigation();
        }
    }

    @Override
    public WizardStep getStep(String codeName) {
        // Delegates to the model, so keys must match the wizard model's step keys, which are the
        // string resources used throughout this class.
        return wizardModel.getStep(codeName);
    }

    // Hidden methods

    private boolean selectFirstIncompleteStep() {
        // Finds the first required and incomplete step and returns whether the adapter limit
        // changed. For steps [required complete, required incomplete, optional, required
        // incomplete] the limit becomes 1. If every required step is complete, four steps give a
        // limit of 5, one past the review page.
        int lowestPageIndex = steps.size() + 1; // +1 = review
        for (int i = 0; i < steps.size(); ++i) {
            WizardStep step = steps.get(i);
            if (step.isRequired() && step.isCompleted() == false) {
                lowestPageIndex = i;
                break;
            }
        }

        // Returning false when nothing changed lets callers skip a needless adapter refresh.
        if (pagerAdapter.getLimit() != lowestPageIndex) {
            pagerAdapter.setLimit(lowestPageIndex);
            return true;
        }

        return false;
    }

    private void superOnBackPressed() {
        // Skips the overridden confirmation and performs the platform's default back handling.
        super.onBackPressed();
    }
}
