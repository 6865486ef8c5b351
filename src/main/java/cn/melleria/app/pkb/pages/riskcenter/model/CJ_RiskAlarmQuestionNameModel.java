/*
 * Plain holder for one question-name option: an int tag with an id and a display name, each read
 * and set on its own, with no validation or serialization.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

/**
 * 问题名称模型类
 */
public class CJ_RiskAlarmQuestionNameModel {

    /**
     * As an int, the tag is 0 until set, the same value as the first listed option.
     */
    private int quesitionNameTag;//问题名称标识：0，1，2(2-其他)，用来区别问题名称
    private String quesitionNameId;//问题名称id
    private String quesitionName;//问题名称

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
