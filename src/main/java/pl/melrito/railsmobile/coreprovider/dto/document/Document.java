/*
 * Holds one document both as a Gson-mapped payload and as a database row. The Cursor constructor
 * reads 17 columns by position, and getContentValues writes them back under named keys in the same
 * order. Besides the exposed fields, it keeps local sending state (send status, fail counter, last
 * message, last send time), which setStartSending, setFailSend and setRestartSend move between the
 * DocumentSendStatus values. getStartDate and getEndDate parse the JSON text in detailsContent on
 * demand to read dates from its Header object. Once id and type are set, equals compares the type,
 * the local id and the details text.
 */
package pl.melrito.railsmobile.coreprovider.dto.document;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.util.AppContext;

public class Document implements Serializable {

	@Expose
	@SerializedName("Id")
	private String id;
	@Expose
	@SerializedName("LocalId")
	private String localId;

	@Expose
	@SerializedName("No")
	private String no;

	@Expose
	@SerializedName("Type")
	private String type;

	@Expose
	@SerializedName("DetailsContent")
	private String detailsContent;


	private String listContent;

	@Expose
	@SerializedName("SynchContent")
	private String synchContent;

	@Expose
	@SerializedName("Status")
	private Integer status;


	@Expose
	@SerializedName("CreateDate")
	private Date createDate;

	@Expose
	@SerializedName("CreateBy")
	private String createBy;

	@Expose
	@SerializedName("ModifyDate")
	private Date modifyDate;

	/**
	 * This is not exposed to Gson. It is stored in the LastSendDate column as epoch milliseconds
	 * and is stamped by setStartSending.
	 */
	private Date lastSendDate;

	/**
	 * This stays null until the first failure or a database read; setFailSend treats null as 0
	 * before counting.
	 */
	private Integer numberOfFails;

	private String messageResult;

	/**
	 * Neither padlock nor tileType is written by getContentValues or read by the Cursor
	 * constructor, so both live only in memory.
	 */
	private boolean padlock;

	private int tileType;


	/**
	 * This holds whatever object a caller builds from detailsContent; it is never persisted and is
	 * not compared in equals.
	 */
	private Object deserializedDetailsContent;
	private long orderNo;

	/**
	 * This flag is read and written only inside synchronized(this), so threads that send documents
	 * see the latest value.
	 */
	private boolean startSending;

	/**
	 * Because this is boxed, setIsDeleted(null) is possible, and getContentValues puts the value
	 * as it is.
	 */
	private Boolean isDeleted = false;

	/**
	 * New documents start in Work; the Cursor constructor overwrites this only when the SendStatus
	 * column is not null.
	 */
	private DocumentSendStatus sendStatus = DocumentSendStatus.Work;

	public String getListContent() {
		return listContent;
	}

	public void setListContent(String listContent) {
		this.listContent = listContent;
	}

	public Date getLastSendDate() {
		return lastSendDate;
	}

	public void setLastSendDate(Date lastSendDate) {
		this.lastSendDate = lastSendDate;
	}

	public Integer getNumberOfFails() {
		return numberOfFails;
	}

	public void setNumberOfFails(Integer numberOfFails) {
		this.numberOfFails = numberOfFails;
	}

	public String getMessageResult() {
		return messageResult;
	}

	public void setMessageResult(String messageResult) {
		this.messageResult = messageResult;
	}

	public Boolean getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	/**
	 * Every call stamps lastSendDate with the current time, whether the flag is set or cleared,
	 * under the same lock as isStartSending.
	 */
	public void setStartSending(boolean v){
		synchronized (this) {
			startSending = v;
			setLastSendDate(new Date(System.currentTimeMillis()));
		}
	}

	public boolean isStartSending(){
		synchronized (this) {
			return startSending;
		}
	}

	public boolean setFailSend(String message)
	{
		return setFailSend(message, true, null);
	}

	public boolean setFailSend(String message, String newSynchContent)
	{
		return setFailSend(message, true, newSynchContent);
	}


	/**
	 * Records one failed send: it replaces synchContent (with null through the one-argument
	 * overload), stores the message and bumps the counter. With failOnLimit and a positive
	 * configured maximum, the status becomes SendFail and true is returned only once the count
	 * exceeds that maximum. For example, a maximum of 3 gives false for fails 1 to 3 and true on
	 * fail 4; below the limit the send status is left unchanged.
	 */
	public boolean setFailSend(String message, boolean failOnLimit, String newSynchContent)
	{
		synchronized (this) {

			synchContent = newSynchContent;

			messageResult = message;
			if (numberOfFails == null)
				numberOfFails = 0;
			numberOfFails++;

			// The config is fetched again for each check. If failOnLimit is false, the config or
			// its maximum is null, or the maximum is 0 or less, control goes to the else branch.
			if (failOnLimit && ConfigHelper.getConfig() != null &&
					ConfigHelper.getConfig().getCheckDocumentToSendMaxNumbersOfFails() != null &&
					ConfigHelper.getConfig().getCheckDocumentToSendMaxNumbersOfFails() > 0)
			{
				if (numberOfFails > ConfigHelper.getConfig().getCheckDocumentToSendMaxNumbersOfFails()) {
					setSendStatus(DocumentSendStatus.SendFail);
					return true;
				}
			} else {
				// without a configured limit the document is marked as failed at once
				setSendStatus(DocumentSendStatus.SendFail);
			}

		}
		// The else branch also ends here, so a document marked SendFail at once still returns
		// false.
		return false;
	}


