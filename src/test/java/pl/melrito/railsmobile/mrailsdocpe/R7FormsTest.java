/*
 * Drives the traction-vehicle, train-car and mass-edit forms under Robolectric by picking
 * dictionary rows, typing into fields and pressing the save buttons, then reads the JSON each form
 * returns in its result Intent. Every test opens a form with start, which runs the lifecycle to
 * resumed and idles so that a picker shown on start is already open. pick looks up the open
 * ChooseDictionaryDialogFragment on every call, so a picker must be showing, either from start or
 * from a find button, before it is used. result checks RESULT_OK and finishing before it parses,
 * so a form that rejects its input fails the test there.
 */
package pl.melrito.railsmobile.mrailsdocpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.melrito.railsmobile.StandIns.idle;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pl.melrito.railsmobile.StandIns;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.mrailsdocpe.activities.MassEditTrainCarsActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.TractionVehicleActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.TrainCarActivity;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

/** J23 traction vehicle, J24 train car / passive locomotive, J25 mass edit: started as the R7 wizard's lists start them. */
@RunWith(RobolectricTestRunner.class)
public class R7FormsTest {

    /**
     * The provider's default Gson both serializes the JSON extras passed in and parses the forms'
     * results, so both sides use one configuration.
     */
    private final Gson gson = GsonProvider.getDefaultGson();

    @Before
    public void setUp() {
        // Runs before each test. The vehicles, stations and workers that the assertions expect are
        // not built in this class and depend on what this registers.
        StandIns.register();
    }

    /** The wizard step's stations, as TractionVehicleListFragment and R7TrainCarsFragment send them. */
    private static Intent intent() {
        // The station ids and names travel as string extras. The from station is copied unchanged
        // into a traction vehicle's result, while the to station can be replaced through the
        // form's picker.
        return new Intent().putExtra("PLANER_TASK", "4711").putExtra("fromStationId", "33605")
                .putExtra("fromStationName", "Poznań Franowo").putExtra("toStationId", "74310")
                .putExtra("toStationName", "Zduńska Wola Karsznice");
    }

    /**
     * setup() takes the activity through create, start and resume. idle() then runs posted work,
     * so dialogs the form opens while starting exist before the caller looks for them.
     */
    private static <T extends AppCompatActivity> T start(Class<T> form, Intent intent) {
        T activity = Robolectric.buildActivity(form, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Walks all attached fragments and keeps the dialog of the last ChooseDictionaryDialogFragment
     * it finds. A null result means no picker is attached, which tests use to prove that a saved
     * vehicle opens none and that choosing manual entry closes it.
     */
    private static Dialog picker(AppCompatActivity activity) {
        Dialog dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChooseDictionaryDialogFragment) {
                dialog = ((ChooseDictionaryDialogFragment<?>) fragment).getDialog();
            }
        }
        return dialog;
    }

    /** Searches the open dictionary picker (null: the whole list) and taps the row. */
    private static void pick(AppCompatActivity activity, String search, int row) {
        // Whatever picker() returns is passed on as is, including null when no picker is open.
        StandIns.pick(picker(activity), search, row);
    }

    /**
     * performClick runs the listener synchronously. The idle that follows lets any picker or
     * dialog that the click posts appear before the next step.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * No idle is needed here: setText fires the field's TextWatchers at once, and the cargo-weight
     * checks read derived fields immediately after typing.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the error set on the TextInputLayout that wraps a field, not on the EditText itself.
     * Null means that field passed validation.
     */
    private static CharSequence error(Activity activity, int layoutId) {
        return ((TextInputLayout) activity.findViewById(layoutId)).getError();
    }

