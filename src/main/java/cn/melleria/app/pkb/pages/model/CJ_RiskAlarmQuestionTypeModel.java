/*
 * Represents one question-type option as a mutable bean of a string id, a string name and an int
 * tag; getters return exactly what the setters last stored, or null and 0 before any set.
 */
package cn.melleria.app.pkb.pages.model;

public class CJ_RiskAlarmQuestionTypeModel {

    private String quesitionTypeId;
    private String quesitionTypeName;
    private int quesitionTypeTag;

    public int getQuesitionTypeTag() {
        return quesitionTypeTag;
    }

    public void setQuesitionTypeTag(int quesitionTypeTag) {
        this.quesitionTypeTag = quesitionTypeTag;
    }

    public String getQuesitionTypeId() {
        return quesitionTypeId;
    }

    public void setQuesitionTypeId(String quesitionTypeId) {
        this.quesitionTypeId = quesitionTypeId;
    }

    public String getQuesitionTypeName() {
        return quesitionTypeName;
    }

    public void setQuesitionTypeName(String quesitionTypeName) {
        this.quesitionTypeName = quesitionTypeName;
    }
}
