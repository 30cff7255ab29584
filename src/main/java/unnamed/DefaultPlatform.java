package unnamed;

public final class DefaultPlatform extends Platform 
{
    /**
     * Replaces the global Platform, so later createRenderer calls return a RecordingRenderer.
     */
    public static void install() 
    {
        Platform.setInstance(new DefaultPlatform());
        return;
    }

    public final Renderer createRenderer() 
    {
        return new RecordingRenderer();
    }
}
