package unnamed;

/**
 * Renderer that starts a record on the focused text field once an update is reported as
 * done.
 */
public final class RecordingRenderer extends BaseRenderer {

    // the record class is resolved by name so that a subclass can be swapped in
    private static Class recordType = (RecordingRenderer.cachedRecordType == null) ? (RecordingRenderer.cachedRecordType = loadClass("unnamed.InputRecord")) : RecordingRenderer.cachedRecordType;
    /**
     * Declared after recordType but has no initializer, so the class stored here while recordType
     * is initialized is not reset.
     */
    private static Class cachedRecordType;
    private InputRecord record;

    public final void onInit(Object config) {
        super.onInit(config);
        App.getInstance().register(new RecordingRendererListener(this));
    }

    /**
     * True only while a record exists and reports itself running.
     */
    public final boolean hasRecord() {
        if (this.record == null || !this.record.isRunning()) {
            return false;
        }
        return true;
    }

    public final boolean isActive() {
        return true;
    }

    public final void updateRecord(boolean done) {
        TextInputBase inputForm;
        // Starts a record only when done is true and a component has the focus. One of another type
        // makes the cast throw ClassCastException. Each call replaces the held record with a new
        // one.
        if (done && (inputForm = (TextInputBase) this.getDisplay().getFocused()) != null) {
            this.record = newRecord();
            this.record.setInput(inputForm);
            this.record.start();
        }
    }

    /**
     * If reflection fails, the trace is printed and a plain InputRecord is built, so callers never get
     * null.
     */
    private static InputRecord newRecord() {
        try {
            return (InputRecord) recordType.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return new InputRecord();
        }
    }

    /**
     * Rethrown as an unchecked error because a checked exception cannot leave a static
     * initializer.
     */
    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
