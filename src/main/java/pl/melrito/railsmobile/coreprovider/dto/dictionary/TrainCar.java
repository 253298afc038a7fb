/*
 * Carries one 33-field record between three forms: JSON, with each field mapped by
 * @SerializedName; a database row, read by column position; and ContentValues keyed by the JSON
 * names. Dates are written as epoch milliseconds. The Own and brake flags are written as 1 or 0,
 * and the Cursor constructor turns them back into Booleans by comparing with 1. The Content field
 * is itself JSON; getIncidentVehicleListFromContent parses it through TrainCarContent into a list
 * sorted by numeric position. The remaining methods are field accessors, plus small helpers that
 * build display strings and tell whether the record has a modify date.
 */
package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.interfaces.DictionarySynch;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.TextJoiner;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;

public class TrainCar implements DictionarySynch
{
    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("No")
    private String no;

    @Expose
    @SerializedName("InventoryNo")
    private String inventoryNo;

    @Expose
    @SerializedName("Series")
    private String series;

    @Expose
    @SerializedName("Length")
    private Double length;

    @Expose
    @SerializedName("AxisQty")
    private Integer axisQty;

    @Expose
    @SerializedName("Weight")
    private Double weight;

    @Expose
    @SerializedName("BrakeWeight")
    private Double brakeWeight;

    @Expose
    @SerializedName("BrakeWeightFull")
    private Double brakeWeightFull;

    @Expose
    @SerializedName("OwnerId")
    private String ownerId;

    @Expose
    @SerializedName("OperatorCode")
    private String operatorCode;

    @Expose
    @SerializedName("OperatorCodeNum")
    private Integer operatorCodeNum;

    @Expose
    @SerializedName("CountryCode")
    private String countryCode;

    @Expose
    @SerializedName("IsDeleted")
    private Boolean isDeleted;

    @Expose
    @SerializedName("Content")
    private String content;

    @Expose
    @SerializedName("ModifyDate")
    private Date modifyDate;

    @Expose
    @SerializedName("Own")
    private Boolean own;

    @Expose
    @SerializedName("SeriesName")
    private String seriesName;

    @Expose
    @SerializedName("Type")
    private String type;

    @Expose
    @SerializedName("TypeName")
    private String typeName;

    @Expose
    @SerializedName("OwnerName")
    private String ownerName;

    @Expose
    @SerializedName("UserId")
    private String userId;

    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("DispatherId")
    private String dispatherId;

    @Expose
    @SerializedName("IdentificationNo")
    private String identificationNo;

    @Expose
    @SerializedName("Ecm")
    private String ecm;

    @Expose
    @SerializedName("EcmName")
    private String ecmName;

    @Expose
    @SerializedName("ExploitingNo")
    private String exploitingNo;

    @Expose
    @SerializedName("ExploitingName")
    private String exploitingName;

    @Expose
    @SerializedName("IsBrakeOn")
    private Boolean isBrakeOn;

    @Expose
    @SerializedName("IsHandBrakeOn")
    private Boolean isHandBrakeOn;

    @Expose
    @SerializedName("Capacity")
    private Double capacity;

    @Expose
    @SerializedName("DispatherName")
    private String dispatherName;

    public TrainCar()
    {
    }

