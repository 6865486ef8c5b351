/*
 * Receives a request's outcome: success with data, an error the server reported, or a failure with
 * only a message.
 */
package cn.melleria.app.pkb.utility.network;

/**
 * 网络请求结果回调：成功时给出 retcode、retmsg、retdata 文本与整个应答体；
 * 错误时给出 retcode、retmsg 与应答体；网络或服务异常时给出提示文字。
 */
public interface ITRequestResult {
    void onSuccessful(int status, String msg, String retData, String body);

    void onError(int status, String msg, String body);

    void onFailure(String msg);
}
