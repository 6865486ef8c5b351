package cn.melleria.app.pkb.host;

import org.subethamail.smtp.server.SMTPServer;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

/**
 * Stands in for the outside mail server (SMTP) that the app's feedback screen sends its log file
 * to (com.cybemex.mail.MailSender): SubEthaSMTP's server on a free localhost port, started once
 * for the process; the app's mail setting (system property {@code pkb.mail.server}, host:port)
 * points at it. It keeps every mail it receives.
 */
public final class MailServer {
    private static MailServer instance;

    private final SMTPServer smtp;
    private final List<Mail> received = new ArrayList<>();

    /** A received mail: envelope sender and recipient, the parsed message. */
    public static final class Mail {
        public final String from;
        public final String to;
        public final MimeMessage message;

        Mail(String from, String to, MimeMessage message) {
            this.from = from;
            this.to = to;
            this.message = message;
        }

        @Override
        public String toString() {
            try {
                return "to " + to + ", subject " + subject() + ", text " + text() + ", attached " + attachments();
            } catch (Exception e) {
                return "to " + to + " (unreadable: " + e + ")";
            }
        }

        public String subject() throws MessagingException {
            return message.getSubject();
        }

        /** The text part of the mail. */
        public String text() throws Exception {
            Object content = message.getContent();
            if (!(content instanceof Multipart)) return String.valueOf(content);
            Multipart multipart = (Multipart) content;
            for (int i = 0; i < multipart.getCount(); i++) {
                BodyPart part = multipart.getBodyPart(i);
                if (part.getFileName() == null) return String.valueOf(part.getContent());
            }
            return "";
        }

        /** The names of the attached files. */
        public List<String> attachments() throws Exception {
            List<String> names = new ArrayList<>();
            Object content = message.getContent();
            if (content instanceof Multipart) {
                Multipart multipart = (Multipart) content;
                for (int i = 0; i < multipart.getCount(); i++) {
                    String name = multipart.getBodyPart(i).getFileName();
                    if (name != null) names.add(MimeUtility.decodeText(name));
                }
            }
            return names;
        }
    }

    private MailServer() {
        smtp = SMTPServer.port(0).bindAddress(java.net.InetAddress.getLoopbackAddress())
                .messageHandler((context, from, to, data) -> {
                    try {
                        MimeMessage message = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(data));
                        synchronized (received) {
                            received.add(new Mail(from, to, message));
                            received.notifyAll();
                        }
                    } catch (MessagingException e) {
                        throw new IllegalStateException(e);
                    }
                }).build();
        smtp.start();
        System.setProperty("pkb.mail.server", "127.0.0.1:" + smtp.getPortAllocated());
    }

    /** The mail server of this process, started on first use. */
    public static synchronized MailServer get() {
        if (instance == null) instance = new MailServer();
        return instance;
    }

    /** The mails received so far, oldest first. */
    public List<Mail> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Waits up to ms for the number of received mails to reach count; the mails received by then. */
    public List<Mail> awaitCount(int count, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        synchronized (received) {
            while (received.size() < count && System.currentTimeMillis() < end) {
                received.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            return new ArrayList<>(received);
        }
    }
}
