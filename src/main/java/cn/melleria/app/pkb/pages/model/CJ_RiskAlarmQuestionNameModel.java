/*
 * Holds one question-name choice as a plain mutable bean: a name string, a string id and an int
 * tag, each read and written only through its getter and setter, with no checks, so unset fields
 * stay null or 0.
 */
package cn.melleria.app.pkb.pages.model;

public class CJ_RiskAlarmQuestionNameModel {

    private String quesitionName;
    private String quesitionNameId;
    private int quesitionNameTag;

    public int getQuesitionNameTag() {
        return quesitionNameTag;
    }

    public void setQuesitionNameTag(int quesitionNameTag) {
        this.quesitionNameTag = quesitionNameTag;
    }

    public String getQuesitionNameId() {
        return quesitionNameId;
    }

    public void setQuesitionNameId(String quesitionNameId) {
        this.quesitionNameId = quesitionNameId;
    }

    public String getQuesitionName() {
        return quesitionName;
    }

    public void setQuesitionName(String quesitionName) {
        this.quesitionName = quesitionName;
    }
}
