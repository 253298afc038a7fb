/*
 * Drives the library's traction vehicle and train car forms through Robolectric the way a user
 * would, then reads back the JSON each form returns as its activity result. Every form is started
 * by start, which adds a fixed departure station to the test's own extras. Dictionary choices go
 * through picker, pick and pickNew, which find the most recently added picker dialog and tap one
 * of its rows or its positive button. Configuration flags passed to StandIns.config before a form
 * starts switch on the checks and extra fields each test expects. savedCar and the inline parsing
 * at the end of each test check the result code before they decode the returned vehicle.
 */
package pl.melrito.railsmobile.coreprovider.multimodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.melrito.railsmobile.StandIns.idle;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.melrito.railsmobile.StandIns;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.multimodule.activities.ConsignmentNotesActivity;
import pl.melrito.railsmobile.coreprovider.multimodule.activities.TractionVehicleBaseActivity;
import pl.melrito.railsmobile.coreprovider.multimodule.activities.TrainCarBaseActivity;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7LocomotiveBase;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7TrainCarBase;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.mrailsdocpe.R;

/** J36 the library's traction vehicle and train car forms, started with the extras of an R7 document. */
@RunWith(RobolectricTestRunner.class)
public class VehicleFormsTest {

    /**
     * Runs before every test method, so each test calls StandIns.register first.
     */
    @Before
    public void setUp() {
        StandIns.register();
    }

