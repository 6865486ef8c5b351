/*
 * Keeps the three top-level fields of a reply; result is an untyped Object, so a reader must cast
 * or re-parse it into the model it expects.
 */
package cn.melleria.app.pkb.pages.utility.network;

/**
 * Reply envelope read by PingAnHttpUtil: {"code": int, "message": string, "result": any}.
 */
public class PingAnBaseResp {
    /**
     * Primitive int, so it reads 0 when never set, not null.
     */
    private int code;
    private String message;
    private Object result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