	/**
	 * Each new document gets a fresh random local id; the Cursor constructor does not, so it keeps
	 * the stored id or null.
	 */
	public Document(){
		this.setLocalId(CreateNewDocumentID());
	}

	/**
	 * Column positions 0 to 16 must match the query's select order, which mirrors the key order in
	 * getContentValues; a null column leaves the field at its default.
	 */
	public Document(Cursor cursor){

		if(!cursor.isNull(0))
			this.setId(cursor.getString(0));

		if(!cursor.isNull(1))
			this.setNo(cursor.getString(1));

		if(!cursor.isNull(2))
			this.setType(cursor.getString(2));

		if(!cursor.isNull(3))
			this.setListContent(cursor.getString(3));

		if(!cursor.isNull(4))
			this.setDetailsContent(cursor.getString(4));

		if(!cursor.isNull(5))
			this.setStatus(cursor.getInt(5));


		if(!cursor.isNull(6))
			this.setSendStatus(DocumentSendStatus.get(cursor.getInt(6)));

		if(!cursor.isNull(7))
			this.setLastSendDate(new Date(cursor.getLong(7)));

		if(!cursor.isNull(8))
			this.setNumberOfFails(cursor.getInt(8));

		if(!cursor.isNull(9))
			this.setMessageResult(cursor.getString(9));

		// Only the value 1 counts as deleted; any other integer gives false.
		if(!cursor.isNull(10))
			this.setIsDeleted((cursor.getInt(10) == 1) ? true : false);

		if(!cursor.isNull(11))
			this.setCreateDate(new Date(cursor.getLong(11)));

		if(!cursor.isNull(12))
			this.setCreateBy(cursor.getString(12));

		if(!cursor.isNull(13))
			this.setModifyDate(new Date(cursor.getLong(13)));

		if(!cursor.isNull(14))
			this.setSynchContent(cursor.getString(14));

		if(!cursor.isNull(15))
			this.setLocalId(cursor.getString(15));

		if(!cursor.isNull(16))
			this.setOrderNo(cursor.getLong(16));
	}

	public String getLocalId() {
		return localId;
	}

	public void setLocalId(String localId) {
		this.localId = localId;
	}

	/**
	 * Clears the fail counter and queues the document for sending again.
	 */
	public void setRestartSend() {
		numberOfFails = 0;
		setSendStatus(DocumentSendStatus.ToSend);
	}

	public Object getDeserializedDetailsContent() {
		return deserializedDetailsContent;
	}

	public void setDeserializedDetailsContent(Object deserializedDetailsContent) {
		this.deserializedDetailsContent = deserializedDetailsContent;
	}

