/*
 * Builds a MIME message from a MailInfo and sends it over SMTP with Transport.send, either as
 * plain text or as a multipart holding the text and an optional file attachment. Both public
 * methods call newMessage first, which sets up the SMTP properties, the session, the addresses and
 * the subject. Each method then fills in the body itself. Failures are printed and returned as
 * false instead of being thrown.
 */
package com.cybemex.mail;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

/**
 * 通过 SMTP 发送邮件（文本或带附件）。
 * The system property "pkb.mail.server" (host:port), when set, sends every mail to that server
 * instead of the one in the MailInfo.
 */
public class MailSender {
    /**
     * The property is read on every send, so a change takes effect for the next message. A value
     * without a colon is ignored.
     */
    public static final String SETTING = "pkb.mail.server";

    /** Sends the text mail; false when it could not be sent. */
    public boolean sendTextMail(MailInfo info) {
        try {
            Message message = newMessage(info);
            message.setText(info.getContent());
            Transport.send(message);
            return true;
        } catch (MessagingException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Sends the mail with the file attached; false when it could not be sent. */
    public boolean sendFileMail(MailInfo info, File file) {
        try {
            Message message = newMessage(info);
            Multipart multipart = new MimeMultipart();
            MimeBodyPart text = new MimeBodyPart();
            text.setText(info.getContent(), "UTF-8");
            multipart.addBodyPart(text);
            // A null or missing file is skipped, so the mail still goes out with only its text
            // part.
            if (file != null && file.exists()) {
                MimeBodyPart attachment = new MimeBodyPart();
                attachment.setDataHandler(new DataHandler(new FileDataSource(file)));
                // encodeText turns a non-ASCII file name into an encoded word. It can throw
                // UnsupportedEncodingException, which is not a MessagingException, so this method
                // catches Exception.
                attachment.setFileName(MimeUtility.encodeText(file.getName()));
                multipart.addBodyPart(attachment);
            }
            message.setContent(multipart);
            Transport.send(message);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private Message newMessage(MailInfo info) throws MessagingException {
        String host = info.getMailServerHost();
        String port = info.getMailServerPort();
        String server = System.getProperty(SETTING);
        // The last colon splits the host from the port, so "mail.test:2525" gives host mail.test
        // and port 2525.
        boolean redirected = server != null && server.contains(":");
        if (redirected) {
            host = server.substring(0, server.lastIndexOf(':'));
            port = server.substring(server.lastIndexOf(':') + 1);
        }
        Properties props = new Properties();
        props.put("mail.smtp.host", host);
        props.put("mail.smtp.port", port);
        props.put("mail.smtp.auth", String.valueOf(info.isValidate()));
        // STARTTLS is on whenever authentication is on, and otherwise only when the port is 587
        // and comes from the MailInfo. For example, with validate false and port "587" it is true,
        // but with the property set to "host:587" it is false.
        props.put("mail.smtp.starttls.enable", String.valueOf(info.isValidate() || (!redirected && "587".equals(port))));
        // Both timeouts are in milliseconds, so an unresponsive server fails the send after 15
        // seconds.
        props.put("mail.smtp.connectiontimeout", "15000");
        props.put("mail.smtp.timeout", "15000");
        // A new session is built for every message. The anonymous Authenticator reads the name and
        // password from info when the server asks, and no authenticator is given without
        // validation.
        Session session = Session.getInstance(props, info.isValidate() ? new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(info.getUserName(), info.getPassword());
            }
        } : null);
        Message message = new MimeMessage(session);
        message.setFrom(new InternetAddress(info.getFromAddress()));
        message.setRecipient(Message.RecipientType.TO, new InternetAddress(info.getToAddress()));
        message.setSubject(info.getSubject());
        // The sent date is the moment the message is built, just before Transport.send.
        message.setSentDate(new Date());
        return message;
    }
}