    /**
     * Both RESULT_OK and finishing must hold before the extra is read. A form that stayed open
     * after a failed validation therefore fails here instead of yielding a null extra.
     */
    private static String result(Activity activity, String extra) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent().getStringExtra(extra);
    }

    @Test
    public void tractionVehicleFromThePickersRefusingOneAlreadyInTheDocument() {
        R7Locomotive listed = new R7Locomotive();
        listed.setNo("ET22-2002");
        // TRACTION_VEHICLES carries the vehicles already on the document as a JSON list. The form
        // checks a picked vehicle's number against this list.
        TractionVehicleActivity form = start(TractionVehicleActivity.class, intent()
                .putExtra("TRACTION_VEHICLES", gson.toJson(new ArrayList<>(Arrays.asList(listed)))));

        // The picker opened on start. Searching ET22 picks the number already on the document, so
        // the form refuses it with a toast and leaves the vehicle field empty.
        pick(form, "ET22", 0);
        assertEquals("Ten pojazd trakcyjny jest już w dokumencie R7", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.input_find_vehicle));
        // The refused pick closed the picker, so the find button reopens it for a second choice.
        click(form, R.id.btn_find_vehicle);
        pick(form, "EU07", 0);
        // Picking a vehicle copies its dictionary attributes into the form; length 15.9 is checked
        // here as one of them.
        assertEquals("15.9", text(form, R.id.input_length));
        click(form, R.id.btn_find_to_station);
        pick(form, "kutno", 0);
        click(form, R.id.btn_find_auditor);
        // A null search leaves the whole list, and row 1 is the second auditor on it.
        pick(form, null, 1);
        click(form, R.id.btn_add_train_car);

        // No driver was picked, yet the result carries a driver: it is filled from the logged-in
        // user. The from station comes from the launch Intent and the to station from the Kutno
        // pick.
        R7Locomotive vehicle = gson.fromJson(result(form, "TRACTION_VEHICLE"), R7Locomotive.class);
        assertEquals("EU07-1001 EU07 80.0 60.0 4 PE", vehicle.getNo() + " " + vehicle.getSeries() + " "
                + vehicle.getWeight() + " " + vehicle.getBrakeWeight() + " " + vehicle.getAxisQty() + " " + vehicle.getOwnerId());
        assertEquals("33605 Poznań Franowo -> 12500 Kutno", vehicle.getFromStationId() + " " + vehicle.getFromStationName()
                + " -> " + vehicle.getToStationId() + " " + vehicle.getToStationName());
        assertEquals("the logged-in driver", "101 Jan Kowalski", vehicle.getLocDriverId() + " " + vehicle.getLocDriverName());
        assertEquals("104 Marek Zieliński", vehicle.getAuditorId() + " " + vehicle.getAuditorName());
    }

    @Test
    public void tractionVehicleReportsMissingFieldsOnTheirLayouts() {
        R7Locomotive saved = new R7Locomotive();
        saved.setNo("SM42-1201");
        saved.setLength(14.2);
        saved.setBrakeWeight(56.0);
        saved.setSeries("SM42");
        saved.setAxisQty(4);
        saved.setFromStationId("33605");
        saved.setFromStationName("Poznań Franowo");
        saved.setToStationId("12500");
        saved.setToStationName("Kutno");
        saved.setLocDriverId("103");
        saved.setLocDriverName("Piotr Wiśniewski");
        saved.setAuditorId("102");
        saved.setAuditorName("Adam Nowak");
        // A TRACTION_VEHICLE extra reopens a saved vehicle. No picker opens, and the loaded fields
        // are validated right away.
        TractionVehicleActivity form = start(TractionVehicleActivity.class, new Intent()
                .putExtra("TRACTION_VEHICLE", gson.toJson(saved)));

        assertNull("no picker for a saved vehicle", picker(form));
        // Weight and owner were never set on the saved vehicle, so their errors are already shown
        // after loading, before any save press. Length was set and has no error.
        assertEquals("Podaj masę własną", error(form, R.id.input_layout_weight));
        assertEquals("Podaj właściciela", error(form, R.id.input_layout_owner));
        assertNull(error(form, R.id.input_layout_length));
        // An axis count of 0 is refused on save with its own message, separate from a missing
        // value, and the form stays open.
        type(form, R.id.input_axis_qty, "0");
        click(form, R.id.btn_add_train_car);
        assertEquals("Liczba osi musi być większa od zera", error(form, R.id.input_layout_axis_qty));
        assertFalse(form.isFinishing());

        type(form, R.id.input_axis_qty, "4");
        type(form, R.id.input_weight, "72");
        type(form, R.id.input_owner, "PE");
        click(form, R.id.btn_add_train_car);
        R7Locomotive vehicle = gson.fromJson(result(form, "TRACTION_VEHICLE"), R7Locomotive.class);
        assertEquals("72.0 PE", vehicle.getWeight() + " " + vehicle.getOwnerId());
        // Editing a saved vehicle keeps its stored driver and auditor rather than putting the
        // logged-in user in their place.
        assertEquals("the loaded people are kept", "103 Piotr Wiśniewski / 102 Adam Nowak",
                vehicle.getLocDriverId() + " " + vehicle.getLocDriverName() + " / " + vehicle.getAuditorId() + " " + vehicle.getAuditorName());
    }

    @Test
    public void newTractionVehicleIsTypedInByHand() {
        TractionVehicleActivity form = start(TractionVehicleActivity.class, intent());
        // A new form opens the vehicle picker at once. The picker's positive button, labelled Nowy
        // pojazd, closes it and switches the form to manual entry.
        AlertDialog dialog = (AlertDialog) picker(form);
        assertEquals("Nowy pojazd", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(picker(form));
        // After manual entry is chosen, the vehicle-number field becomes focusable so a number can
        // be typed.
        assertTrue(form.findViewById(R.id.input_find_vehicle).isFocusable());
        type(form, R.id.input_find_vehicle, "ST44-1234");
        // Saving with only a hand-typed number reports the missing length and series. The driver
        // has no error because it defaults to the user.
        click(form, R.id.btn_add_train_car);
        assertEquals("Podaj długość", error(form, R.id.input_layout_length));
        assertEquals("Podaj serię pojazdu", error(form, R.id.input_layout_series));
        assertNull("the driver defaults to the user", error(form, R.id.input_layout_locomotiveDriver));
        assertFalse(form.isFinishing());
    }

    @Test
    public void trainCarFromThePickersWithBrakeWeightFromCargo() {
        R7TrainCar listed = new R7TrainCar();
        listed.setNo("33517880123-4");
        // IS_PASSIVE_LOCOMOTIVE false makes this an ordinary wagon form. TRAIN_CARS lists the cars
        // already on the document.
        TrainCarActivity form = start(TrainCarActivity.class, intent()
                .putExtra("IS_PASSIVE_LOCOMOTIVE", false)
                .putExtra("TRAIN_CARS", gson.toJson(new ArrayList<>(Arrays.asList(listed)))));

        // Picking wagon 65001 fills brake weight 30.0 while no cargo is entered.
        pick(form, "65001", 0);
        assertEquals("30.0", text(form, R.id.input_brake_weight));
        // Cargo 0 keeps brake weight at 30.0 and sets the product to Wagony próżne. Cargo 0.0
        // gives the same result, so the check is on the number, not the text.
        type(form, R.id.input_cargo_weight, "0");
        assertEquals("empty", "30.0 Wagony próżne", text(form, R.id.input_brake_weight) + " " + text(form, R.id.input_find_product));
        type(form, R.id.input_cargo_weight, "0.0");
        assertEquals("still empty", "Wagony próżne", text(form, R.id.input_find_product));
        // Any positive cargo switches brake weight to 58.0 and clears the product. Later, cargo 25
        // with a picked product still gives 58.0, so the loaded value does not scale with the
        // cargo.
        type(form, R.id.input_cargo_weight, "40");
        assertEquals("loaded", "58.0 ", text(form, R.id.input_brake_weight) + " " + text(form, R.id.input_find_product));
        click(form, R.id.btn_find_product);
        pick(form, "węgiel", 0);
        type(form, R.id.input_cargo_weight, "25");
        assertEquals("loaded, with a product", "58.0", text(form, R.id.input_brake_weight));
        click(form, R.id.btn_find_consignment_note);
        pick(form, "tłuczeń", 0);
        ((Spinner) form.findViewById(R.id.input_brake_type)).setSelection(1);
        // The add-and-next button finishes with ADD_NEXT true in the result, alongside the car.
        click(form, R.id.btn_add_train_car_and_next);

        assertTrue(shadowOf(form).getResultIntent().getBooleanExtra("ADD_NEXT", false));
        R7TrainCar car = gson.fromJson(result(form, "TRAIN_CAR"), R7TrainCar.class);
        // Brake type G is the value of spinner position 1. Cargo 25.0 is the last value typed, and
        // the product and consignment note come from the two picks.
        assertEquals("31514665001-1 Eaos 14.0 22.0 25.0 58.0 G 4 PL PE", car.getNo() + " " + car.getSeries() + " "
                + car.getLength() + " " + car.getWeight() + " " + car.getCargoWeight() + " " + car.getBrakeWeight() + " "
                + car.getBrakeType() + " " + car.getAxisQty() + " " + car.getCountryCode() + " " + car.getOwnerId());
        assertEquals("2701 Węgiel kamienny / 2517 Tłuczeń kamienny", car.getProductId() + " " + car.getProductName()
                + " / " + car.getConsignmentNoteId() + " " + car.getConsignmentNoteNo());
        assertEquals("33605 -> 74310", car.getFromStationId() + " -> " + car.getToStationId());
        assertFalse(car.getIsPassiveLocomotive());
    }

    @Test
    public void passiveLocomotiveNeedsNoCargoBrakeTypeOrProduct() {
        TrainCarActivity form = start(TrainCarActivity.class, intent()
                .putExtra("IS_PASSIVE_LOCOMOTIVE", true));
        // With the passive flag set, searching SM42 picks a locomotive whose brake weight of 56.0
        // is carried into the result.
        pick(form, "SM42", 0);
        // A lone '.' counts as a missing length, with the same message as an empty field. The
        // country code is also required, and the form stays open.
        type(form, R.id.input_length, ".");
        click(form, R.id.btn_add_train_car);
        assertEquals("Podaj kod kraju", error(form, R.id.input_layout_country_code));
        assertEquals("Podaj długość", error(form, R.id.input_layout_length));
        assertFalse(form.isFinishing());

        type(form, R.id.input_length, "14");
        type(form, R.id.input_country_code, "PL");
        click(form, R.id.btn_add_train_car);
        // For a passive locomotive, cargo weight and product stay null, and the result carries the
        // passive flag as true.
        R7TrainCar car = gson.fromJson(result(form, "TRAIN_CAR"), R7TrainCar.class);
        assertEquals("SM42-1201 56.0 null null true", car.getNo() + " " + car.getBrakeWeight() + " " + car.getCargoWeight()
                + " " + car.getProductId() + " " + car.getIsPassiveLocomotive());
    }

    @Test
    public void massEditAppliesOnlyTheTickedFieldsToTheChosenCars() {
        // Three cars, the last a passive locomotive, all start with weight 22.0 and brake weight
        // 30.0, so every change shows against a known base.
        List<R7TrainCar> cars = new ArrayList<>();
        for (String no : new String[]{"31514665001-1", "31514665002-9", "SM42-1201"}) {
            R7TrainCar car = new R7TrainCar();
            car.setNo(no);
            car.setWeight(22.0);
            car.setBrakeWeight(30.0);
            car.setIsPassiveLocomotive(no.startsWith("SM42"));
            cars.add(car);
        }
        // TRAIN_CARS_TO_MASS_EDIT names the chosen cars by number. The second wagon is left out
        // and must come back unchanged in the full list.
        MassEditTrainCarsActivity form = start(MassEditTrainCarsActivity.class, new Intent()
                .putExtra("TRAIN_CARS", gson.toJson(cars))
                .putExtra("TRAIN_CARS_TO_MASS_EDIT", gson.toJson(Arrays.asList("31514665001-1", "SM42-1201")))
                .putExtra("ONLY_PASSIVE", false));

        // Each checkbox enables its field for the edit. Brake weight is typed as 99 but its box is
        // never ticked, so 99 must not reach any car.
        click(form, R.id.weightCheckbox);
        type(form, R.id.input_weight, "23.5");
        // Cargo weight is ticked, but the passive locomotive still comes back with null cargo, so
        // cargo reaches only ordinary wagons.
        click(form, R.id.cargoWeightCheckbox);
        type(form, R.id.input_cargo_weight, "40");
        type(form, R.id.input_brake_weight, "99");
        click(form, R.id.toStationCheckbox);
        click(form, R.id.btn_find_to_station);
        pick(form, "kutno", 0);
        click(form, R.id.consignmentNoCheckbox);
        click(form, R.id.btn_find_consignment_note);
        pick(form, "tłuczeń", 0);
        click(form, R.id.btn_add_train_car);

        List<R7TrainCar> edited = gson.fromJson(result(form, "TRAIN_CARS"), new TypeToken<List<R7TrainCar>>() {
        }.getType());
        StringBuilder rows = new StringBuilder();
        for (R7TrainCar car : edited) {
            rows.append(car.getNo()).append(' ').append(car.getWeight()).append(' ').append(car.getCargoWeight()).append(' ')
                    .append(car.getBrakeWeight()).append(' ').append(car.getToStationId()).append(' ')
                    .append(car.getConsignmentNoteNo()).append('\n');
        }
        // Expected rows: the ticked weight, to station and consignment note reach both chosen
        // cars, cargo reaches only the wagon, and brake weight stays 30.0 on every car. The
        // unchosen car keeps all its original values.
        assertEquals("31514665001-1 23.5 40.0 30.0 12500 Tłuczeń kamienny\n"
                + "31514665002-9 22.0 null 30.0 null null\n"
                + "SM42-1201 23.5 null 30.0 12500 Tłuczeń kamienny\n", rows.toString());
    }
}
