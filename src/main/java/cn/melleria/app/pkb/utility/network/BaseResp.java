/*
 * Holds one decoded reply envelope through plain getters and setters. Retdata is typed Object, so
 * it can hold whatever JSON shape the reply carries: an object, a list, text or a number.
 */
package cn.melleria.app.pkb.utility.network;

/**
 * 接口应答信封：{"retcode": int, "retmsg": string, "retdata": any, "status": int}
 */
public class BaseResp {
    private int retcode;
    private int status;
    private String retmsg;
    private Object retdata;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public Object getRetdata() {
        return retdata;
    }

    public void setRetdata(Object retdata) {
        this.retdata = retdata;
    }
}
