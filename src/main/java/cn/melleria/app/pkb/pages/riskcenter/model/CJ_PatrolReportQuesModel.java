package cn.melleria.app.pkb.pages.riskcenter.model;

/**
 * A patrol report question. The server's question lists give value (code) and text (name); the
 * report screen adds the reason, the question type (1 supervisor, 2 dealer, 3 internal
 * management), the employees concerned and the organisation it is charged to.
 */
public class CJ_PatrolReportQuesModel {

    private String value; // question code
    private String text; // question name
    private String reason;
    private String unusualType; // "1", "2" or "3"
    private String empNames;
    private String empNos;
    private String empIdl; // employee id(s)
    private String questionOrgaId;
    private String questionOrgaName;

    public CJ_PatrolReportQuesModel() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUnusualType() {
        return unusualType;
    }

    public void setUnusualType(String unusualType) {
        this.unusualType = unusualType;
    }

    public String getEmpNames() {
        return empNames;
    }

    public void setEmpNames(String empNames) {
        this.empNames = empNames;
    }

    public String getEmpNos() {
        return empNos;
    }

    public void setEmpNos(String empNos) {
        this.empNos = empNos;
    }

    public String getEmpIdl() {
        return empIdl;
    }

    public void setEmpIdl(String empIdl) {
        this.empIdl = empIdl;
    }

    public String getQuestionOrgaId() {
        return questionOrgaId;
    }

    public void setQuestionOrgaId(String questionOrgaId) {
        this.questionOrgaId = questionOrgaId;
    }

    public String getQuestionOrgaName() {
        return questionOrgaName;
    }

    public void setQuestionOrgaName(String questionOrgaName) {
        this.questionOrgaName = questionOrgaName;
    }
}
