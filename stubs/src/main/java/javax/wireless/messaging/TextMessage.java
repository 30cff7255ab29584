/*
 * Stand-in for the WMA (JSR-120) API interface javax.wireless.messaging.TextMessage, which is not on
 * the build path. Only the members the app calls.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {
	void setPayloadText(String text);
}
