/*
 * A mutable holder for one entry: an item key, a title, a display value, the key of its page, an
 * integer weight and an id. Every getter returns its field as it is.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

public class ReviewItem {

	public static final int DEFAULT_WEIGHT = 0;

	private String mItemKey;
	private String mTitle;
	private String mDisplayValue;
	private String mPageKey;
	private int mWeight;
	private String mId;

	/**
	 * Delegates to the full constructor with DEFAULT_WEIGHT, so items made here get weight 0.
	 */
	public ReviewItem(String itemKey, String title, String displayValue, String pageKey, String id) {
		this(itemKey, title, displayValue, pageKey, DEFAULT_WEIGHT, id);
	}

	public ReviewItem(String itemKey, String title, String displayValue, String pageKey, int weight, String id) {
		mTitle = title;
		mDisplayValue = displayValue;
		mPageKey = pageKey;
		mWeight = weight;
		mId = id;
		mItemKey = itemKey;
	}

	public String getmItemKey() {
		return mItemKey;
	}

	public void setmItemKey(String itemKey) {
		this.mItemKey = itemKey;
	}

	public String getDisplayValue() {
		return mDisplayValue;
	}

	public void setDisplayValue(String displayValue) {
		this.mDisplayValue = displayValue;
	}

	public String getPageKey() {
		return mPageKey;
	}

	public void setPageKey(String pageKey) {
		this.mPageKey = pageKey;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public int getWeight() {
		return mWeight;
	}

	public void setWeight(int weight) {
		this.mWeight = weight;
	}

	public String getId() {
		return mId;
	}

	public void setId(String id) {
		mId = id;
	}
}
