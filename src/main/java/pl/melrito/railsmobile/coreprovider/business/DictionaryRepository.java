/*
 * Builds SQL selections for ProviderQueries from fixed column names and ? placeholders, collecting
 * the caller's values in a parallel argument list kept in the same order as the placeholders.
 * Optional filters append their clause and argument only when given, and active appends the
 * deleted-flag test last when asked. Single-key finders pass the result through first, turning no
 * row into null, while multi-key finders build an IN list with one placeholder per key.
 * broadcastLocomotiveSync queries nothing and only sends a change notice.
 */
package pl.melrito.railsmobile.coreprovider.business;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.Defect;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Product;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.coreprovider.util.ContentCode;
import pl.melrito.railsmobile.coreprovider.util.ProviderQueries;

/**
 * Finders over the main application's dictionaries. A text argument is a LIKE pattern (the caller
 * adds the wildcards); onlyActive leaves out rows marked deleted.
 */
public class DictionaryRepository {

    public static List<Station> findStations(String like, StationCodeType codeType, String countryCode, boolean onlyActive) {
        String code = codeType.name();
        // The enum constant's name is used as the column, both in the LIKE test and in IS NOT
        // NULL. A station with no code of that kind therefore never appears, even when its name
        // matches.
        StringBuilder selection = new StringBuilder("(Name LIKE ? OR " + code + " LIKE ?) AND " + code + " IS NOT NULL");
        List<String> args = new ArrayList<>(Arrays.asList(like, like));
        // A null country code adds no clause, so stations of every country are searched.
        if (countryCode != null) {
            selection.append(" AND IsoCountryCode = ?");
            args.add(countryCode);
        }
        return ProviderQueries.queryStations(active(selection, "IsDeleted", onlyActive), args.toArray(new String[0]));
    }

    public static List<Station> findStationsByCodes(String[] codes, StationCodeType codeType) {
        // Each code gets its own placeholder: two codes give "<column> IN (?,?)", with the codes
        // bound in array order.
        return ProviderQueries.queryStations(codeType.name() + in(codes.length), codes);
    }

    /**
     * Null when no station has the code.
     */
    public static Station findStationByCode(StationCodeType codeType, String code) {
        return first(ProviderQueries.queryStations(codeType.name() + " = ?", new String[]{code}));
    }

    /**
     * role is a mask of worker groups (1 and 2 drivers, 4 auditors); 0 takes every group.
     */
    public static List<Worker> findWorkers(String like, int role, boolean onlyActive) {
        StringBuilder selection = new StringBuilder("(Id LIKE ? OR FirstName LIKE ? OR LastName LIKE ?)");
        List<String> args = new ArrayList<>(Arrays.asList(like, like, like));
        // GroupId is tested with a bitwise AND. With role 3, a worker in group 2 passes because 2
        // & 3 = 2, while one in group 4 fails because 4 & 3 = 0.
        if (role != 0) {
            selection.append(" AND (GroupId & ?) <> 0");
            args.add(String.valueOf(role));
        }
        return ProviderQueries.queryWorkers(active(selection, "IsDeleted", onlyActive), args.toArray(new String[0]));
    }

    public static List<Worker> findWorkers(String like, List<Integer> groups, boolean onlyActive) {
        // Here GroupId must equal one of the groups exactly: groups [1, 4] give GroupId IN (?,?),
        // bound to "1" and "4" after the three LIKE arguments.
        StringBuilder selection = new StringBuilder("(Id LIKE ? OR FirstName LIKE ? OR LastName LIKE ?) AND GroupId" + in(groups.size()));
        List<String> args = new ArrayList<>(Arrays.asList(like, like, like));
        for (Integer group : groups) {
            args.add(String.valueOf(group));
        }
        return ProviderQueries.queryWorkers(active(selection, "IsDeleted", onlyActive), args.toArray(new String[0]));
    }

    /**
     * Null when no worker has the id.
     */
    public static Worker findWorkerById(String id) {
        return first(ProviderQueries.queryWorkers("Id = ?", new String[]{id}));
    }

    public static List<Locomotive> findLocomotives(String like, String ownerId, Boolean onlyActive) {
        // Columns carry the l. prefix, as in every other locomotive query here, IsDeleted
        // included, and clauses added for queryLocomotives must keep it.
        StringBuilder selection = new StringBuilder("l.No LIKE ?");
        List<String> args = new ArrayList<>(Arrays.asList(like));
        if (ownerId != null) {
            selection.append(" AND l.OwnerId = ?");
            args.add(ownerId);
        }
        return ProviderQueries.queryLocomotives(active(selection, "l.IsDeleted", onlyActive), args.toArray(new String[0]));
    }

    /**
     * Null when no locomotive has the id.
     */
    public static Locomotive findLocomotiveById(String id) {
        return first(ProviderQueries.queryLocomotives("l.Id = ?", new String[]{id}));
    }

    /**
     * Null when no locomotive has the number.
     */
    public static Locomotive findLocomotiveByNo(String no) {
        // A locomotive whose number is null is taken here as no match and turned into null.
        Locomotive locomotive = ProviderQueries.findLocomotiveByNo(no);
        return locomotive.getNo() == null ? null : locomotive;
    }

