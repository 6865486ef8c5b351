/*
 * Plain holder for one question-type option: an int tag with an id and a name, set and read
 * independently, without validation or serialization.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

/**
 * 问题类型的模型类
 */
public class CJ_RiskAlarmQuestionTypeModel {

    /**
     * An unset tag reads as 0, since int fields start at 0, which equals the first listed type.
     */
    private int quesitionTypeTag;//问题种类标识：0，1，2(2表示其他)，用来区别问题类型
    private String quesitionTypeId;//问题类型id
    private String quesitionTypeName;//问题类型名称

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
