package unnamed;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends text messages over a connection to sms://number.
 */
public class SmsTransport extends Transport {

	public SmsTransport() {
	}

	public SmsTransport(String address) {
		super("sms", address);
	}

	/**
	 * Sends the text as one message. Returns false if that fails.
	 */
	public boolean sendText(String text) {
		try {
			MessageConnection messageConnection = (MessageConnection) connection.connection;
			TextMessage message = (TextMessage) messageConnection.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setPayloadText(text);
			messageConnection.send(message);
			return true;
		}

		catch (Exception e) {
			System.out.println(e.getMessage());
			return false;
		}
	}
}
