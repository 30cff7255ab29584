package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test harness: the program (or a bare toolkit host) running in MicroEmulator's headless host,
 * with the stand-in server behind the HTTP proxy properties. Keys go through MicroEmulator's
 * display to the canvas, as a phone's would; each call returns once the MIDP event thread and the
 * toolkit's event thread have handled them and repainted. One phone per JVM (Surefire forks one
 * JVM per test class), so start it in a @BeforeClass.
 */
public final class Phone {
	private final standin.Server server;

	private Phone(standin.Server server) {
		this.server = server;
	}

	/**
	 * Stand-in server on a free port with fresh state, then com.valrenix.main.Midlet.
	 */
	public static Phone start() {
		standin.Server server;
		try {
			server = standin.Server.start(0, Files.createTempDirectory("standin").toFile());
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		return launch(server, "com.valrenix.main.Midlet");
	}

	/**
	 * Only the toolkit: a MIDlet that starts the display as the program's Midlet does, and shows
	 * nothing. No server.
	 */
	public static Phone startBare() {
		return launch(null, Host.class.getName());
	}

	/**
	 * MIDlet of startBare.
	 */
	public static final class Host extends MIDlet {
		public Host() {
			DefaultPlatform.install();
			GraphicsBackend.attach(this);
		}

		protected void startApp() {
		}

		protected void pauseApp() {
		}

		protected void destroyApp(boolean unconditional) {
		}
	}

	private static Phone launch(standin.Server server, String midlet) {
		System.setProperty("java.awt.headless", "true");
		// Record stores live in memory unless the system property phone.rms is "file" (then under
		// user.home/.microemulator/suite-null, where a test may write them before the start).
		Headless.main(new String[] {"--rms", System.getProperty("phone.rms", "memory"), "--appclassloader", "system", midlet});
		Phone phone = new Phone(server);
		if (!phone.waitUntil(() -> GraphicsBackend.getInstance().getRenderer() != null && display() != null, 20000)) {
			throw new IllegalStateException("MIDlet did not start");
		}
		phone.sync();
		return phone;
	}

	private static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess() == null ? null : MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	private static Canvas canvas() {
		return (Canvas) BaseRenderer.getDisplayable((BaseRenderer) GraphicsBackend.getInstance().getRenderer());
	}

	public int port() {
		return server.port();
	}

	/**
	 * Presses and releases the key of a Canvas game action (Canvas.UP, DOWN, LEFT, RIGHT, FIRE).
	 */
	public void key(int gameAction) {
		press(gameAction);
		release(gameAction);
	}

	public void press(int gameAction) {
		display().keyPressed(canvas().getKeyCode(gameAction));
		sync();
	}

	public void release(int gameAction) {
		display().keyReleased(canvas().getKeyCode(gameAction));
		sync();
	}

	public void softLeft() {
		keyCode(-6);
	}

	public void softRight() {
		keyCode(-7);
	}

	/**
	 * Presses and releases a raw key code (soft keys are -6 and -7).
	 */
	public void keyCode(int code) {
		display().keyPressed(code);
		releaseCode(code);
	}

	/**
	 * Only the release of a raw key code, as when the press went to another screen.
	 */
	public void releaseCode(int code) {
		display().keyReleased(code);
		sync();
	}

	public void tap(int x, int y) {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		sync();
	}

	public BaseForm current() {
		return GraphicsBackend.getInstance().getCurrent();
	}

	public boolean waitFor(Class formClass, long ms) {
		return waitUntil(() -> formClass.isInstance(current()), ms);
	}

	public boolean waitUntil(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The native editor's shown displayable, or null when the canvas is shown.
	 */
	public TextBox editor() {
		Displayable d = display().getCurrent();
		return d instanceof TextBox ? (TextBox) d : null;
	}

	/**
	 * Types the text into the open native editor and confirms it with OK.
	 */
	public void type(String text) {
		if (!waitUntil(() -> editor() != null, 5000)) {
			throw new IllegalStateException("no editor open");
		}
		TextBox box = editor();
		box.setString(text);
		display().commandAction(BaseRenderer.okCommand, box);
		sync();
	}

	/**
	 * Runs r on the toolkit's event thread and waits for it.
	 */
	/** Moves the focus to c and presses FIRE on it. */
	public void fire(Component c) {
		onEdt(() -> c.requestFocus());
		key(Canvas.FIRE);
	}

	/** Reply of the stand-in server to a request as the program's workers send it. */
	public static String post(String path, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://www.worldcup-server.example/worldcup/" + path).openConnection();
		c.setDoOutput(true);
		OutputStream out = c.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		InputStream in = c.getInputStream();
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		for (int b; (b = in.read()) >= 0;) {
			reply.write(b);
		}
		in.close();
		return reply.toString("UTF-8");
	}

	public void onEdt(Runnable r) {
		CountDownLatch done = new CountDownLatch(1);
		Throwable[] failure = new Throwable[1];
		GraphicsBackend.getInstance().callSerially(() -> {
			try {
				r.run();
			} catch (Throwable t) {
				failure[0] = t;
			} finally {
				done.countDown();
			}
		});
		await(done);
		if (failure[0] instanceof RuntimeException) {
			throw (RuntimeException) failure[0];
		} else if (failure[0] != null) {
			throw new RuntimeException(failure[0]);
		}
		sync();
	}

	/**
	 * Waits until the MIDP event queue, then the toolkit's queue and repaint, are through.
	 */
	public void sync() {
		CountDownLatch midp = new CountDownLatch(1);
		BaseRenderer.display.callSerially(midp::countDown);
		await(midp);
		for (int i = 0; i < 2; i++) {
			CountDownLatch edt = new CountDownLatch(1);
			GraphicsBackend.getInstance().callSerially(edt::countDown);
			await(edt);
		}
	}

	private static void await(CountDownLatch latch) {
		try {
			if (!latch.await(10, TimeUnit.SECONDS)) {
				throw new IllegalStateException("event thread did not answer");
			}
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	public void stop() {
		if (server != null) {
			server.stop();
		}
	}
}
