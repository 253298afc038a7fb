/*
 * Wraps the app's ContentResolver with typed helpers. Each query sends its selection to a
 * ContentCode URI and builds one DTO per cursor row through that DTO's Cursor constructor. It then
 * closes the cursor and returns a list, which is empty rather than null when the resolver gives no
 * cursor. saveDocument2 inserts or updates a Document, updateDocuments forwards a raw update, and
 * saveSetting inserts a key/value pair. Every call goes through AppContext.getAppContext, so
 * CoreInitializer's application must be set first.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.dto.composition.Composition;
import pl.melrito.railsmobile.coreprovider.dto.composition.CompositionItem;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Defect;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Product;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;

public class ProviderQueries {

	/**
	 * Selection and arguments go to the provider unchanged; rows come back ordered by the Name
	 * column.
	 */
	public static List<Station> queryStations(String selection, String[] selectionArgs) {
		Cursor c = null;
		ArrayList<Station> result = new ArrayList<Station>();
		
		c = AppContext.getAppContext().getContentResolver().query(ContentCode.StationsCode.getUri(), null, selection, selectionArgs, "Name");
		if(c!=null){
			// On an empty cursor, moveToFirst leaves isAfterLast true, so the loop body never runs
			// and the list stays empty.
			for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				Station stacja = new Station(c);
				result.add(stacja);
			}	
			c.close();
		}
		
		return result;
	}

	public static List<Worker> queryWorkers(String selection, String[] selectionArgs) {
		Cursor c = null;
		ArrayList<Worker> result = new ArrayList<Worker>();
		// No sort order is passed, so workers arrive in whatever order the provider returns.
		c = AppContext.getAppContext().getContentResolver().query(ContentCode.WorkersCode.getUri(), null, selection, selectionArgs, null);
		if(c!=null){
			for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				Worker worker = new Worker(c);
				result.add(worker);
			}	
			c.close();
		}
		return result;
	}
	

	public static List<Locomotive> queryLocomotives(String selection, String[] selectionArgs){
		Cursor c = null;
		ArrayList<Locomotive> result = new ArrayList<Locomotive>();
		
        // The single projection string "l.*,ls.Value" refers to table aliases l and ls that the
        // provider's SQL must define. Results are ordered by No.
        c = AppContext.getAppContext().getContentResolver().query(ContentCode.LocomotivesCode.getUri(), new String[]{"l.*,ls.Value"} ,selection, selectionArgs ,"No");
		if(c!=null){
			for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				Locomotive locomotive = new Locomotive(c);
				result.add(locomotive);
			}	
			c.close();
		}	
		return result;
	}

	/**
	 * Only the first matching row is used. When nothing matches, a freshly constructed Locomotive
	 * is returned, never null.
	 */
	public static Locomotive findLocomotiveByNo(String locomotiveNo) {
		Cursor c = null;
		Locomotive locomotive = new Locomotive();
		
        c = AppContext.getAppContext().getContentResolver().query(ContentCode.LocomotivesCode.getUri(), null ,"No = ?", new String[]{locomotiveNo} ,null);
		if(c!=null){
			if(c.moveToFirst()){
				 locomotive = new Locomotive(c);
			}	
			c.close();
		}	
		return locomotive;
	}
	
	public static  List<TrainCar> queryTrainCars(String selection, String[] selectionArgs){
		Cursor c = null;
		ArrayList<TrainCar> result = new ArrayList<TrainCar>();
		
		// Train cars are ordered by Id.
		c = AppContext.getAppContext().getContentResolver().query(ContentCode.TrainCarsCode.getUri(), null, selection,selectionArgs, "Id");
		if(c!=null){
			for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				TrainCar trainCar = new TrainCar(c);
				result.add(trainCar);
			}	
			c.close();
		}
		
		return result;
	}
	
	public static  List<Defect> queryDefects(String selection, String[] selectionArgs){
		Cursor c = null;
		ArrayList<Defect> result = new ArrayList<Defect>();
		
		c = AppContext.getAppContext().getContentResolver().query(ContentCode.DefectsCode.getUri(), null,selection, selectionArgs ,null);
		if(c!=null){
			for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				Defect defect = new Defect(c);
				result.add(defect);
			}	
			c.close();
		}
		
		return result;
	}

	
	/**
	 * Example: a selection "a=?" is sent as "a=?) GROUP BY (LocationName". That text is only valid
	 * SQL when the provider wraps the selection in parentheses.
	 */
	public static List<String> queryDefectLocations(String selection, String[] selectionArgs){
		Cursor c = null;
		ArrayList<String> result = new ArrayList<String>();
		
		// the selection is closed early so that a GROUP BY clause can be appended
		c = AppContext.getAppContext().getContentResolver().query(ContentCode.DefectsCode.getUri(), new String[]{"DISTINCT LocationName"},
				selection + ") GROUP BY (LocationName", selectionArgs ,null);
		if(c!=null){
			for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				// Only column 0, the distinct LocationName, is read from each row.
				result.add(c.getString(0));
			}	
			c.close();
		}
		
		return result;
	}
	
	public static  List<Product> queryProducts(String selection, String[] selectionArgs){
		Cursor c = null;
		ArrayList<Product> result = new ArrayList<Product>();
		
		// The explicit "*" projection requests every column; products are ordered by Name.
		c = AppContext.getAppContext().getContentResolver().query(ContentCode.ProductsCode.getUri(), new String[]{"*"}, 
				selection, selectionArgs, "Name");
		if(c!=null){
			for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				Product product = new Product(c);
				result.add(product);
			}	
			c.close();
		}
		
		return result;
	}
	

	public static  List<Composition> queryCompositions(String selection, String[] selectionArgs){
		Cursor c = null;
		ArrayList<Composition> result = new ArrayList<Composition>();

		c = AppContext.getAppContext().getContentResolver().query(ContentCode.CompositionsCode.getUri(), null,
				selection, selectionArgs, "Name");
		if(c!=null){
			for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				result.add(new Composition(c));
			}
			c.close();
		}

		return result;
	}

	public static  List<CompositionItem> queryCompositionItems(String selection, String[] selectionArgs){
		Cursor c = null;
		ArrayList<CompositionItem> result = new ArrayList<CompositionItem>();

		// Items come back ordered by OrdinalNo, so list position follows that column.
		c = AppContext.getAppContext().getContentResolver().query(ContentCode.CompositionItemsCode.getUri(), null,
				selection, selectionArgs, "OrdinalNo");
		if(c!=null){
			for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				result.add(new CompositionItem(c));
			}
			c.close();
		}

		return result;
	}

	/**
	 * The return type depends on the path taken. An update returns an Integer row count, and an
	 * insert returns the new Uri or null, so callers must check which they got. A null document,
	 * or one with a null or empty type, throws before anything is written.
	 */
	public static  Object saveDocument2(Document doc){
		if(doc==null){
			throw new NullPointerException("saveDocument(doc) doc is null");
		}
		if (doc.getType() == null || doc.getType().equals("")) {
			throw new IllegalArgumentException("Doc not have type ! ");
		}
		boolean isUpdate = false;
		// A createDate below 10 ms since the epoch counts as unset, like null. A document whose
		// createDate and createBy are both set skips this block and is inserted, whatever its
		// LocalId.
		if (doc.getCreateDate() == null || doc.getCreateDate().getTime() < 10
				|| doc.getCreateBy() == null) {
			// a document that already has a LocalId is updated instead of inserted
			if(doc.getLocalId()==null || doc.getLocalId().equals("")){
				doc.setLocalId(Document.CreateNewDocumentID());
			}else{
				isUpdate = true;
			}
			// In this branch the create date and creator are stamped on both new and updated
			// documents. createBy is left unchanged when UserContext has no current user.
			doc.setCreateDate(new Date(System.currentTimeMillis()));
			if (UserContext.getCurrentUser() != null)
				doc.setCreateBy(UserContext.getCurrentUser().getLogin());
		}

		PsmLog.debug("saveDocument", "Start insert");
		if(isUpdate) {
            // The update matches rows on LocalId and returns how many rows changed.
            int updated = AppContext.getAppContext().getContentResolver().update( ContentCode.DocumentsCode.getUri() ,doc.getContentValues(), "LocalId=?", new String[] {Objects.toString(doc.getLocalId())});
            return updated;
        } else {

            Uri newDoc = AppContext.getAppContext().getContentResolver()
                    .insert(ContentCode.DocumentsCode.getUri(), doc.getContentValues());
            if (newDoc == null) {
                PsmLog.debug("saveDocument", "Inserted uri is null");
            } else {
                PsmLog.debug("saveDocument", "Inserted uri:" + newDoc);
            }
            // Returns the new row's Uri, or null when the provider reported no insert.
            return newDoc;
        }
	}


	public static  List<Document> queryDocuments(String selection, String[] selectionArgs, String sortOrder, String[] columns){
		
		Cursor c = null;
		List<Document> result = new ArrayList<Document>();
		c = AppContext.getAppContext().getContentResolver().query(ContentCode.DocumentsCode.getUri(), columns, selection, selectionArgs ,sortOrder);
		if(c!=null){
			for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				Document doc = new Document(c);
				result.add(doc);
			}	
			c.close();
		}
		return result;
	}
	
	public static void updateDocuments(ContentValues values,String selection, String[] selectionArgs){
		// The count of updated rows is discarded, so callers cannot tell whether anything matched.
		AppContext.getAppContext().getContentResolver().update(ContentCode.DocumentsCode.getUri(), values, selection, selectionArgs);
		
	}
	
	/**
	 * Column 0 is taken as the key and column 1 as the value. Rows where either is null are
	 * skipped, and a repeated key keeps the value from the last row in Id order.
	 */
	public static Map<String, String> querySettings(String selection,String[] arguments){

		Cursor c = null;
		Map<String, String> result = new HashMap<String, String>();
		
		c = AppContext.getAppContext().getContentResolver().query(ContentCode.SettingsCode.getUri(),
				null ,selection, arguments, "Id");
		if(c!=null){
			for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				if(!c.isNull(0) && !c.isNull(1)){
					result.put(c.getString(0), c.getString(1));
				}
			}	
			c.close();
		}
		
		return result;
	}


	/**
	 * This is always an insert with Id set to the key and Value set to the value. No update path
	 * exists in this method.
	 */
	public static void saveSetting(String key, String value) {
		ContentValues cv = new ContentValues(2);
		cv.put("Id", key);
		cv.put("Value", value);
		AppContext.getAppContext().getContentResolver().insert(ContentCode.SettingsCode.getUri(), cv);
	}
}
