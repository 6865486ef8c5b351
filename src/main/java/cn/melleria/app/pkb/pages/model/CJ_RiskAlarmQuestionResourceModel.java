/*
 * Carries one question-resource entry: a string id, a string name and an int tag. Setters store
 * whatever they are given without checks, so a fresh instance reports null for both strings and 0
 * for the tag until set.
 */
package cn.melleria.app.pkb.pages.model;

public class CJ_RiskAlarmQuestionResourceModel {

    private String quesitionResourceId;
    private String quesitionResourceName;
    private int quesitionResourceTag;

    public int getQuesitionResourceTag() {
        return quesitionResourceTag;
    }

    public void setQuesitionResourceTag(int quesitionResourceTag) {
        this.quesitionResourceTag = quesitionResourceTag;
    }

    public String getQuesitionResourceId() {
        return quesitionResourceId;
    }

    public void setQuesitionResourceId(String quesitionResourceId) {
        this.quesitionResourceId = quesitionResourceId;
    }

    public String getQuesitionResourceName() {
        return quesitionResourceName;
    }

    public void setQuesitionResourceName(String quesitionResourceName) {
        this.quesitionResourceName = quesitionResourceName;
    }
}
