// Stand-in for the phone's MMS service (JSR 205): MicroEmulator opens "mms://" through this class.
// Sending prints one line per message instead of handing it to a network.
package org.microemu.cldc.mms;

import java.io.IOException;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessagePart;
import javax.wireless.messaging.MultipartMessage;
import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {

    public javax.microedition.io.Connection open(String name) throws IOException {
        return this;
    }

    /**
     * Ignores type and always gives a multipart message, whereas a Wireless Messaging API
     * connection builds a text, binary or multipart message according to type.
     */
    public Message newMessage(String type) {
        return new Multipart();
    }

    public void send(Message message) throws IOException {
        Multipart m = (Multipart) message;
        StringBuffer line = new StringBuffer("MMS SENT to " + m.address + " subject \"" + m.subject + "\"");
        for (int i = 0; i < m.parts.size(); ++i) {
            MessagePart p = (MessagePart) m.parts.elementAt(i);
            line.append(" | " + p.getContentID() + " " + p.getMIMEType() + " " + p.getContent().length + " bytes");
            if (p.getMIMEType().startsWith("text/")) {
                line.append(" \"" + new String(p.getContent(), p.getEncoding()) + "\"");
            }
        }
        System.out.println(line);
    }

    public void close() throws IOException {
    }

    private static class Multipart implements MultipartMessage {
        private String address, subject;
        private Vector parts = new Vector();

        public void setAddress(String address) {
            this.address = address;
        }

        public void addMessagePart(MessagePart part) {
            parts.addElement(part);
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }
}
