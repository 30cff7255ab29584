/*
 * Holds the process-wide Platform that getInstance returns; setInstance swaps it, and the base
 * class creates a BaseRenderer for each createRenderer call.
 */
package unnamed;

public class Platform 
{
    private static Platform instance = new Platform();

    protected Platform() { }

    public static Platform getInstance() 
    {
        return instance;
    }

    public static void setInstance(Platform newInstance) 
    {
        instance = newInstance;
    }

    public Renderer createRenderer()
    {
        return new BaseRenderer();
    }
}
