/*
 * Builds a mail description and sends it on a new background thread, either with one attached file
 * and a result callback, or as plain text with no result reported. Both public send methods fill a
 * MailInfo with fixed server, account, sender and subject settings and hand it to a fresh
 * MailSender. Each takes the recipient from its first address argument. The callback runs on the
 * worker thread, so a caller that updates UI from it must post back to the main thread.
 */
package com.cybemex.mail;

import java.io.File;

/**
 * 描述：发送邮件工具类
 */
public class SendMailUtil {

    /**
     * 发送邮件并回调
     * @param file 待发送的文件
     * @param fromAddress 收件人邮件地址
     * @param employeeName 员工姓名
     * @param employeeNo 员工编号
     * @param onSendCallBack 发送结果回调
     */
    public static void send(File file,String fromAddress,String employeeName,String employeeNo,OnSendCallBack onSendCallBack) {
        // The mail is built on the calling thread and only the send runs on the worker.
        // onSendCallBack is used without a null check, so it must not be null.
        final MailInfo mailInfo = creatMail(fromAddress,employeeName,employeeNo);
        final MailSender mailSender = new MailSender();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean sendResult = mailSender.sendFileMail(mailInfo,file);
                // The boolean that sendFileMail returns picks whether onSuccess or onFail is
                // called.
                if(sendResult){
                    onSendCallBack.onSuccess();
                }else {
                    onSendCallBack.onFail();
                }
            }
        }).start();
    }

    /**
     * 发送邮件
     * @param fromAddress 收件人地址
     * @param employeeName 员工姓名
     * @param employeeNo 员工编号
     */
    public static void send(String fromAddress,String employeeName,String employeeNo) {
        final MailInfo mailInfo = creatMail(fromAddress,employeeName,employeeNo);
        final MailSender mailSender = new MailSender();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The boolean result of sendTextMail is discarded, so this overload tells the
                // caller nothing about delivery.
                mailSender.sendTextMail(mailInfo);
            }
        }).start();
    }

    /**
     * 封装需要发送邮件信息
     */
    private static MailInfo creatMail(String fromAddress){
        MailInfo mailInfo = new MailInfo();

        mailInfo.setMailServerHost("smtp.qq.com");
        mailInfo.setMailServerPort("587");
        mailInfo.setValidate(true);
        mailInfo.setUserName("sender@mail.example"); // 发件人邮件用户名
        mailInfo.setPassword("YOUR_MAIL_AUTH_CODE");// 发件人邮箱授权码，非QQ密码
        mailInfo.setFromAddress("sender@mail.example"); // 发件人邮箱
        mailInfo.setToAddress(fromAddress); // 收件人邮箱
        mailInfo.setSubject("盘库宝应用日志"); // 邮件主题
        mailInfo.setContent("李明测试日志哈哈"+System.currentTimeMillis());
        return mailInfo;
    }

    private static MailInfo creatMail(String fromAddress,String employeeName,String employeeNo){
        MailInfo mailInfo = new MailInfo();

        mailInfo.setMailServerHost("smtp.qq.com");
        mailInfo.setMailServerPort("587");
        mailInfo.setValidate(true);
        mailInfo.setUserName("sender@mail.example"); // 发件人邮件用户名
        mailInfo.setPassword("YOUR_MAIL_AUTH_CODE");// 发件人邮箱授权码，非QQ密码
        mailInfo.setFromAddress("sender@mail.example"); // 发件人邮箱
        mailInfo.setToAddress(fromAddress); // 收件人邮箱
        mailInfo.setSubject("盘库宝应用日志"); // 邮件主题
        // The body is built from employeeNo. For example, "A001" gives "员工编号A001的日志".
        mailInfo.setContent("员工编号"+employeeNo+"的日志");
        return mailInfo;
    }

    public interface OnSendCallBack{
        /**
         * 发送成功
         */
        void onSuccess();
        /**
         * 发送失败
         */
        void onFail();
    }
}
