package unnamed;

/**
 * ListView subclass with an enabled flag that starts true. The controller argument is not kept.
 */
public class StartForm extends ListView
{
     boolean enabled = true;

     public StartForm(UpdateScreen3 controller)
     {
          return;
     }
}
