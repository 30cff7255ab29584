package unnamed;

/**
 * Owner a style can name as its parent.
 */
public interface StyleOwner {
}
