package unnamed;

/**
 * Event subclass with an enabled flag that starts true. The controller argument is not kept.
 */
public class StartForm extends Event
{
     boolean enabled = true;

     public StartForm(UpdateScreen3 controller)
     {
          return;
     }
}