    /**
     * Reads 33 columns, 0 to 32, by position, so the query must select them in this order. That
     * order differs from the order in which getContentValues puts keys: for example Content is
     * column 12, IsDeleted 13, ModifyDate 14 and Own 15, and CountryCode comes only at 16. The
     * cursor must already be on a row and is neither moved nor closed. A NULL column leaves its
     * field null instead of being read as 0 or 0.0.
     */
    public TrainCar(Cursor cursor)
    {
        if (!cursor.isNull(0)) this.setId(cursor.getString(0));
        if (!cursor.isNull(1)) this.setNo(cursor.getString(1));
        if (!cursor.isNull(2)) this.setInventoryNo(cursor.getString(2));
        if (!cursor.isNull(3)) this.setSeries(cursor.getString(3));
        if (!cursor.isNull(4)) this.setLength(cursor.getDouble(4));
        if (!cursor.isNull(5)) this.setAxisQty(cursor.getInt(5));
        if (!cursor.isNull(6)) this.setWeight(cursor.getDouble(6));
        if (!cursor.isNull(7)) this.setBrakeWeight(cursor.getDouble(7));
        if (!cursor.isNull(8)) this.setBrakeWeightFull(cursor.getDouble(8));
        if (!cursor.isNull(9)) this.setOwnerId(cursor.getString(9));
        if (!cursor.isNull(10)) this.setOperatorCode(cursor.getString(10));
        if (!cursor.isNull(11)) this.setOperatorCodeNum(cursor.getInt(11));
        if (!cursor.isNull(12)) this.setContent(cursor.getString(12));
        // IsDeleted is read as a long, and Own and the brake flags as ints. In each case only the
        // value 1 yields true; 0 or any other number yields false.
        if (!cursor.isNull(13)) this.setIsDeleted(cursor.getLong(13) == 1);
        // Epoch milliseconds, the same unit getContentValues writes through getTime.
        if (!cursor.isNull(14)) this.setModifyDate(new Date(cursor.getLong(14)));
        if (!cursor.isNull(15)) this.setOwn(cursor.getInt(15) == 1);
        if (!cursor.isNull(16)) this.setCountryCode(cursor.getString(16));
        if (!cursor.isNull(17)) this.setSeriesName(cursor.getString(17));
        if (!cursor.isNull(18)) this.setType(cursor.getString(18));
        if (!cursor.isNull(19)) this.setTypeName(cursor.getString(19));
        if (!cursor.isNull(20)) this.setOwnerName(cursor.getString(20));
        if (!cursor.isNull(21)) this.setUserId(cursor.getString(21));
        if (!cursor.isNull(22)) this.setUserName(cursor.getString(22));
        if (!cursor.isNull(23)) this.setDispatherId(cursor.getString(23));
        if (!cursor.isNull(24)) this.setDispatherName(cursor.getString(24));
        if (!cursor.isNull(25)) this.setIdentificationNo(cursor.getString(25));
        if (!cursor.isNull(26)) this.setEcm(cursor.getString(26));
        if (!cursor.isNull(27)) this.setEcmName(cursor.getString(27));
        if (!cursor.isNull(28)) this.setExploitingNo(cursor.getString(28));
        if (!cursor.isNull(29)) this.setExploitingName(cursor.getString(29));
        if (!cursor.isNull(30)) this.setBrakeOn(cursor.getInt(30) == 1);
        if (!cursor.isNull(31)) this.setHandBrakeOn(cursor.getInt(31) == 1);
        if (!cursor.isNull(32)) this.setCapacity(cursor.getDouble(32));
    }

