// Stand-in for the phone's MMS service (JSR 205, Wireless Messaging API): only what the app uses.
package javax.wireless.messaging;

public interface Message {
}
