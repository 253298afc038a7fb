/*
 * Extends R7Base with the document body: junction, year, the train's cars and locomotives, the
 * conductor, the trained workers and a free-locomotive flag. R7DocumentPrint lays its printout out
 * from these lists and replaces a null list with an empty one first.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.ThineWorker;

public class R7Document extends R7Base implements Serializable
{
	@Expose
	@SerializedName(value = "Junction")
	private String junction;
	/**
	 * Primitive int, so an absent DocYear reads as 0.
	 */
	@Expose
	@SerializedName(value = "DocYear")
	private int docYear;
	/**
	 * May be null after parsing; callers that iterate it must allow for that, as R7DocumentPrint
	 * does.
	 */
	@Expose
	@SerializedName(value = "TrainCars")
	private List<R7TrainCar> trainCars;
	@Expose
	@SerializedName(value = "Locomotives")
	private List<R7Locomotive> locomotives;
	@Expose
	@SerializedName(value = "Conductor")
	private ThineWorker conductor;
	@Expose
	@SerializedName(value = "TrainedWorkers")
	private List<ThineWorker> trainedWorkers;
	@Expose
	@SerializedName(value = "IsFreeLocomotive")
	private boolean isFreeLocomotive;
	private int status;


	public String getJunction()
	{
		return junction;
	}

	public void setJunction(String junction)
	{
		this.junction = junction;
	}

	public int getDocYear()
	{
		return docYear;
	}

	public void setDocYear(int docYear)
	{
		this.docYear = docYear;
	}

	public List<R7TrainCar> getTrainCars()
	{
		return trainCars;
	}

	public void setTrainCars(List<R7TrainCar> trainCars)
	{
		this.trainCars = trainCars;
	}

	public List<R7Locomotive> getLocomotives()
	{
		return locomotives;
	}

	public void setLocomotives(List<R7Locomotive> locomotives)
	{
		this.locomotives = locomotives;
	}

	public ThineWorker getConductor()
	{
		return conductor;
	}

	public void setConductor(ThineWorker conductor)
	{
		this.conductor = conductor;
	}

	public List<ThineWorker> getTrainedWorkers()
	{
		return trainedWorkers;
	}

	public void setTrainedWorkers(List<ThineWorker> trainedWorkers)
	{
		this.trainedWorkers = trainedWorkers;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return this.status;
	}

	public boolean getIsFreeLocomotive()
	{
		return isFreeLocomotive;
	}

	public void setFreeLocomotive(boolean freeLocomotive)
	{

		isFreeLocomotive = freeLocomotive;
	}
}
