/*
 * Node of a view tree written to JSON. A builder sets the name, type, visibility and editability,
 * and children are attached afterwards with setChildViews, which gives nested nodes of the same
 * type.
 */
package pl.melrito.railsmobile.coreprovider.dto.document;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One view of a documented screen: its id name, its ControlType name, visibility, editability and
 * children.
 */
public class ViewContentDto {

    @SerializedName("Name")
    private String name;

    @SerializedName("Type")
    private String type;

    @SerializedName("Visible")
    private Boolean visible;

    /**
     * Boxed Booleans, so a flag the builder never set stays null, and Gson by default leaves null
     * fields out of the JSON.
     */
    @SerializedName("Editable")
    private Boolean editable;

    @SerializedName("ChildViews")
    private List<ViewContentDto> childViews;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<ViewContentDto> getChildViews() {
        return childViews;
    }

    public void setChildViews(List<ViewContentDto> childViews) {
        this.childViews = childViews;
    }

    public static class ViewContentDtoBuilder {
        private final ViewContentDto content = new ViewContentDto();

        public ViewContentDtoBuilder(String name, String type) {
            content.name = name;
            content.type = type;
        }

        public ViewContentDtoBuilder setVisible(Boolean visible) {
            content.visible = visible;
            return this;
        }

        public ViewContentDtoBuilder setEditable(Boolean editable) {
            content.editable = editable;
            return this;
        }

        /**
         * Returns the same instance every time, so setter calls made after build still change the
         * node that was built.
         */
        public ViewContentDto build() {
            return content;
        }
    }
}
