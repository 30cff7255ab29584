package unnamed;

/**
 * Registered with App by the live renderer; it keeps the renderer whose updateRecord it stands
 * for.
 */
public class RecordingRendererListener {
	private final RecordingRenderer renderer;

	public RecordingRendererListener(RecordingRenderer renderer) {
		this.renderer = renderer;
	}
}