	/**
	 * Parses detailsContent on every call and reads Header.startWorkDate. Only the first 19
	 * characters, year through seconds, are parsed, in the device's default time zone, so
	 * fractional seconds or an offset are ignored. A parse failure returns null, while a missing
	 * Header or key, or a string shorter than 19 characters, throws instead.
	 */
	public Date getStartDate()
	{
		JsonElement doc = (new JsonParser()).parse(getDetailsContent());
		JsonObject details = doc.getAsJsonObject();
		JsonObject header = (JsonObject)details.get("Header");
		JsonElement startWorkDate = header.get("startWorkDate");
		String startWorkDateStr =  startWorkDate.getAsString();
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

			return  simpleDateFormat.parse(startWorkDateStr.substring(0, 19));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Follows the same steps as getStartDate, but reads Header.endWorkDate.
	 */
	public Date getEndDate()
	{
		JsonElement doc = (new JsonParser()).parse(getDetailsContent());
		JsonObject details = doc.getAsJsonObject();
		JsonObject header = (JsonObject)details.get("Header");
		JsonElement finishWorkDate = header.get("endWorkDate");
		String finishWorkDateStr =  finishWorkDate.getAsString();
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			return  simpleDateFormat.parse(finishWorkDateStr.substring(0, 19));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return null;
	}

	public ContentValues getContentValues(){
		// The initial capacity of 17 gives one slot per column.
		ContentValues values = new ContentValues(17);

		values.put("Id", this.getId());
		values.put("No", this.getNo());
		values.put("Type", this.getType());


		values.put("ListContent", this.getListContent());
		values.put("DetailsContent", this.getDetailsContent());
		values.put("Status", this.getStatus());

		// Stored as the enum's integer code, which the Cursor constructor maps back with
		// DocumentSendStatus.get.
		values.put("SendStatus", this.getSendStatus().getValue());

		// Dates go in as epoch milliseconds; a null date is put explicitly as null, so an update
		// clears the column instead of skipping it.
		if(this.getLastSendDate() != null)
			values.put("LastSendDate", this.getLastSendDate().getTime());
		else
			values.put("LastSendDate", (Integer) null);
		values.put("NumberOfFails", this.getNumberOfFails());
		values.put("MessageResult", this.getMessageResult());
		values.put("IsDeleted", this.getIsDeleted());

		if(this.getCreateDate() != null)
			values.put("CreateDate", this.getCreateDate().getTime());
		else
			values.put("CreateDate", (Integer) null);
		values.put("CreateBy", this.getCreateBy());
		if(this.getModifyDate() != null)
			values.put("ModifyDate", this.getModifyDate().getTime());
		else
			values.put("ModifyDate", (Integer) null);
		values.put("SynchContent", this.getSynchContent());

		values.put("LocalId", this.getLocalId());

		values.put("OrderNo", this.getOrderNo());

		return values;
	} 

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDetailsContent() {
		return detailsContent;
	}

	public void setDetailsContent(String detailsContent) {
		this.detailsContent = detailsContent;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public int getTile(){
		return tileType;
	}
	public void setTile(int v){
		tileType = v;
	}

	public String getCompareId(){
		return getId();
	}

	/**
	 * Returns the integer code of the send status, for example 2 for SendFail; this is distinct
	 * from the status field.
	 */
	public Integer getDocumentStatus(){
		return getSendStatus().value;
	}

	public String getDocumentStatusName(){
		return sendStatus.name();
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getSynchContent() {
		return synchContent;
	}

	public void setSynchContent(String synchContent) {
		this.synchContent = synchContent;
	}

	public DocumentSendStatus getSendStatus() {
		return sendStatus;
	}

	public boolean getLock() { return padlock; }

	public void setLock(boolean b) { padlock = b; }

	public void setSendStatus(DocumentSendStatus sendStatus) {

		this.sendStatus = sendStatus;
	}

	/**
	 * Returns random version-4 UUID text: 36 characters including hyphens.
	 */
	public static String CreateNewDocumentID()
	{
		return UUID.randomUUID().toString();
	}

	public String getUniDocID() {
		// Joins type and local id with two underscores; for example, type "A" and local id "x"
		// give "A__x", and a null type yields the text null.
		return  this.getType() + "__" + this.getLocalId();
	}

	public Boolean getDeleted() {
		return isDeleted;
	}

	public void setDeleted(Boolean deleted) {
		isDeleted = deleted;
	}

	public long getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(long orderNo) {
		this.orderNo = orderNo;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj==null) return false;
		if (obj==this) return true;
		if (!(obj instanceof Document)) return false;

		boolean ret = false;
		Document otherDoc = (Document) obj;

		// Only when both id and type are non-empty does it compare the type-plus-local-id key and
		// the details text; otherwise it falls back to identity from Object.equals.
		if (this.id!=null && !"".equals(this.id) && this.type!=null && !"".equals(this.type)){
			ret = this.getUniDocID().equals(otherDoc.getUniDocID()) &&
					this.detailsContent.equals(otherDoc.getDetailsContent());
		} else {
			ret = super.equals(obj);
		}

		return ret;
	}

	@Override
	public String toString() {

		// A new formatter is built on each call, with minute precision.
		final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		// Puts the localized number and author labels on the first line and the creation date on
		// the second. Each part is omitted when its field is null or empty, but the newline is
		// always included.
		return
				((no!=null && !no.isEmpty())?AppContext.getAppContext().getString(StringResourceIds.document_no)+no:"")+
						((createBy!=null && !createBy.isEmpty())?AppContext.getAppContext().getString(StringResourceIds.document_add_by)+createBy:"")+"\n"+
						(createDate!=null ? AppContext.getAppContext().getString(StringResourceIds.document_from_day)+ SDF.format(createDate):"");
	}

	/**
	 * Returns the constant 1 for every document.
	 */
	public int getListItemType() {
		return 1;
	}


	/**
	 * Where a document stands in sending; the value is what the SendStatus column holds.
	 */
	public enum DocumentSendStatus {
		Work(0), ToSend(1), SendFail(2);

		private final int value;

		DocumentSendStatus(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Searches the three constants in turn; any unmatched code, for example 7, returns Work
		 * rather than null.
		 */
		public static DocumentSendStatus get(int value) {
			for (DocumentSendStatus status : values()) {
				if (status.value == value) {
					return status;
				}
			}
			return Work;
		}
	}
}
