package cn.melleria.app.pkb.pages.main.model;

/**
 * A file attached to an application: its name, size text and the address it is opened from.
 */
public class ApprFileModel {

    private String name;
    private String fileSize;
    private String path; // URL or path opened when the row is tapped

    public ApprFileModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
