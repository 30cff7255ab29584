/*
 * Stand-in for a WMA (JSR-120) "sms://<number>" client connection in MicroEmulator, which has no
 * sms: protocol. MicroEmulator's Connector loads org.microemu.cldc.<protocol>.Connection, so this
 * class answers Connector.open("sms://..."). Nothing is sent: every text message is recorded in
 * SENT (entries {number, text}) and, when the system property "standin.sms.log" names a file,
 * appended to it as one line "<number>\t<text>" (newlines in the text written as \n).
 */
package org.microemu.cldc.sms;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, MessageConnection {

	/** Every message sent so far, as String[] {number, text}. */
	public static final Vector SENT = new Vector();

	private String number;

	public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) throws IOException {
		number = name.substring("sms://".length());
		return this;
	}

	public Message newMessage(String type) {
		return new Text();
	}

	public void send(Message message) throws IOException {
		String text = ((Text) message).text;
		SENT.addElement(new String[] { number, text });
		String log = System.getProperty("standin.sms.log");
		if (log != null) {
			Writer out = new OutputStreamWriter(new FileOutputStream(log, true), "UTF-8");
			out.write(number + "\t" + text.replace("\\", "\\\\").replace("\n", "\\n") + "\n");
			out.close();
		}
	}

	public void close() {
	}

	static class Text implements TextMessage {
		String text;

		public void setPayloadText(String text) {
			this.text = text;
		}
	}
}