    @Override
    public ContentValues getContentValues()
    {
        // Only an initial size hint; 33 keys are put below and the map grows as needed.
        int fields = 11+1;
        ContentValues values = new ContentValues(fields);
        values.put("Id", this.getId());
        values.put("No", this.getNo());
        values.put("InventoryNo", this.getInventoryNo());
        values.put("Series", this.getSeries());
        values.put("SeriesName", this.getSeriesName());
        values.put("Type", this.getType());
        values.put("TypeName", this.getTypeName());
        values.put("Length", this.getLength());
        values.put("AxisQty", this.getAxisQty());
        values.put("Weight", this.getWeight());
        values.put("BrakeWeight", this.getBrakeWeight());
        values.put("BrakeWeightFull ", this.getBrakeWeightFull());
        values.put("OwnerId", this.getOwnerId());
        values.put("OperatorCode", this.getOperatorCode());
        values.put("OperatorCodeNum", this.getOperatorCodeNum());
        values.put("CountryCode", this.getCountryCode());
        values.put("Content", this.getContent());
        // Put as a Boolean object, unlike Own and the brake flags, so a null IsDeleted stays null
        // instead of becoming 0.
        values.put("IsDeleted", this.getIsDeleted());
        // A bare null would match several put overloads and not compile. The (Integer) cast stores
        // NULL, which the constructor leaves as a null date, so isNewTrainCar then reports true.
        if(this.getModifyDate() != null)
            values.put("ModifyDate", this.getModifyDate().getTime());
        else
            values.put("ModifyDate", (Integer)null);
        // A null Own is written as 0, so after a round trip null becomes false.
        values.put("Own", this.getOwn() != null && this.getOwn() ? 1 : 0);
        values.put("OwnerName", this.getOwnerName());
        values.put("UserId", this.getUserId());
        values.put("UserName", this.getUserName());
        values.put("DispatherId", this.getDispatherId());
        values.put("DispatherName", this.getDispatherName());
        values.put("IdentificationNo", this.getIdentificationNo());
        values.put("Ecm", this.getEcm());
        values.put("EcmName", this.getEcmName());
        values.put("ExploitingNo", this.getExploitingNo());
        values.put("ExploitingName", this.getExploitingName());
        // Encoded like Own: true becomes 1, while false and null both become 0 and read back as
        // false.
        values.put("IsBrakeOn", this.getBrakeOn() != null && this.getBrakeOn() ? 1 : 0);
        values.put("IsHandBrakeOn", this.getHandBrakeOn() != null && this.getHandBrakeOn() ? 1 : 0);
        values.put("Capacity", this.getCapacity());
        return values;
    }

    public String getId()
    {
        return id;
    }

