/*
 * Holds two nullable Double values from a reply, required under the key Wymagana and max under
 * Max; each stays null when its key is absent.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRequiredBrakeWeightPercentResult
{

	@Expose
	@SerializedName("Wymagana")
	public Double required;
	@Expose
	@SerializedName("Max")
	public Double max;

	public Double getMax()
	{
		return max;
	}

	public void setMax(Double max)
	{
		this.max = max;
	}

	public Double getRequired()
	{
		return required;
	}

	public void setRequired(Double required)
	{
		this.required = required;
	}

}
