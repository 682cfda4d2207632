// Stand-in for the phone's MMS service (JSR 205, Wireless Messaging API): only what the app uses.
package javax.wireless.messaging;

public class MessagePart {

    private byte[] content;
    private String mimeType, contentId, encoding;

    /**
     * Ignores contentLocation, which JSR 205's MessagePart keeps and returns from
     * getContentLocation.
     */
    public MessagePart(byte[] contents, int offset, int length, String mimeType, String contentId,
            String contentLocation, String enc) {
        content = new byte[length];
        System.arraycopy(contents, offset, content, 0, length);
        this.mimeType = mimeType;
        this.contentId = contentId;
        this.encoding = enc;
    }

    public byte[] getContent() {
        return content;
    }

    public String getMIMEType() {
        return mimeType;
    }

    public String getContentID() {
        return contentId;
    }

    public String getEncoding() {
        return encoding;
    }
}
