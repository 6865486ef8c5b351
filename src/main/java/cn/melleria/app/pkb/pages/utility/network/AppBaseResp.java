package cn.melleria.app.pkb.pages.utility.network;

/**
 * Reply envelope read by AppHttpUtil: {"retcode": int, "retmsg": string, "retdata": any}.
 */
public class AppBaseResp {
    private int retcode;
    private String retmsg;
    private Object retdata;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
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
