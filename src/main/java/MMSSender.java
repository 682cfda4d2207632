/*
 * Builds one multipart MMS from parts gathered by addImagePart and addTextPart and sends it on a
 * thread of its own. Each added part gets the content id "id" plus the count of parts added before
 * it, so the first is id0 and the next id1. startSendMMS stores the recipient and starts run,
 * which calls sendMMS; that opens a message connection, copies in the parts, sends, closes and
 * reports through caller.showAlert. The caller field must be set before any add or send, since
 * each outcome and error is reported through it.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessagePart;
import javax.wireless.messaging.MultipartMessage;

public class MMSSender implements StringConstants, Runnable {

    //Reference to the MIDlet object
    private IQThanksgivingMMS midlet;
    private Vector parts = new Vector();
    /**
     * Rises together with parts only when an add succeeds, so it matches parts.size().
     */
    private int partCount = 0;
    private String recipient;
    public IQRecipients caller;

    public MMSSender(IQThanksgivingMMS midlet) {
        this.midlet = midlet;
    }

    public void run() {
        System.out.println("Sending on other thread");
        sendMMS(recipient);
    }

    public void startSendMMS(String rec) {
        this.recipient = rec;
        Thread t = new Thread(this);
        t.start();
    }

    public void sendMMS(String destination) {
        // With no parts nothing is sent and no alert is shown, only a printed line.
        if (partCount == 0) {
            System.out.println("ERROR: NO PARTS");
            return;
        }
        String appID = midlet.getAppProperty("MMS-ApplicationID");
        String msgDest = "mms://" + destination + ":" + appID;
        MultipartMessage message;
        MessageConnection conn = null;

        try {
            // Open the connection
            conn = (MessageConnection) Connector.open(msgDest);
            message = (MultipartMessage) conn.newMessage(MessageConnection.MULTIPART_MESSAGE);

            // Set the destination address
            message.setAddress(msgDest);

            // Add the collected parts
            MessagePart[] m = getParts();

            for (int i = 0; i < m.length; ++i) {
                message.addMessagePart(m[i]);
            }

            // Set the subject
            message.setSubject(STR_APP_NAME);

            // Send the message
            conn.send(message);
        } catch (Exception e) {
            // On failure the connection is closed and the alert shows the exception text.
            if (conn != null) {
                try {
                    conn.close();
                } catch (IOException closeError) {
                }
            }
            showResult(e.toString());
            return;
        }

        // Reached only after send succeeded; a close error is shown in place of the sent message.
        if (conn != null) {
            try {
                conn.close();
            } catch (IOException e) {
                showResult(e.toString());
                return;
            }
        }

        showResult(STR_SMS_SENT + destination);
    }

    private void showResult(String text) {
        caller.showAlert(text);
    }

    public MessagePart[] getParts() {
        // The array is sized from the vector, so copyInto fills it exactly.
        MessagePart[] result = new MessagePart[parts.size()];
        parts.copyInto(result);
        return result;
    }

    public void addImagePart(String imgType, String path) {
        InputStream is = null;

        // A missing resource gives a null stream, whose read throws and is reported like any other
        // error; the part is then not added.
        try {
            is = getClass().getResourceAsStream(path);
            // Read to the end: available() and one read may give less than the whole resource.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = is.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            byte[] bytes = out.toByteArray();
            MessagePart part = new MessagePart(bytes, 0, bytes.length, imgType, "id" + partCount, "contentLocation", null);

            parts.addElement(part);
            partCount += 1;
        } catch (Exception e) {
            showResult(e.toString());
            System.out.println("ADD PARTS:" + e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public void addTextPart(String text) {
        String type = "text/plain", encoding = "UTF-8";

        try {
            // The same encoding name is passed on the part so the bytes can be read back as UTF-8;
            // image parts pass null instead.
            byte[] bytes = text.getBytes(encoding);
            MessagePart part = new MessagePart(bytes, 0, bytes.length, type, "id" + partCount, "contentLocation", encoding);
            parts.addElement(part);
            partCount += 1;
        } catch (Exception e) {
            showResult(e.toString());
            System.out.println("ADDTEXTPART");
        }
    }
}
