package cn.melleria.app.pkb.pages.riskcenter.model;

/**
 * A photo added to a patrol report: the upload key of its category, the local file and the moment
 * it was taken (milliseconds as text). Instances are compared by identity when removed.
 */
public class CJ_PatrolReportPicModel {

    private String fileKey;
    private String filePath; // local file path
    private String fileDate; // milliseconds since the epoch, as text

    public CJ_PatrolReportPicModel() {
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileDate() {
        return fileDate;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }
}
