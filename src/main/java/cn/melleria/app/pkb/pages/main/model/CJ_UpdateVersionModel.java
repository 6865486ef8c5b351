package cn.melleria.app.pkb.pages.main.model;

/**
 * The newest app version the server offers: version is the integer version code as text, and
 * mandatoryUpdate is "1" when the update must be installed.
 */
public class CJ_UpdateVersionModel {

    private String version;
    private String mandatoryUpdate; // "1" for a mandatory update

    public CJ_UpdateVersionModel() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMandatoryUpdate() {
        return mandatoryUpdate;
    }

    public void setMandatoryUpdate(String mandatoryUpdate) {
        this.mandatoryUpdate = mandatoryUpdate;
    }
}
