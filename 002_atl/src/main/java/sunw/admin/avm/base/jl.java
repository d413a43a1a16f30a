package sunw.admin.avm.base;

/**
 * A handleable object is any object that can be registered;
 * i.e, identified to the interaction manager.  There is 
 * transient handler membership data associated with most
 * implementations of this interface, and so <code>equals<code>
 * is given instance-only significance.
 *
 */

// This interface might also have to declare that classes use
// hashCode()
public interface jl {
    
    /**
     * Sets the handler.
     */
    public void ડ(ItemList handler);

    /**
     * Gets the handler.
     */
    public ItemList ઠ();

    /**
     * <em>Internal</em>
     */
    public String toString();
}
