package cn.melleria.app.pkb.pages.main.model;

/**
 * A section of the old home menu: its title and its cells, kept as JSON text (a JSON array in the
 * reply is kept as its text) and parsed again into MainCellModel.
 */
public class MainSectionModel {

    private String text; // section title
    private String children; // JSON text of the section's cells

    public MainSectionModel() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }
}