    /**
     * Returns the id itself, so the title changes whenever setId is called.
     */
    public String getTitle() {
        return this.getId();
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getNo()
    {
        return no;
    }

    public void setNo(String no)
    {
        this.no = no;
    }

    public String getInventoryNo()
    {
        return inventoryNo;
    }

    public void setInventoryNo(String inventoryNo)
    {
        this.inventoryNo = inventoryNo;
    }

    public String getSeries()
    {
        return series;
    }

    public void setSeries(String series)
    {
        this.series = series;
    }

    public Double getLength()
    {
        return length;
    }

    public void setLength(Double length)
    {
        this.length = length;
    }

    public Integer getAxisQty()
    {
        return axisQty;
    }

    public void setAxisQty(Integer axisQty)
    {
        this.axisQty = axisQty;
    }

    public Double getWeight()
    {
        return weight;
    }

    public void setWeight(Double weight)
    {
        this.weight = weight;
    }

    public Double getBrakeWeight()
    {
        return brakeWeight;
    }

    public void setBrakeWeight(Double brakeWeight)
    {
        this.brakeWeight = brakeWeight;
    }

    public Double getBrakeWeightFull()
    {
        return brakeWeightFull;
    }

    public void setBrakeWeightFull(Double brakeWeightFull)
    {
        this.brakeWeightFull = brakeWeightFull;
    }

    public String getOwnerId()
    {
        return ownerId;
    }

    public void setOwnerId(String ownerId)
    {
        this.ownerId = ownerId;
    }

    public String getOwnerName()
    {
        return ownerName;
    }

    public void setOwnerName(String ownerName)
    {
        this.ownerName = ownerName;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getDispatherId()
    {
        return dispatherId;
    }

    public void setDispatherId(String dispatherId)
    {
        this.dispatherId = dispatherId;
    }

    public String getDispatherName()
    {
        return dispatherName;
    }

    public void setDispatherName(String dispatherName)
    {
        this.dispatherName = dispatherName;
    }

    public String getIdentificationNo()
    {
        return identificationNo;
    }

    public void setIdentificationNo(String identificationNo)
    {
        this.identificationNo = identificationNo;
    }

    public String getEcm()
    {
        return ecm;
    }

    public void setEcm(String ecm)
    {
        this.ecm = ecm;
    }

    public String getEcmName()
    {
        return ecmName;
    }

    public void setEcmName(String ecmName)
    {
        this.ecmName = ecmName;
    }

    public String getOperatorCode()
    {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode)
    {
        this.operatorCode = operatorCode;
    }

    public Integer getOperatorCodeNum()
    {
        return operatorCodeNum;
    }

    public void setOperatorCodeNum(Integer operatorCodeNum)
    {
        this.operatorCodeNum = operatorCodeNum;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    /**
     * Reads the same isDeleted field as getIsDeleted; the two accessor pairs act on one value and
     * are interchangeable.
     */
    public Boolean getDeleted()
    {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted)
    {
        isDeleted = deleted;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    /**
     * Backed by the same field as getDeleted and setDeleted.
     */
    public Boolean getIsDeleted()
    {
        return isDeleted;
    }

    public void setIsDeleted(Boolean deleted)
    {
        isDeleted = deleted;
    }

    @Override
    public Date getModifyDate()
    {
        return modifyDate;
    }

    public void setModifyDate(Date modifyDate)
    {
        this.modifyDate = modifyDate;
    }

    public Boolean getOwn() {
        return own;
    }

    public void setOwn(Boolean own) {
        this.own = own;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDescription()
    {
        return TextJoiner.join("/", this.getId(), this.getIdentificationNo());
    }

    /**
     * Unlike getDescription, leaves out the id and adds type and series after the identification
     * number, using the same separator.
     */
    public String getSubtitleInfo()
    {
        return TextJoiner.join("/", this.getIdentificationNo(), this.getType(), this.getSeries());
    }

    /**
     * True for a record made with the no-arg constructor and never given a date, or read from a
     * row whose ModifyDate column is NULL. Never returns null.
     */
    public Boolean isNewTrainCar()
    {
        return modifyDate == null;
    }

    public String getExploitingNo() {
        return exploitingNo;
    }

    public void setExploitingNo(String exploitingNo) {
        this.exploitingNo = exploitingNo;
    }

    public String getExploitingName() {
        return exploitingName;
    }

    public void setExploitingName(String exploitingName) {
        this.exploitingName = exploitingName;
    }

    public Boolean getBrakeOn() {
        return isBrakeOn;
    }

    public void setBrakeOn(Boolean brakeOn) {
        isBrakeOn = brakeOn;
    }

    public Boolean getHandBrakeOn() {
        return isHandBrakeOn;
    }

    public void setHandBrakeOn(Boolean handBrakeOn) {
        isHandBrakeOn = handBrakeOn;
    }

    public Double getCapacity() {
        return capacity;
    }

    public void setCapacity(Double capacity) {
        this.capacity = capacity;
    }

    /**
     * Returns a new list on every call. The list is empty when Content is null, is empty text, or
     * holds no Incidents array; otherwise it holds the parsed incidents sorted by ascending
     * numeric position.
     */
    public List<IncidentVehicle> getIncidentVehicleListFromContent()
    {
        if(this.getContent() == null || "".equals(this.getContent()))
        {
            return new ArrayList();
        }
        // Content must be JSON shaped like TrainCarContent. Parsing is repeated on each call, so
        // changes made to the returned items are not written back into Content.
        TrainCarContent trainCarContent = GsonProvider.getNullableGson().fromJson(this.getContent(), TrainCarContent.class);
        if(trainCarContent.getIncidents() == null)
            return new ArrayList();
        // Copied into an ArrayList, so the returned list can grow or shrink and is not backed by
        // the parsed array.
        List<IncidentVehicle> result = new ArrayList(Arrays.asList(trainCarContent.getIncidents()));
        // Compares positions as numbers, not text: positions "10", "2" and "1.5" sort as 1.5, 2,
        // 10, whereas text order would give "1.5", "10", "2". A position that is not a number
        // throws NumberFormatException, and a null one throws NullPointerException, both from
        // inside the sort.
        Collections.sort(result, new Comparator<IncidentVehicle>() {
            @Override
            public int compare(IncidentVehicle o1, IncidentVehicle o2) {
                Double p1, p2;
                p1 = Double.parseDouble(o1.getPos());
                p2 = Double.parseDouble(o2.getPos());
                return p1.compareTo(p2);
            }
        });
        return result;
    }
}
