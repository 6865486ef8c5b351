/*
 * Plain holder for one question-source option: an int tag with an id and a name, each read and set
 * independently, without validation or serialization.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

/**
 * 问题来源的模型类
 */
public class CJ_RiskAlarmQuestionResourceModel {

    /**
     * Being an int, an unset tag reads as 0, which cannot be told apart from the first listed
     * source.
     */
    private int quesitionResourceTag;//问题来源标识-0,1,2(2-表示其他)，用来区别问题来源
    private String quesitionResourceId;//问题来源id
    private String quesitionResourceName;//问题来源名称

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
