/*
 * Carries one record that Gson builds from the JSON keys named in @SerializedName; each field is
 * both public and wrapped by a getter and setter, so callers can bypass the accessors, which do no
 * checking anyway.
 */
package pl.melrito.railsmobile.coreprovider.dto.document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class TaxiData implements Serializable {

	/**
	 * Gson turns the date text into a Date using the date format of whichever Gson instance reads
	 * it, and the same holds for Data_zakont.
	 */
	@Expose
	@SerializedName("Data_rozpt")
	public Date Data_rozpt;

	@Expose
	@SerializedName("Data_zakont")
	public Date Data_zakont;

	/**
	 * Because this is a primitive int, an absent Id key leaves 0.
	 */
	@Expose
	@SerializedName("Id")
	public int Id;

	@Expose
	@SerializedName("SymbolZlec")
	public String SymbolZlec;

	@Expose
	@SerializedName("Trasa_od")
	public String Trasa_od;

	@Expose
	@SerializedName("Trasa_do")
	public String Trasa_do;

	@Expose
	@SerializedName("Wydzial")
	public String Wydzial;

	@Expose
	@SerializedName("ZestawOsob")
	public String ZestawOsob;

	public Date getData_rozpt() {
		return Data_rozpt;
	}

	public void setData_rozpt(Date data_rozpt) {
		Data_rozpt = data_rozpt;
	}

	public Date getData_zakont() {
		return Data_zakont;
	}

	public void setData_zakont(Date data_zakont) {
		Data_zakont = data_zakont;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getSymbolZlec() {
		return SymbolZlec;
	}

	public void setSymbolZlec(String symbolZlec) {
		SymbolZlec = symbolZlec;
	}

	public String getTrasa_od() {
		return Trasa_od;
	}

	public void setTrasa_od(String trasa_od) {
		Trasa_od = trasa_od;
	}

	public String getTrasa_do() {
		return Trasa_do;
	}

	public void setTrasa_do(String trasa_do) {
		Trasa_do = trasa_do;
	}

	public String getWydzial() {
		return Wydzial;
	}

	public void setWydzial(String wydzial) {
		Wydzial = wydzial;
	}

	public String getZestawOsob() {
		return ZestawOsob;
	}

	public void setZestawOsob(String zestawOsob) {
		ZestawOsob = zestawOsob;
	}

}
