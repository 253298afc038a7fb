/*
 * Lays an R7 document out as data for a printed form. Call prepareData before reading the print
 * getters. It runs five steps in order: pad the locomotives to six rows and look up the driver,
 * fill the first car page and set the page count, fill the second car page for three-page forms,
 * sum lengths and weights, then look up station names. The print fields have no @Expose, so only a
 * Gson instance that keeps unexposed fields writes them.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.StationCodeType;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;

public class R7DocumentPrint extends R7Document implements Serializable
{
	@SerializedName(value = "driverName")
	private String driverName;
	@SerializedName(value = "driverCenterName")
	private String driverCenterName;
	@SerializedName(value = "auditorName")
	private String auditorName;
	@SerializedName(value = "fromStationName")
	private String fromStationName;
	@SerializedName(value = "toStationName")
	private String toStationName;

	@SerializedName(value = "LocomotivesToPrint")
	private List<R7Locomotive> locomotivesToPrint;
	@SerializedName(value = "TrainCarsToPrintOnFirstPage")
	private List<R7TrainCar> trainCarsToPrintOnFirstPage;
	@SerializedName(value = "TrainCarsToPrintOnSecondPage")
	private List<R7TrainCar> trainCarsToPrintOnSecondPage;



	@SerializedName(value = "PageCount")
	private int pageCount;
	@SerializedName(value = "TwoPageDetails")
	private boolean twoPageDetails;
	@SerializedName(value = "TotalLength")
	private Double totalLength;
	@SerializedName(value = "TotalBrakeWeight")
	private Double totalBrakeWeight;
	@SerializedName(value = "TotalGrossWeight")
	private Double totalGrossWeight;
	@SerializedName(value = "TotalCargoWeight")
	private Double totalCargoWeight;
	@SerializedName(value = "EmptyAndFullAxisCount")
	private String emptyAndFullAxisCount;
	@SerializedName(value = "EmptyAndFullCount")
	private String emptyAndFullCount;



	/**
	 * Row limits of the form: the first page shows 25 car rows, or 31 once there are more than 25
	 * cars; the second page shows 31 and the locomotive table 6.
	 */
	private static final int minTrainCarsOnFirstPage = 25;
	private static final int maxTrainCarsOnFirstPage = 31;
	private static final int maxTrainCarsOnSecondPage = 31;
	private static final int maxLocomotives = 6;

	@SerializedName(value = "printType")
	private String printType;


	/**
	 * The second-page step reads the pageCount set by the first-page step, and calculateTotals
	 * needs the non-null lists that the prepare steps put in place.
	 */
	public void prepareData(){
		prepareLocomotives();
		prepareTrainCarsForFirstPage();
		prepareTrainCarsForSecondPage();
		calculateTotals();
		laodStationDictionary();
	}

	/**
	 * Looks up both station codes as SlkCode and copies each matching name into fromStationName or
	 * toStationName; one station with both codes fills both. A name with no match keeps its
	 * previous value.
	 */
	private void laodStationDictionary()
	{
		try
		{
			List<String> stationCodesForPrint = new ArrayList<>();
			stationCodesForPrint.add(getFromStationId());
			stationCodesForPrint.add(getToStationId());
			List<Station> stations = DictionaryRepository.findStationsByCodes(stationCodesForPrint.toArray(new String[stationCodesForPrint.size()]), StationCodeType.SlkCode);
			for (Station station : stations)
			{
				if(station.getSlkCode().equals(getFromStationId())){
					setFromStationName(station.getName());
				}
				if(station.getSlkCode().equals(getToStationId())){
					setToStationName(station.getName());
				}
			}
		}catch (Exception e){
			// Any exception is only printed, so the printout goes ahead with whatever names were
			// set.
			e.printStackTrace();
		}
	}

	private void calculateTotals()
	{
		// Totals restart at zero, so a second call recomputes the sums instead of adding to the
		// old ones.
		totalLength = 0.0;
		totalBrakeWeight = 0.0;
		totalGrossWeight = 0.0;
		totalCargoWeight = 0.0;

		// Adds length, brake weight and weight from each locomotive, counting a null value as 0.
		// The list was padded in place, so the blank rows are summed too.
		for (R7Locomotive locomotive :
			 getLocomotives())
		{
			totalLength += locomotive.getLength() != null ? locomotive.getLength() : 0;
			totalBrakeWeight += locomotive.getBrakeWeight() != null ? locomotive.getBrakeWeight() : 0;
			totalGrossWeight += locomotive.getWeight() != null ? locomotive.getWeight() : 0;
		}

		int fullCount = 0;
		int emptyCount = 0;
		int fullAxisQty = 0;
		int emptyAxisQty = 0;

		// Iterates the document's own cars, not the padded page copies, so blank car rows never
		// count here.
		for (R7TrainCar trainCar :
			 getTrainCars())
		{
			totalLength += trainCar.getLength() != null ? trainCar.getLength() : 0;
			if(!trainCar.getIsPassiveLocomotive()){
				totalCargoWeight += trainCar.getCargoWeight() != null ? trainCar.getCargoWeight() : 0;
			}
			totalBrakeWeight += trainCar.getBrakeWeight() != null ? trainCar.getBrakeWeight() : 0;
			totalGrossWeight += trainCar.getGrossWeight() != null ? trainCar.getGrossWeight() : 0;
			// A car counts as empty when its cargo weight is null or 0 (the form's empty wagon), as
			// in its axis counts.
			if(trainCar.getCargoWeight() == null || trainCar.getCargoWeight() == 0){
				emptyCount++;
				emptyAxisQty += trainCar.getEmptyAxisQty();

			}else
			{
				fullCount++;
				fullAxisQty += trainCar.getFullAxisQty();
			}
		}
		// Full comes first: 3 loaded cars and 2 empty ones give "3/2". The axis string uses the
		// same full/empty order.
		emptyAndFullCount = String.format("%d/%d", fullCount,emptyCount);
		emptyAndFullAxisCount = String.format("%d/%d", fullAxisQty,emptyAxisQty);
	}

	/**
	 * locomotivesToPrint is the same list object as the document's locomotives, so the blank rows
	 * are appended to that list too. With 2 locomotives, 4 blank rows numbered 3 to 6 are added;
	 * with 6 or more, none are.
	 */
	private void prepareLocomotives()
	{
		if(getLocomotives() == null){
			setLocomotives(new ArrayList<R7Locomotive>());
		}
		locomotivesToPrint = getLocomotives();
		int currentCount = getLocomotives().size();
		for (int i = 0; i < maxLocomotives - currentCount; i++){
			R7Locomotive paddLocomotive = new R7Locomotive();
			paddLocomotive.clearProp();
			paddLocomotive.setOrdinalNo(currentCount + 1 + i);
			locomotivesToPrint.add(paddLocomotive);
		}

		// Index 0 always exists because of the padding; with no real locomotives it is a blank
		// row.
		R7Locomotive firstLocomotive = locomotivesToPrint.get(0);
		driverName = firstLocomotive.getLocDriverName();
		auditorName = firstLocomotive.getAuditorName();

		try
		{
			// The section is parsed from the worker record's JSON content as WorkerConntent. Any
			// failure is only printed, and driverCenterName keeps its prior value.
			Worker worker = DictionaryRepository.findWorkerById(firstLocomotive.getLocDriverId());
			if(worker != null){
				WorkerConntent workerConntent = GsonProvider.getDefaultGson().fromJson(worker.getContent(), WorkerConntent.class);
				if(workerConntent != null){
					driverCenterName = workerConntent.getSection();
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}


	}

	/**
	 * Copies up to 31 cars and pads the copy to 25 rows if it holds 25 or fewer, or to 31 if it
	 * holds more. For example, 10 cars get 15 blank rows numbered 11 to 25, 28 cars get 3 numbered
	 * 29 to 31, and 40 cars fill all 31 rows with no padding.
	 */
	private void prepareTrainCarsForFirstPage()
	{
		if(getTrainCars() == null){
			setTrainCars(new ArrayList<R7TrainCar>());
		}

		int firstPageTrainCarsCount = getTrainCars().size() < maxTrainCarsOnFirstPage ? getTrainCars().size() : maxTrainCarsOnFirstPage;
		// The sublist is copied into a new list, so padding leaves the document's own cars
		// untouched.
		trainCarsToPrintOnFirstPage = new ArrayList<>(getTrainCars().subList(0, firstPageTrainCarsCount));
		int trainCarsToPrintOnFirstPageSize = trainCarsToPrintOnFirstPage.size() > minTrainCarsOnFirstPage ? maxTrainCarsOnFirstPage : minTrainCarsOnFirstPage;

		int currentCount = trainCarsToPrintOnFirstPage.size();
		if(currentCount < trainCarsToPrintOnFirstPageSize){
			for (int i = 0; i < trainCarsToPrintOnFirstPageSize - currentCount; i++){
				R7TrainCar paddTrainCar = new R7TrainCar();
				paddTrainCar.setOrdinalNo(currentCount + 1 + i);
				paddTrainCar.clearProp();
				trainCarsToPrintOnFirstPage.add(paddTrainCar);
			}
		}
		// More than 25 cars makes a three-page form, and twoPageDetails is true exactly in that
		// case.
		pageCount = getTrainCars().size() > minTrainCarsOnFirstPage ? 3 : 2;
		twoPageDetails = pageCount > 2;

	}

	/**
	 * Runs only for a three-page form. It takes the cars after the first 31 and pads them to 31
	 * rows, numbered on from 31. For example, 40 cars give 9 real rows and 22 blank ones numbered
	 * 41 to 62, and 28 cars give 31 blank rows numbered 32 to 62. With two pages the list is left
	 * as it was, which is null on a fresh instance.
	 */
	private void prepareTrainCarsForSecondPage()
	{
		if(pageCount == 3){
			if(getTrainCars().size() > maxTrainCarsOnFirstPage){
				trainCarsToPrintOnSecondPage = new ArrayList<>(getTrainCars().subList(maxTrainCarsOnFirstPage, getTrainCars().size()));
			}else
			{
				trainCarsToPrintOnSecondPage = new ArrayList<>();
			}

			int currentCount = trainCarsToPrintOnSecondPage.size();
			for (int i = 0; i < maxTrainCarsOnSecondPage - currentCount; i++){
				R7TrainCar paddTrainCar = new R7TrainCar();
				paddTrainCar.setOrdinalNo(currentCount + maxTrainCarsOnFirstPage + 1 + i);
				paddTrainCar.clearProp();
				trainCarsToPrintOnSecondPage.add(paddTrainCar);
			}
		}
	}

	public boolean getTwoPageDetails(){
		return this.twoPageDetails;
	}

	public int getPageCount()
	{
		return pageCount;
	}

	public List<R7Locomotive> getLocomotivesToPrint()
	{
		return locomotivesToPrint;
	}

	public List<R7TrainCar> getTrainCarsToPrintOnFirstPage()
	{
		return trainCarsToPrintOnFirstPage;
	}

	public List<R7TrainCar> getTrainCarsToPrintOnSecondPage()
	{
		return trainCarsToPrintOnSecondPage;
	}

	public Double getTotalLength()
	{
		return totalLength;
	}

	public Double getTotalCargoWeight()
	{
		return totalCargoWeight;
	}

	public Double getTotalBrakeWeight()
	{
		return totalBrakeWeight;
	}

	public String getEmptyAndFullAxisCount()
	{
		return emptyAndFullAxisCount;
	}

	public String getEmptyAndFullCount()
	{
		return emptyAndFullCount;
	}

	public Double getTotalGrossWeight()
	{
		return totalGrossWeight;
	}

	public String getToStationName(){ return toStationName;}

	public void setToStationName(String toStationName) {this.toStationName = toStationName;}

	public String getFromStationName() {return this.fromStationName;}

	public void setFromStationName(String fromStationName) {this.fromStationName = fromStationName;	}

	public String getPrintType() { return printType; }

	public void setPrintType(String printType) { this.printType = printType; }

	public String getAuditorName()
	{
		return auditorName;
	}

	public void setAuditorName(String auditorName)
	{
		this.auditorName = auditorName;
	}

	public String getDriverName()
	{
		return driverName;
	}

	public void setDriverName(String driverName)
	{
		this.driverName = driverName;
	}

	public String getDriverCenterName()
	{
		return driverCenterName;
	}

	public void setDriverCenterName(String driverCenterName)
	{
		this.driverCenterName = driverCenterName;
	}
}