    /**
     * The departure station 33605 added here is the fromStationId that the first traction vehicle
     * test expects in the saved vehicle; the caller's extras are copied in first and cannot
     * override these two keys. setup() takes the activity through create, start and resume, so its
     * views exist when the method returns.
     */
    private static <T extends Activity> T start(Class<T> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras)
                .putExtra("fromStationId", "33605").putExtra("fromStationName", "Poznań Franowo");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The picker dialog shown last. */
    private static ChooseDictionaryDialogFragment<?> picker(AppCompatActivity host) {
        // Pending main looper work runs first, so a picker opened by the click just before is
        // already attached to the fragment manager.
        idle();
        ChooseDictionaryDialogFragment<?> picker = null;
        // Every added picker is visited and the last one wins, so when pickers were opened earlier
        // the one returned is the latest in the manager's list; with no picker the result is null
        // and callers fail with a NullPointerException.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChooseDictionaryDialogFragment && fragment.isAdded()) {
                picker = (ChooseDictionaryDialogFragment<?>) fragment;
            }
        }
        return picker;
    }

    /** Taps the row of the shown picker whose title is the text. */
    static void pick(AppCompatActivity host, String title) {
        ChooseDictionaryDialogFragment<?> picker = picker(host);
        ListView rows = picker.getDialog().findViewById(ViewIds.dictionary_list);
        // The dialog's list is never drawn under Robolectric, so it has no child rows until it is
        // measured and laid out by hand; the 4000-pixel height lets every row of a short
        // dictionary become a child.
        rows.measure(0, 0);
        rows.layout(0, 0, 500, 4000);
        // The list is laid out from the top, so child index i is also adapter position i and can
        // be passed as both position and id.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.equals(((TextView) rows.getChildAt(i).findViewById(ViewIds.title)).getText().toString())) {
                rows.performItemClick(rows.getChildAt(i), i, i);
                idle();
                return;
            }
        }
        // Reached only when no laid-out row carries the title, so a misspelled name or a row below
        // the laid-out area fails the test here.
        throw new AssertionError("no row " + title);
    }

    /** The picker's own button ("new vehicle"). */
    static void pickNew(AppCompatActivity host) {
        ((AlertDialog) picker(host).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Sets the text directly, so any text watcher on the field runs at once, as the cargo weight
     * steps further down depend on.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The result code is checked before parsing, so a form that did not save fails here and not on
     * a null extra.
     */
    private static R7TrainCarBase savedCar(Activity form) {
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        return GsonProvider.getDefaultGson().fromJson(shadowOf(form).getResultIntent().getStringExtra("TRAIN_CAR"), R7TrainCarBase.class);
    }

    @Test
    public void tractionVehicleFormReturnsThePickedLocomotiveWithItsCrew() {
        // The extra lists vehicles already in the document, which is why picking ET22-2002 next is
        // refused with a toast.
        TractionVehicleBaseActivity form = start(TractionVehicleBaseActivity.class, new Intent()
                .putExtra("TRACTION_VEHICLES", "[{\"No\":\"ET22-2002\"}]"));
        pick(form, "ET22-2002");
        assertEquals("already in the document", "Ten pojazd trakcyjny jest już w dokumencie R7", ShadowToast.getTextOfLatestToast());
        // After the refused pick, the find button opens the picker again so another vehicle can be
        // chosen.
        form.findViewById(ViewIds.btn_find_vehicle).performClick();
        pick(form, "EU07-1001");
        // Picking a vehicle fills its brake weight from the dictionary, shown with two decimals.
        assertEquals("60.00", ((EditText) form.findViewById(ViewIds.input_brake_weight)).getText().toString());
        form.findViewById(ViewIds.input_find_to_station).performClick();
        pick(form, "Kutno");
        form.findViewById(ViewIds.btn_find_auditor).performClick();
        pick(form, "Adam Nowak");

        form.findViewById(ViewIds.btn_add_train_car).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        R7LocomotiveBase vehicle = GsonProvider.getDefaultGson().fromJson(
                shadowOf(form).getResultIntent().getStringExtra("TRACTION_VEHICLE"), R7LocomotiveBase.class);
        // The from station comes from start's extras, the to station from the Kutno pick, and the
        // driver 101 Jan Kowalski is filled in without any pick in this test.
        assertEquals("EU07-1001 915100071001 33605 12500 101 Jan Kowalski 102 Adam Nowak", vehicle.getNo() + " " + vehicle.getEvn()
                + " " + vehicle.getFromStationId() + " " + vehicle.getToStationId() + " " + vehicle.getLocDriverId()
                + " " + vehicle.getLocDriverName() + " " + vehicle.getAuditorId() + " " + vehicle.getAuditorName());
    }

    @Test
    public void tractionVehicleFormChecksATypedEvnAndTakesAnExternalAuditor() {
        // These flags switch on the typed EVN check and the external auditor switch used below.
        StandIns.config("R7AddExternalTrainValidEVN", "R7AllowExternalAuditor");
        TractionVehicleBaseActivity form = start(TractionVehicleBaseActivity.class, new Intent());
        pickNew(form);
        type(form, ViewIds.input_find_vehicle, "81 51 5 170 001-2");
        form.findViewById(ViewIds.btn_add_train_car).performClick();
        assertEquals("Wpisano błędny numer EVN", ShadowToast.getTextOfLatestToast());
        // A rejected number leaves the form open, so the same form is used for the retry.
        assertFalse(form.isFinishing());

        type(form, ViewIds.input_find_vehicle, "91 51 5 170 001-2");
        type(form, ViewIds.input_length, "16.5");
        type(form, ViewIds.input_weight, "82");
        type(form, ViewIds.input_brake_weight, "61");
        type(form, ViewIds.input_series, "EU07");
        type(form, ViewIds.input_owner, "PKP");
        type(form, ViewIds.input_axis_qty, "4");
        form.findViewById(ViewIds.input_find_to_station).performClick();
        pick(form, "Kutno");
        ((Switch) form.findViewById(ViewIds.sw_external_auditor)).setChecked(true);
        // Turning the switch on hides the dictionary auditor field so that a free-text name can be
        // entered instead.
        assertEquals(View.GONE, form.findViewById(ViewIds.input_layout_auditor).getVisibility());
        type(form, ViewIds.input_external_auditor, "Jerzy Obcy");
        form.findViewById(ViewIds.btn_add_train_car).performClick();

        R7LocomotiveBase vehicle = GsonProvider.getDefaultGson().fromJson(
                shadowOf(form).getResultIntent().getStringExtra("TRACTION_VEHICLE"), R7LocomotiveBase.class);
        // Spaces and the dash are removed, so 91 51 5 170 001-2 is saved as 915151700012 in both
        // No and Evn.
        assertEquals("digits only, and the typed number is the EVN", "915151700012 915151700012", vehicle.getNo() + " " + vehicle.getEvn());
        assertEquals("Jerzy Obcy", vehicle.getAuditorName());
        // An external auditor has a name but no id.
        assertNull(vehicle.getAuditorId());
        assertTrue(form.isFinishing());
    }

    @Test
    public void trainCarFormReturnsThePickedCarWithItsCargoAndConsignmentNote() throws Exception {
        // The consignment note screen below loads its notes through this server, which is why the
        // test later waits for its list.
        StandIns.startServer();
        StandIns.config("R7ConsignmentNoteChoose", "R7BreakInP", "R7TrainCarBrakes", "R7TrainCarMaxCargoWeight");
        TrainCarBaseActivity form = start(TrainCarBaseActivity.class, new Intent()
                .putExtra("TRAIN_CARS", "[{\"No\":\"31514665002-9\"}]").putExtra("R7_PANEL_ID", "3001"));
        pick(form, "31514665001-1");
        // With these flags, picking a car selects brake type P, shows the service brake box and
        // hides the hand brake box.
        assertEquals("P", ((Spinner) form.findViewById(ViewIds.input_brake_type)).getSelectedItem());
        assertEquals(View.VISIBLE, form.findViewById(ViewIds.cb_train_car_brake).getVisibility());
        assertEquals(View.GONE, form.findViewById(ViewIds.cb_train_car_hand_brake).getVisibility());
        type(form, ViewIds.input_cargo_weight, "0");
        // A cargo of 0 marks the car as empty: the product becomes Wagony próżne and the brake
        // weight 30.0.
        assertEquals("Wagony próżne 30.0", text(form, ViewIds.input_find_product) + " " + text(form, ViewIds.input_brake_weight));
        type(form, ViewIds.input_cargo_weight, "70");
        // Cargo of 70 is above the picked car's capacity, so the field shows the over-capacity
        // error.
        assertEquals("Masa ładunku przekracza ładowność wagonu",
                ((TextInputLayout) form.findViewById(ViewIds.input_layout_cargo_weight)).getError());
        type(form, ViewIds.input_cargo_weight, "50");
        // Cargo of 50 clears the empty-wagons product and switches the brake weight to 58.0, the
        // loaded value.
        assertEquals("loaded: full brake weight", " 58.0", text(form, ViewIds.input_find_product) + " " + text(form, ViewIds.input_brake_weight));
        form.findViewById(ViewIds.btn_find_product).performClick();
        pick(form, "Węgiel kamienny");
        form.findViewById(ViewIds.btn_find_to_station).performClick();
        pick(form, "Kutno");

        form.findViewById(ViewIds.btn_find_consignment_note).performClick();
        // The note chooser is started for a result, so the test builds that activity from the same
        // intent and later hands its result back.
        Intent choose = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(3001, choose.getIntExtra("PANEL_ID", 0));
        ConsignmentNotesActivity notes = Robolectric.buildActivity(ConsignmentNotesActivity.class, choose).setup().get();
        ListView found = notes.findViewById(R.id.consignment_notes);
        // The list is filled asynchronously from the server, so the test waits until both notes
        // are in the adapter before tapping one.
        StandIns.idleUntil(() -> found.getAdapter() != null && found.getAdapter().getCount() == 2);
        found.performItemClick(null, 0, 0);
        notes.findViewById(R.id.button_confirm).performClick();
        // Feeding the chooser's result back to the form with the original request intent is what
        // fills the consignment note field.
        shadowOf(form).receiveResult(choose, Activity.RESULT_OK, shadowOf(notes).getResultIntent());
        assertEquals("LP 100234", text(form, ViewIds.input_find_consignment_note));
        ((CheckBox) form.findViewById(ViewIds.cb_train_car_brake)).setChecked(true);

        form.findViewById(ViewIds.btn_add_train_car_and_next).performClick();
        R7TrainCarBase car = savedCar(form);
        // The hand brake box stayed hidden, so its value is saved as null while the visible
        // service brake box is saved as true.
        assertEquals("31514665001-1 50.0 58.0 2701 Węgiel kamienny P 12500 9001 LP 100234 true null", car.getNo() + " "
                + car.getCargoWeight() + " " + car.getBrakeWeight() + " " + car.getProductId() + " " + car.getProductName() + " "
                + car.getBrakeType() + " " + car.getToStationId() + " " + car.getConsignmentNoteId() + " " + car.getConsignmentNoteNo()
                + " " + car.getBrakeOperational() + " " + car.getHandBrakeOperational());
        // The add-and-next button saves like the plain add button but also sets ADD_NEXT in the
        // result.
        assertTrue(shadowOf(form).getResultIntent().getBooleanExtra("ADD_NEXT", false));
    }

    @Test
    public void trainCarFormChecksATypedEvnAndAsksForBothBrakeWeights() {
        // These flags switch on the EVN check digit validation and the dialog asking for both
        // brake weights.
        StandIns.config("R7TrainCarExternalEVNValidation", "DOCTrainCarUpdateBrakeWeight");
        // With toStationName given up front, this test saves without picking a destination.
        TrainCarBaseActivity form = start(TrainCarBaseActivity.class, new Intent().putExtra("toStationName", "Kutno"));
        pickNew(form);
        type(form, ViewIds.input_find_vehicle, "31 51 4665 123-4");
        type(form, ViewIds.input_length, "14");
        type(form, ViewIds.input_weight, "23");
        type(form, ViewIds.input_brake_weight, "31");
        type(form, ViewIds.input_series, "Eaos");
        type(form, ViewIds.input_country_code, "pl");
        type(form, ViewIds.input_axis_qty, "4");
        ((Spinner) form.findViewById(ViewIds.input_brake_type)).setSelection(1);
        form.findViewById(ViewIds.btn_add_train_car).performClick();
        // The lower-case country code is upper-cased when saving is attempted, even though saving
        // then fails.
        assertEquals("PL", text(form, ViewIds.input_country_code));
        assertEquals("Niepoprawna cyfra kontrolna numeru EVN",
                ((TextInputLayout) form.findViewById(ViewIds.input_layout_vehicles)).getError());
        assertFalse(form.isFinishing());
        type(form, ViewIds.input_find_vehicle, "31 51 4665 127-5");
        form.findViewById(ViewIds.btn_add_train_car).performClick();
        // A number whose final digit differs from the computed check digit is rejected, here 5
        // where 0 is expected.
        assertEquals("the check digit of 31 51 4665 127 is 0", "Niepoprawna cyfra kontrolna numeru EVN",
                ((TextInputLayout) form.findViewById(ViewIds.input_layout_vehicles)).getError());

        type(form, ViewIds.input_find_vehicle, "31 51 4665 123-9");
        form.findViewById(ViewIds.btn_add_train_car).performClick();
        // The brake weights dialog opens only after the valid number passes, so the looper is
        // drained before it is fetched.
        idle();
        android.app.AlertDialog weights = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // With no cargo entered, the weight typed in the form is copied into the empty-wagon field
        // of the dialog.
        assertEquals("no cargo: the entered one is the empty weight", "31.0",
                ((EditText) weights.findViewById(ViewIds.input_brake_weight_empty)).getText().toString());
        weights.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Podaj masę hamującą wagonu ładownego", ShadowToast.getTextOfLatestToast());
        // Confirming without the loaded weight shows a toast and keeps the dialog open.
        assertTrue(weights.isShowing());
        ((EditText) weights.findViewById(ViewIds.input_brake_weight_full)).setText("60");
        weights.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        R7TrainCarBase car = savedCar(form);
        // The number is saved exactly as typed, spaces and dash included, unlike the traction
        // vehicle form, which stores digits only.
        assertEquals("31 51 4665 123-9 31.0 60.0 G", car.getNo() + " " + car.getBrakeWeightEmpty() + " " + car.getBrakeWeightFull() + " " + car.getBrakeType());
    }
}
