package cn.melleria.app.pkb.pages.main.model;

/**
 * One dictionary entry: the key sent to the server and the value shown to the user.
 */
public class CJ_DictModel {

    private String dictKey;
    private String dictValue;

    public CJ_DictModel() {
    }

    public String getDictKey() {
        return dictKey;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}
