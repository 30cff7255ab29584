/*
 * Stand-in for the WMA (JSR-120) API interface javax.wireless.messaging.Message, which is not on the
 * build path. Only the members the app calls.
 */
package javax.wireless.messaging;

public interface Message {
}