    public static HashMap<String, Locomotive> mapLocomotivesByNo(String[] nos) {
        HashMap<String, Locomotive> result = new HashMap<>();
        // Numbers with no locomotive are simply missing from the map. When rows share a number,
        // the one read later replaces the earlier.
        for (Locomotive locomotive : ProviderQueries.queryLocomotives("l.No" + in(nos.length), nos)) {
            result.put(locomotive.getNo(), locomotive);
        }
        return result;
    }

    public static List<TrainCar> findTrainCars(String like, String ownerId, Boolean onlyActive) {
        StringBuilder selection = new StringBuilder("No LIKE ?");
        List<String> args = new ArrayList<>(Arrays.asList(like));
        if (ownerId != null) {
            selection.append(" AND OwnerId = ?");
            args.add(ownerId);
        }
        return ProviderQueries.queryTrainCars(active(selection, "IsDeleted", onlyActive), args.toArray(new String[0]));
    }

    public static List<TrainCar> findTrainCarsByIds(String[] ids) {
        return ProviderQueries.queryTrainCars("Id" + in(ids.length), ids);
    }

    public static List<TrainCar> findTrainCarsByNos(String[] nos) {
        return ProviderQueries.queryTrainCars("No" + in(nos.length), nos);
    }

    /**
     * Null when no train car has the id.
     */
    public static TrainCar findTrainCarById(String id) {
        // Goes through the IN query with a single id, giving "Id IN (?)".
        return first(findTrainCarsByIds(new String[]{id}));
    }

    /**
     * Null when no train car has the number.
     */
    public static TrainCar findTrainCarByNo(String no) {
        return first(findTrainCarsByNos(new String[]{no}));
    }

    public static HashMap<String, TrainCar> mapTrainCarsByNo(String[] nos) {
        HashMap<String, TrainCar> result = new HashMap<>();
        // Same rule as mapLocomotivesByNo: missing numbers are absent, and a later row with the
        // same number wins.
        for (TrainCar trainCar : findTrainCarsByNos(nos)) {
            result.put(trainCar.getNo(), trainCar);
        }
        return result;
    }

    public static List<Product> findProducts(String like, boolean onlyActive) {
        // One pattern is tested against both the name and the Nhm column, so it is passed twice.
        return ProviderQueries.queryProducts(active(new StringBuilder("(Name LIKE ? OR Nhm LIKE ?)"), "IsDeleted", onlyActive),
                new String[]{like, like});
    }

    /**
     * The places on a vehicle (LocationName) that have defects of the work order type for the
     * drive kind; findDefects takes one of them as its typeCode.
     */
    public static List<String> findTypeCodes(int woType, boolean isDiesel) {
        // The flag is bound as "1" or "0", as in findDefects, so the same woType and isDiesel pair
        // first lists the locations and then the defects at one of them.
        return ProviderQueries.queryDefectLocations("WorkOrderType = ? AND IsDiesel = ?",
                new String[]{String.valueOf(woType), isDiesel ? "1" : "0"});
    }

    /**
     * isDefect null takes both defects and other findings.
     */
    public static List<Defect> findDefects(int woType, boolean isDiesel, Boolean isDefect, String typeCode) {
        StringBuilder selection = new StringBuilder("WorkOrderType = ? AND IsDiesel = ? AND LocationName = ?");
        List<String> args = new ArrayList<>(Arrays.asList(String.valueOf(woType), isDiesel ? "1" : "0", typeCode));
        // A null isDefect adds no clause, and no IsDeleted test is added in this method either.
        if (isDefect != null) {
            selection.append(" AND IsDefect = ?");
            args.add(isDefect ? "1" : "0");
        }
        return ProviderQueries.queryDefects(selection.toString(), args.toArray(new String[0]));
    }

    /**
     * Asks the main application to synchronise the locomotive dictionary (whose Content carries
     * the incident lists), by a change notice on its synchronisation path for that dictionary.
     */
    public static void broadcastLocomotiveSync() {
        // Every "#" in the SynchronizeAll URI's text is replaced by the locomotive dictionary's
        // code number. With a null observer, no registered observer is left out of the notice.
        Uri uri = Uri.parse(ContentCode.SynchronizeAll.getUri().toString()
                .replace("#", String.valueOf(ContentCode.LocomotivesCode.getCode())));
        AppContext.getAppContext().getContentResolver().notifyChange(uri, null);
    }

    private static String active(StringBuilder selection, String column, Boolean onlyActive) {
        // A null onlyActive counts as false; when it is true, the deleted-flag test is appended
        // last, after every other clause.
        if (onlyActive != null && onlyActive) {
            selection.append(" AND ").append(column).append(" = 0");
        }
        return selection.toString();
    }

    /**
     * " IN (?,?,...)" with one placeholder a value.
     */
    private static String in(int count) {
        // A count of 3 gives " IN (?,?,?)", and a count of 0 gives " IN ()".
        StringBuilder placeholders = new StringBuilder(" IN (");
        for (int i = 0; i < count; i++) {
            placeholders.append(i == 0 ? "?" : ",?");
        }
        return placeholders.append(")").toString();
    }

    private static <T> T first(List<T> rows) {
        // Only the first row is kept when several match.
        return rows.isEmpty() ? null : rows.get(0);
    }
}
